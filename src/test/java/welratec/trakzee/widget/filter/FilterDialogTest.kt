package welratec.trakzee.widget.filter

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * The report screens' filter: the vehicles the user leaves checked on the vehicle tab reach the
 * screen that opened the filter when the user applies it.
 */
@RunWith(AppTestRunner::class)
class FilterDialogTest {

    @Test
    fun pickedVehiclesReachTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // The shared lists the report screens keep: companies (1), branches (2), vehicles (3).
        VTSApplication.getInstance().renameLabelMap.apply {
            put(1, arrayListOf(FilterItems("Fleet", 7)))
            put(2, arrayListOf(FilterItems("North", 70, companyId = 7)))
            put(3, arrayListOf(
                FilterItems("Van 1", 101, companyId = 7, branchId = 70),
                FilterItems("Van 2", 102, companyId = 7, branchId = 70),
                FilterItems("Van 3", 103, companyId = 7, branchId = 70)
            ))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val applied = ArrayList<List<String?>>()
        val dialog = FilterDialog(activity, object : FilterDialog.FilterClickIntegration {
            override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
                applied.add(listOf(companyIds, branchIds, vehicleIds))
            }
        })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        dialog.findViewById<RadioButton>(R.id.txtRadioButton4)!!.performClick()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(name: String): LayFilterBinding {
            // The list's search filter publishes its rows from a worker thread.
            for (attempt in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(1080, 4000)
                list.layout(0, 0, 1080, 4000)
                val rows = (0 until list.childCount).map { LayFilterBinding.bind(list.getChildAt(it)) }
                rows.firstOrNull { it.label.text.toString() == name }?.let { return it }
                Thread.sleep(100)
            }
            throw AssertionError("no row $name in " + (0 until list.childCount).map {
                LayFilterBinding.bind(list.getChildAt(it)).label.text
            } + " of " + list.adapter?.itemCount)
        }
        // Every vehicle starts checked; "All" clears them, then two are picked.
        row(app.getString(R.string.all)).root.performClick()
        row("Van 1").root.performClick()
        row("Van 3").root.performClick()

        dialog.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_apply, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, applied.size)
        assertEquals("7", applied[0][0])
        assertEquals("101,103", applied[0][2])
    }
}
