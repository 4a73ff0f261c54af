package welratec.trakzee.main.tooltip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ReportTestSupport.shownScreen
import welratec.trakzee.reports.objectstatus.ObjectStatus
import welratec.trakzee.widget.TooltipOptionDialog

/** The new design's vehicle screen as its user reaches it, and its options and more information. */
object NewDesignVehicle {

    /** Logs in as newdesign, opens home's status tab and taps the vehicle [number]'s card. */
    fun open(server: BackendServer, number: String): SingleVehicleActivityV2 = open(home(server, number), number)

    /** Logs in as newdesign and opens home's status tab, in cards, once it lists the vehicle [number]. */
    fun home(server: BackendServer, number: String): BottomNavigationActivity {
        val homeIntent = shadowOf(ReportTestSupport.login(server, "newdesign", "newdesign123")).nextStartedActivity
        val home = Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().get()
        settle { shownScreen(home) is DashboardFragment && VTSApplication.getInstance().renameLabelMap[3] != null }
        home.binding.bottomNav.selectedItemId = R.id.objectStatus
        settle { shownScreen(home) is ObjectStatus }
        val tab = shownScreen(home) as ObjectStatus
        assertTrue("the fleet is listed", settle(30) {
            tab.recyclerAdapter?.getItems().orEmpty().any { (it as ObjectStatusItem).vehicleNumber == number }
        })
        ReportTestSupport.tapMenuItem(home, R.id.menu_card_view)
        return home
    }

    /** Taps the vehicle [number]'s card on [home]'s status tab. */
    fun open(home: BottomNavigationActivity, number: String): SingleVehicleActivityV2 {
        val tab = shownScreen(home) as ObjectStatus
        fun cards() = tab.recyclerAdapter?.getItems().orEmpty().map { it as ObjectStatusItem }
        val list = tab.binding.reportCardView.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(cards().indexOfFirst { it.vehicleNumber == number })!!.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SingleVehicleActivityV2::class.java.name, opened?.component?.className)
        val screen = build(SingleVehicleActivityV2::class.java, opened)
        assertTrue("the vehicle and its options are loaded", settle(30) {
            screen.binding.customizeTooltip.vehicleInfoV2.cardView.isEnabled && screen.binding.textFour.text.toString() == number
        })
        with(ReportTestSupport.appBar(screen)) { assertEquals(number, title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        return screen
    }

    /** Taps the vehicle's options button, then the option [label] if the sheet offers it; gives what it opened. */
    fun option(screen: SingleVehicleActivityV2, label: String): Intent? {
        ReportTestSupport.tapDrawn(screen.binding.cardFour)
        var sheet: TooltipOptionDialog? = null
        settle(5) {
            sheet = screen.supportFragmentManager.fragments.filterIsInstance<TooltipOptionDialog>().lastOrNull()
            sheet?.view?.let { tap(it, label) } == true
        }
        return shadowOf(screen).nextStartedActivity
    }

    /** The vehicle's more information screen, once it lists the category [label], and what a tap on it opened. */
    fun moreInformation(screen: SingleVehicleActivityV2, label: String): Pair<InformativeWidgetActivity, Intent?> {
        val info = build(InformativeWidgetActivity::class.java, option(screen, screen.getString(R.string.more_information))!!)
        assertTrue("the more information lists $label", settle(30) {
            info.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            tap(info.binding.recyclerView, label)
        })
        return info to shadowOf(info).nextStartedActivity
    }

    /** Taps the view that shows [text] (or the nearest of its parents that takes taps); whether there was one. */
    fun tap(view: View, text: String): Boolean {
        var found: View = find(view, text) ?: return false
        while (!found.hasOnClickListeners() && found.parent is View) found = found.parent as View
        return found.performClick()
    }

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
