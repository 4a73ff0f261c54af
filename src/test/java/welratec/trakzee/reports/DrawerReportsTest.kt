package welratec.trakzee.reports

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.Chart
import java.net.InetSocketAddress
import java.net.Proxy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.fragment.ReportDrawerFragment
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.ReportTestSupport.views
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Every entry of home's report drawer, opened as a user does: its filter from the app bar, applied
 * (where it asks for a choice, each tab's first vehicle or item), the last 7 days, then the rows it
 * shows on the phone's screen and, where a row opens a detail, the rows of that detail. Fails naming
 * each entry that shows no rows or crashes.
 */
@RunWith(AppTestRunner::class)
class DrawerReportsTest {

    private val server = BackendServer()

    @Before
    fun start() {
        server.start(BackendServer.configuredPort())
        Configuration.getInstance().httpProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun everyReportOfTheDrawerShowsRowsForTheLastSevenDays() {
        val home = ReportTestSupport.loginToHome(server)
        val only = System.getProperty("reports.only")?.split(",")?.toSet()
        val faults = ArrayList<String>()
        val reports = ReportTestSupport.drawerEntries(home, R.id.reportDrawerFragment)
        // The drawer's charts, behind its toggle's second button.
        (ReportTestSupport.shownScreen(home) as ReportDrawerFragment).binding.secondButton.performClick()
        val charts = ReportTestSupport.drawerEntries(home, R.id.reportDrawerFragment)
        for (entry in reports + charts) {
            val id = entry.getStringExtra("screenId") ?: entry.component!!.shortClassName
            if (only != null && id !in only) continue
            val fault = try {
                check(entry)
            } catch (e: Throwable) {
                e.printStackTrace(); "crashed: $e"
            }
            println("report $id ${entry.component!!.shortClassName}: ${fault ?: "ok"}")
            fault?.let { faults += "$id (${entry.getStringExtra("screenTag") ?: entry.component!!.shortClassName}): $it" }
        }
        assertTrue("reports without rows:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** Opens one entry, filters it to the last 7 days; gives what is wrong with it, or null. */
    private fun check(entry: Intent): String? {
        var controller = open(entry)
        // A chart of the list hands over to its own screen.
        shadowOf(controller.get()).nextStartedActivity?.takeIf { controller.get().isFinishing }?.let { controller.pause().stop().destroy(); controller = open(it) }
        try {
            val screen = controller.get()
            val report = { screen.supportFragments().filterIsInstance<BaseReportFragment<*>>().firstOrNull() }
            settle(20) { report()?.let { it.filterDialog != null && it.tableAdapter != null } ?: (screen !is ReportActivity || rows(screen) > 0) }
            applyFilter(screen)
            report()?.let { pickLastSevenDays(screen, it) }
            val loaded = { report()?.let { ReportTestSupport.loaded(it) } ?: true }
            if (!settle(15) { loaded() && (rows(screen) > 0 || points(screen) > 0) } ) {
                return if (!loaded()) "never answered" else "no rows"
            }
            return detail(screen)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** A row's detail, where a tap on the first row opens one: its rows. */
    private fun detail(screen: Activity): String? {
        val list = shownLists(screen).let { lists -> lists.firstOrNull { it.id == R.id.leftViews } ?: lists.firstOrNull() } ?: return null
        ReportTestSupport.tap(list, list.getChildAt(0))
        settle(1) { false }
        val next = shadowOf(screen).nextStartedActivity ?: return null
        if (next.component?.className?.startsWith("welratec.trakzee.reports") != true) return null
        val controller = open(next)
        try {
            if (settle(15) { rows(controller.get()) > 0 }) return null
            // A detail without a list (a map of the row's records) has no rows to count.
            return if (views(controller.get().window.decorView).none { it is RecyclerView }) null
            else "its row's detail ${next.component!!.shortClassName} shows no rows"
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun open(intent: Intent): ActivityController<out Activity> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { it.get().setTheme(R.style.AppTheme) }.setup().visible()
    }

    /**
     * The filter, from the app bar where it offers one (or as the screen shows it by itself):
     * applied; where it refuses, each tab's first vehicle or item is picked and it is applied again.
     */
    private fun applyFilter(screen: Activity) {
        val bar = views(screen.findViewById(android.R.id.content)).filterIsInstance<Toolbar>().firstOrNull()
        settle(5) { shownDialog(screen) != null || bar?.menu?.findItem(R.id.menu_filter)?.isVisible == true }
        if (shownDialog(screen) == null && bar?.menu?.findItem(R.id.menu_filter)?.isVisible == true) bar.menu.performIdentifierAction(R.id.menu_filter, 0)
        // A filter loading its lists shows a spinner (a plain dialog) over itself until they come.
        settle(10) { shownDialog(screen)?.javaClass != Dialog::class.java }
        val dialog = shownDialog(screen) ?: return
        // Where its lists come late, a second round picks from what they then offer.
        repeat(2) {
            settle(5) { shownList(dialog) != null }
            if (apply(dialog)) return
            for (tab in views(dialog.window!!.decorView).filterIsInstance<RadioButton>().filter { it.isShown }) {
                tab.performClick()
                settle(3) { shownList(dialog) != null }
                val list = shownList(dialog) ?: continue
                val rows = (0 until list.childCount).map { list.getChildAt(it) }
                if (rows.none { row -> views(row).any { it is CompoundButton && it.isChecked } }) {
                    val row = rows.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == "GJ01 AB 1234" } } ?: rows.first()
                    (views(row).firstOrNull { it is CompoundButton } ?: row).performClick()
                    settle(1) { false }
                }
                if (apply(dialog)) return
            }
        }
    }

    private fun shownList(dialog: Dialog) =
        views(dialog.window!!.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.childCount > 0 }

    /** Taps Apply in the dialog's app bar (each apply item it shows, until one closes it); gives whether it closed. */
    private fun apply(dialog: Dialog): Boolean {
        for (bar in views(dialog.window!!.decorView).filterIsInstance<Toolbar>()) {
            for (id in listOf(R.id.action_apply, R.id.menu_apply, R.id.apply, R.id.menu_submit, R.id.action_submit, R.id.crossToApply, R.id.cr, R.id.action_done)) {
                if (bar.menu.findItem(id)?.isVisible != true) continue
                bar.menu.performIdentifierAction(id, 0)
                if (settle(1) { !dialog.isShowing }) return true
            }
        }
        return settle(1) { !dialog.isShowing }
    }

    /** The dialog [screen] shows (not one a screen checked before left open). */
    private fun shownDialog(screen: Activity): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window != null && owner(it.context) === screen }

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The report's date, from its date bar: the last 7 days in the date screen it opens. */
    private fun pickLastSevenDays(screen: Activity, report: BaseReportFragment<*>) {
        val bar = report.binding.reportDateFilter.root
        if (!bar.isShown) return
        settle(10) { ReportTestSupport.loaded(report) }
        while (shadowOf(screen).nextStartedActivityForResult != null) continue
        bar.performClick()
        // A report of one day opens a day picker instead, on the day it shows.
        val request = shadowOf(screen).nextStartedActivityForResult ?: return
        val dates = open(request.intent)
        try {
            val list = views(dates.get().window.decorView).filterIsInstance<RecyclerView>().first()
            settle(5) { list.childCount > 0 }
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            // Where the screen offers no last 7 days, its first range.
            val row = rows.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == dates.get().getString(R.string.last_7_days) } } ?: rows.first()
            row.performClick()
            val result = shadowOf(dates.get())
            shadowOf(screen).receiveResult(request.intent, result.resultCode, result.resultIntent)
        } finally {
            dates.pause().stop().destroy()
        }
    }

    /** The lists of the screen that show rows: laid out, with row views inside the screen. */
    private fun shownLists(screen: Activity): List<RecyclerView> {
        val root = screen.window.decorView
        return views(root).filterIsInstance<RecyclerView>().filter { list ->
            list.isShown && list.id != R.id.right_recycler && list.childCount > 0 && list.getChildAt(0).let { it.height > 0 && it.getGlobalVisibleRect(Rect()) }
        }
    }

    private fun rows(screen: Activity) = shownLists(screen).maxOfOrNull { list ->
        (0 until list.childCount).count { list.getChildAt(it).let { row -> row.height > 0 && row.getGlobalVisibleRect(Rect()) } }
    } ?: 0

    /** The points the screen's charts hold. */
    private fun points(screen: Activity) = views(screen.window.decorView).filterIsInstance<Chart<*>>()
        .filter { it.isShown }.sumOf { it.data?.entryCount ?: 0 }

    private fun Activity.supportFragments() =
        (this as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
}
