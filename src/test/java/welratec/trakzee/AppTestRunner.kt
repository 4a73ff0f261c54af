package welratec.trakzee

import android.app.Activity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Robolectric as the app's host. Like Android, it installs the content providers that the
 * manifest declares (Firebase's FirebaseInitProvider among them) before the application's
 * onCreate; plain Robolectric leaves them out. Each test is a new process: androidx.startup and the WorkManager
 * that it sets up for the process's application, the session and the database start again from nothing, and the screens the test
 * left open end with it ([OpenScreens]).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        for ((className, field) in listOf(
            "androidx.startup.AppInitializer" to "sInstance",
            "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance",
            "androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance",
            // The app's own session singleton, else it keeps the first test's preferences.
            "welratec.trakzee.extra.SessionHelper" to "instance",
            // And its database, else a test uses the one the tests before it opened (with their
            // transactions) on a data folder that is gone.
            "welratec.trakzee.roomdatabase.AppDatabase" to "instance",
        )) {
            sandbox.robolectricClassLoader.loadClass(className).getDeclaredField(field)
                .apply { isAccessible = true }.set(null, null)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Retrofit hands its answers to the main thread on Android, which it knows by the VM's name;
        // Robolectric's VM bears the JVM's, so the answers came on OkHttp's threads.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        try {
            bootstrappedMethod.declaringClass.classLoader.loadClass(OpenScreens::class.java.name).getMethod("end").invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } finally {
            super.afterTest(method, bootstrappedMethod)
        }
    }
}

/**
 * The screens a test built and did not close: at its end they are paused, stopped and destroyed as
 * a process's screens are when it ends, so their refresh timers and live MQTT listening stop with
 * the test and do not go on in the next one.
 */
object OpenScreens {
    @JvmStatic
    fun end() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED)) {
            for (activity in ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
                if (stage != Stage.STOPPED && stage != Stage.CREATED) ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java,
                    activity, "performStop", from(Boolean::class.javaPrimitiveType!!, true), from(String::class.java, "end of test"))
                instrumentation.callActivityOnDestroy(activity)
            }
        }
    }
}
