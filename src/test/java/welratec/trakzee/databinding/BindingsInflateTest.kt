package welratec.trakzee.databinding

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R

/**
 * Every binding class that names a layout inflates it through its own inflate method, with the
 * inflater of an activity in the app's theme, and finds all the views it binds.
 */
@RunWith(AppTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingFindsAllItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.create().get()
        val inflater = activity.layoutInflater
        val dir = File(BindingsInflateTest::class.java.getResource("ToolbarBinding.class")!!.toURI()).parentFile!!
        val failures = ArrayList<String>()
        var inflated = 0
        dir.list()!!.filter { it.endsWith("Binding.class") }.sorted().forEach { file ->
            val type = Class.forName("welratec.trakzee.databinding." + file.removeSuffix(".class"))
            // Its layout hosts the company form's navigation graph, whose fragments need their
            // BaseActivity host: AddCompanyTest opens it in its screen. So do the driver, school,
            // object and reminder forms' layouts (their graphs' pages are BaseFragments too), and
            // the tooltip widget arrangement's (SingleVehicleTest opens it).
            if (type.simpleName in setOf("ActivityAddCompanyDetailBinding", "ActivityAddDriverDetailBinding",
                    "ActivityAddSchooolDetailSmartBusBinding", "ActivityAddObjectDetailBinding",
                    "ActivityReminderBinding", "ActivityTooltipWidgetArrangementBinding")) return@forEach
            val parent = FrameLayout(activity)
            val binding = try {
                val inflate = type.methods.firstOrNull {
                    it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.size > 1
                } ?: return@forEach // bind-only classes name no layout
                inflated++
                if (inflate.parameterTypes.size == 3) inflate.invoke(null, inflater, parent, false)
                else inflate.invoke(null, inflater, parent)
            } catch (e: Exception) {
                failures.add("${type.simpleName}: ${generateSequence<Throwable>(e) { it.cause }.last()}")
                return@forEach
            }
            type.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(binding) == null }
                .forEach { failures.add("${type.simpleName}.${it.name} is null") }
        }
        assertTrue("no binding inflated", inflated > 700)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
