/*
 * Covers the find-nearby screen and the location-sharing screen against a local BackendServer.
 * Each screen is opened by an explicit intent that carries the point's latitude and longitude plus
 * reseller and company ids. The first test waits for the vehicle list's adapter and checks that
 * only the nearby vehicle is in it, then taps the sheet's share icon and the map card. The other
 * two build ShareNearByLocationActivity directly. One checks the generated map link and the share
 * chooser that carries it; the other fills in the recipient's fields, makes the link and waits for
 * the toast showing the send status.
 */
package welratec.trakzee.main

import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FindNearByVehicleAdapter
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.findnearby.FindNearByFragment
import welratec.trakzee.reports.ReportTestSupport

/**
 * Find nearby, opened as the POI list opens it for a point: the stand-in's vehicles within the
 * starting 5 km of the point are listed (the bus standing there), the truck 10 km off is not. On a
 * phone-sized screen, so the map is tall enough for the search circle's 150 px camera padding.
 * A point picked nearby gets a map link to share.
 */
@RunWith(AppTestRunner::class)
class FindNearByTest {

    /**
     * A new server for each test method, as JUnit makes a new instance per test.
     */
    private val server = BackendServer()

    @Before
    fun start() {
        // Must be running before login, which calls it.
        server.start(BackendServer.configuredPort())
        ReportTestSupport.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheVehiclesNearThePoint() {
        // The extras mirror those the POI list supplies; the two coordinates are the point the
        // nearby search centres on.
        val intent = Intent(RuntimeEnvironment.getApplication(), FindNearByActivity::class.java)
            .putExtra("poiLat", 22.996)
            .putExtra("poiLng", 72.603)
            .putExtra("PlaceName", "Maninagar depot")
            .putExtra("isFromAddress", true)
            .putExtra("resellerId", "1")
            .putExtra("companyId", "11")
        val controller = Robolectric.buildActivity(FindNearByActivity::class.java, intent)
        // The theme is set before setup, because setup runs onCreate and the views inflate with
        // the theme in place at that moment.
        controller.get().setTheme(R.style.AppTheme)
        // visible() attaches the window, so the map and sheet get measured and laid out, which
        // tapDrawn and the map's camera padding need.
        val screen = controller.setup().visible().get()
        // The fragment sits in frameLayout, and its binding reaches the bottom sheet and cards.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.frameLayout) as FindNearByFragment
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.Ul), title.toString()); assertNotNull(navigationIcon) }
        val list = fragment.binding.bottomSheet.vehicleList

        // The adapter is only set once the nearby search answers, so a null adapter means no
        // result has arrived yet.
        assertTrue("the nearby vehicles are listed", ReportTestSupport.settle { list.adapter != null })
        val vehicles = (list.adapter as FindNearByVehicleAdapter).getItems()
        // An exact list: any extra vehicle, such as one beyond the search radius, fails here.
        assertEquals(listOf("GJ01 EF 9012"), vehicles.map { it.vehicleNumber })

        // The collapsed sheet's share icon shares the point; the map card offers the map types.
        ReportTestSupport.tapDrawn(fragment.binding.bottomSheet.icon2)
        // Only the started activity's class is checked, not its extras.
        assertEquals(ShareNearByLocationActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        ReportTestSupport.tapDrawn(fragment.binding.firstCardView)
        // The map-type sheet is added to the fragment's child manager under the tag MapChange.
        assertNotNull("the map types are offered", fragment.childFragmentManager.findFragmentByTag("MapChange"))
    }

    @Test
    fun theSharedPointsLinkIsMadeAndOffered() {
        // Built with only the point and the ids: no name, email or phone.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareNearByLocationActivity::class.java)
            .putExtra("poiLat", 22.996).putExtra("poiLng", 72.603)
            .putExtra("resellerId", "1").putExtra("companyId", "11")
        val screen = ReportTestSupport.build(ShareNearByLocationActivity::class.java, intent)
        ReportTestSupport.appBar(screen).run { assertEquals(screen.getString(R.string.xJ), title.toString()); assertNotNull(navigationIcon) }
        // Its app bar's share sends nothing without the person's details.
        ReportTestSupport.tapMenuItem(screen, R.id.Vr)
        // The toast is the only effect of the refused share that is checked.
        assertEquals(screen.getString(R.string.FC), ShadowToast.getTextOfLatestToast())
        // The first button builds the link from the coordinates: 22.996 and 72.603 become the q
        // parameter, joined by a comma.
        screen.binding.firstButton.performClick()
        val link = "http://maps.google.com/maps?q=22.996,72.603"
        assertEquals(link, screen.binding.textView.getValueText())
        // The second button is only shown once a link exists.
        assertEquals(View.VISIBLE, screen.binding.secondButton.visibility)

        screen.binding.secondButton.performClick()
        // Sharing goes through a chooser; the wrapped intent in EXTRA_INTENT carries the link as
        // its text.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theSharedPointIsSentToTheNamedPerson() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareNearByLocationActivity::class.java)
            .putExtra("poiLat", 22.996).putExtra("poiLng", 72.603)
            .putExtra("resellerId", "1").putExtra("companyId", "11")
        val screen = ReportTestSupport.build(ShareNearByLocationActivity::class.java, intent)
        // Name, email and phone are filled in before the link is made, so the menu share has what
        // it needs.
        screen.binding.firstEditText.setValueText("Asha Patel")
        screen.binding.secondEditText.setValueText("asha@mail.test")
        screen.binding.thirdEditText.setValueText("9876543210")
        screen.binding.firstButton.performClick()
        ReportTestSupport.tapMenuItem(screen, R.id.Vr)
        // The send goes over the network, so the success toast is polled for; the failure message
        // includes the last toast so a failure shows what appeared instead.
        val sent = ReportTestSupport.settle { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.ZJ) }
        assertTrue("the share is sent and its status shown, not: ${ShadowToast.getTextOfLatestToast()}", sent)
    }
}
