package welratec.trakzee.remote

import retrofit2.Retrofit
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication

/**
 * The Retrofit that VtsServiceTicket (the support-ticket API) runs on. The code names no address
 * of its own for it, so it uses the server's base URL from SessionHelper, with the same user,
 * project and cookies as MyRetrofit.
 */
object MyRetrofitTicket {

    @JvmStatic
    fun getInstance(): Retrofit {
        val session = SessionHelper.getInstance(VTSApplication.getInstance())
        return MyRetrofit.createRetrofit(session.getBaseUrl(), session.userId, session.selectedProjectId)
    }
}
