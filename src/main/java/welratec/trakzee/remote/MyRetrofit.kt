package welratec.trakzee.remote

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * Builds the Retrofit that VtsService runs on: the server's base URL (SessionHelper.getBaseUrl(),
 * set by ServerConnectActivity), the signed-in user and project sent as the user_id and project_id
 * headers of every request, and one cookie store shared by every client, so the server's session
 * cookie set at login goes with every later call.
 */
object MyRetrofit {

    private val cookieManager = CookieManager(null, CookiePolicy.ACCEPT_ALL)

    private var retrofit: Retrofit? = null
    private var key: Triple<String, Int, Int>? = null

    /**
     * The shared instance, built again when the base URL, user or project differs from the one it
     * was built for, or after resetRetrofit().
     */
    @JvmStatic
    @Synchronized
    fun getInstance(baseUrl: String, userId: Int, projectId: Int): Retrofit {
        val wanted = Triple(baseUrl, userId, projectId)
        val current = retrofit
        if (current != null && key == wanted) return current
        return createRetrofit(baseUrl, userId, projectId).also {
            retrofit = it
            key = wanted
        }
    }

    /**
     * A new instance, not shared, on the given values.
     */
    @JvmStatic
    fun createRetrofit(baseUrl: String, userId: Int, projectId: Int): Retrofit {
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("user_id", userId.toString())
                        .header("project_id", projectId.toString())
                        .build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * createRetrofit for callers that hold the session values as nullable.
     */
    @JvmStatic
    fun buildRetrofit(baseUrl: String?, userId: Int?, projectId: Int?): Retrofit =
        createRetrofit(baseUrl.orEmpty(), userId ?: 0, projectId ?: 0)

    /**
     * Drops the shared instance, so the next getInstance builds a new one.
     */
    @JvmStatic
    @Synchronized
    fun resetRetrofit() {
        retrofit = null
        key = null
    }

    @JvmStatic
    fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }

    /**
     * Forgets the shared instance and the session cookies: the next call starts a new session.
     */
    @JvmStatic
    fun reset() {
        resetRetrofit()
        clearCookies()
    }
}
