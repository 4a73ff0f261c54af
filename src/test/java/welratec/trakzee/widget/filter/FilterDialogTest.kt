package welratec.trakzee.widget.filter

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/**
 * The report screens' filter: it offers the signed-in user's companies, branches and vehicles as
 * the app loads them, and the vehicles the user leaves checked on the vehicle tab reach the screen
 * that opened the filter when the user applies it.
 */
@RunWith(AppTestRunner::class)
class FilterDialogTest {

    private val server = BackendServer()

    @Before
    fun login() {
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun pickedVehiclesReachTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The shared lists the report filters read: companies (1), branches (2), vehicles (3),
        // as the app loads them for the signed-in user.
        ViewModelProvider(activity)[MainViewModel::class.java].loadFilterData()
        ReportTestSupport.settle { VTSApplication.getInstance().renameLabelMap[3] != null }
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
        row("GJ01 AB 1234").root.performClick()
        row("GJ01 EF 9012").root.performClick()

        dialog.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_apply, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, applied.size)
        assertEquals("11", applied[0][0])
        assertEquals("1001,1003", applied[0][2])
    }
}
