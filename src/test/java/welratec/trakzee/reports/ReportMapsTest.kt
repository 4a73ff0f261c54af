/*
 * Builds each report map screen with a blank row of the type it reads. It checks that an OSM map
 * fragment sits in the container the screen's layout gives it, and that the app bar has a title
 * and an up arrow. shows puts a vehicle number and the optional row under the screen's own extra
 * key, builds the activity through ReportTestSupport, and inspects its fragment manager. The
 * stoppage map is tested on its own, because there the check is that tapping a drawn map button
 * brings up the map chooser sheet.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.RuntimeEnvironment
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.osmmap.BaseOsmFragment
import welratec.trakzee.reports.ac.AcDetailMapActivity
import welratec.trakzee.reports.acmisused.AcMisusedMapActivity
import welratec.trakzee.reports.adas.ADASDMSDetailActivity
import welratec.trakzee.reports.adas.ADASDetailMapActivity
import welratec.trakzee.reports.batterytemperature.BatteryTemperatureMapActivity
import welratec.trakzee.reports.ecodriving.DriverDetailMapActivity
import welratec.trakzee.reports.elockstatus.ElockStatusMapActivity
import welratec.trakzee.reports.idle.IdleMapActivity
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureMapActivity
import welratec.trakzee.reports.jobwaste.ShowGeofenceActivity
import welratec.trakzee.reports.loadingunloading.LoadingUnLoadingMapActivity
import welratec.trakzee.reports.lockunlock.LockUnlockMapActivity
import welratec.trakzee.reports.stoppage.StoppageMapActivity
import welratec.trakzee.vor.model.RentStatusItem
import welratec.trakzee.vor.reports.rentstatus.RentStatusDetailMapActivity

/**
 * The reports' map screens, opened with the row their report hands on: each shows its map in the
 * place its code puts it (the OSM map that the login gives).
 */
@RunWith(AppTestRunner::class)
class ReportMapsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        // osmdroid's HTTP requests are routed to a proxy on the loopback address. This is set
        // before login and before any map screen is built.
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * key and row are null together for screens that read no row. row only has to be Serializable,
     * so a plain String also fits, as in the ReportMapActivity case.
     */
    private fun <T : Activity> shows(type: Class<T>, container: Int, key: String? = null, row: Serializable? = null) {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("vehicleNo", "GJ01 AB 1234")
        if (key != null) intent.putExtra(key, row)
        // The cast to FragmentActivity is needed to reach supportFragmentManager, and it throws
        // for a screen that is not one.
        val screen = ReportTestSupport.build(type, intent) as FragmentActivity
        // The fragment is looked up as soon as build returns, with no settle, so the map fragment
        // must already be in container by then.
        assertTrue("${type.simpleName} shows its map",
            screen.supportFragmentManager.findFragmentById(container) is BaseOsmFragment)
        // Only non-null title and icon are checked, so an empty title from a blank row still
        // passes.
        with(ReportTestSupport.appBar(screen)) { assertTrue("${type.simpleName} shows its title (its row's) and the up arrow", title != null && navigationIcon != null) }
    }

    @Test
    fun eachMapScreenShowsItsMap() {
        // All the screens run in one test, so the first failing screen stops the rest. Each
        // message carries the class's simple name to show which screen failed. Each row is a
        // default-constructed item.
        shows(JobTemperatureMapActivity::class.java, R.id.map, "jobTemperatureDetailData", JobTemperatureDetailItem())
        shows(BatteryTemperatureMapActivity::class.java, R.id.map, "BatteryDetailData", BatteryTemperatureDetailItem())
        shows(AcDetailMapActivity::class.java, R.id.map, "acDetailData", AcDetailItem())
        shows(LoadingUnLoadingMapActivity::class.java, R.id.llloadingMapView, "loadingUnloadingDetail", LoadingUnloadingDetailItem())
        // ShowGeofenceActivity gets no row extra, only the vehicle number every screen receives.
        shows(ShowGeofenceActivity::class.java, R.id.mapView)
        shows(RentStatusDetailMapActivity::class.java, R.id.map_frame, "dataItem", RentStatusItem())
        shows(ElockStatusMapActivity::class.java, R.id.mapContainer, "elockStatusItem", ElockStatusItem())
        shows(IdleMapActivity::class.java, R.id.mapContainer, "idleDetailItem", IdleDetailItem())
        shows(AcMisusedMapActivity::class.java, R.id.mapContainer, "AcMisusedDetailData", AcMisusedDetailItem())
        shows(LockUnlockMapActivity::class.java, R.id.mapContainer, "lockUnlockDetailItem", LockUnlockDetailItem())
        shows(DriverDetailMapActivity::class.java, R.id.mapFragment, "driver_ratting_details", EcoDrivingDetailItem.EcoDrivingDetail())
        shows(ADASDetailMapActivity::class.java, R.id.mapContainer, "adasDetailData", ADASDetailModel.AdasEventDetail())
        shows(ADASDMSDetailActivity::class.java, R.id.mapContainer, "adasDetailData", AdasDmsObjectDetailItem())
        shows(ReportMapActivity::class.java, R.id.Vq, "reportMapTitle", "Overspeed")
    }

    /** The stop's map (a stoppage detail's row) draws its map chooser, which a tap opens. */
    @Test
    fun theStoppageMapOpensItsMapChooser() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoppageMapActivity::class.java)
            .putExtra("stoppageDetailData", StoppageDetailItem())
        val screen = ReportTestSupport.build(StoppageMapActivity::class.java, intent)
        // After the tap on the drawn button, settle(2) polls until a MapChangeSheet is found under
        // the MapChange tag.
        ReportTestSupport.tapDrawn(screen.binding.mapButtons.secondCard)
        assertTrue("the map chooser is shown", ReportTestSupport.settle(2) { screen.supportFragmentManager.findFragmentByTag("MapChange") is MapChangeSheet })
    }
}
