package welratec.trakzee.reports

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.welratec.report.detail.componentes.ReportDetailEditText
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.overview.FixTableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Shadows.shadowOf
import trakzee.standin.BackendServer
import welratec.trakzee.R
import welratec.trakzee.StartScreen
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.fragment.ReportDrawerFragment
import welratec.trakzee.fragment.SettingDrawerFragment
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.remote.MyRetrofit

/** What the report tests share: a demo session on the stand-in, and waiting for its answers. */
object ReportTestSupport {

    val session: SessionHelper get() = SessionHelper.getInstance(RuntimeEnvironment.getApplication())

    /** Logs in as [user] (demo by default) on the stand-in through the login screen. */
    fun login(server: BackendServer, user: String = "demo", password: String = "demo123"): LoginActivity {
        session.clearPreferences()
        MyRetrofit.reset()
        StartScreen.prepareDevice()
        session.saveServerConfig("Democlient", "Demo Server", "127.0.0.1", server.baseUrl(), "basic")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.autoCompleteTextView.setText(user)
        login.binding.passwordEditText.setText(password)
        login.binding.firstButton.performClick()
        settle { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue("$user is logged in", session.isLoggedIn)
        return login
    }

    /**
     * Logs in as demo and opens home as login hands on to it, with the screens, screen rights and
     * map (OSM) that the login gave.
     */
    fun loginToHome(server: BackendServer): BottomNavigationActivity {
        val homeIntent = shadowOf(login(server)).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, homeIntent?.component?.className)
        return Robolectric.buildActivity(BottomNavigationActivity::class.java, homeIntent).setup().visible().get()
    }

    /**
     * Shows home's drawer [tab] (R.id.reportDrawerFragment or R.id.settingDrawerFragment) and taps
     * each of its entries; gives the screens they open, in the drawer's order.
     */
    fun drawerEntries(home: BottomNavigationActivity, tab: Int): List<Intent> = ArrayList<Intent>().also { opened ->
        tapDrawerRows(home, tab) { shadowOf(home).nextStartedActivity?.let { opened += it } }
    }

    /**
     * Shows home's drawer [tab] and taps each of its entries where the screen shows it, the list
     * scrolled to it, as a finger does: at the middle of the row, once it and the view that listens
     * (the row, or the first of its children that does) are drawn whole; [after] follows each tap.
     */
    fun tapDrawerRows(home: BottomNavigationActivity, tab: Int, after: () -> Unit = {}) {
        home.binding.bottomNav.selectedItemId = tab
        settle { shownScreen(home)?.let { it is ReportDrawerFragment || it is SettingDrawerFragment } == true }
        val list = when (val drawer = shownScreen(home)) {
            is ReportDrawerFragment -> drawer.binding.list
            is SettingDrawerFragment -> drawer.binding.list
            else -> error("home shows no drawer")
        }
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            var row: View? = null
            assertTrue("the drawer shows its entry $position whole, with what takes its tap", settle(5) {
                row = list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { drawn(it) != null && clickable(it)?.let(::drawn) != null }
                row != null
            })
            tap(list, row!!)
            shadowOf(Looper.getMainLooper()).idle()
            after()
        }
    }

    /**
     * Taps each of the OSM [markers] of [map] where the map draws it, as a finger would (a tap on a
     * cluster of markers zooms into it, and the marker is tapped again once drawn alone); gives
     * the screens that [activity] started for the taps.
     */
    fun tapMarkers(activity: Activity, map: MapView, markers: List<Marker>): List<Intent> {
        val opened = LinkedHashMap<Marker, Intent>()
        for (round in 0 until 6) {
            for (marker in markers.filter { it !in opened }) {
                settle(1) { false }
                map.draw(Canvas(Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888)))
                val at = map.projection.toPixels(marker.position, null)
                map.overlayManager.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0), map)
                shadowOf(activity).nextStartedActivity?.let { opened[marker] = it }
            }
            if (opened.size == markers.size) break
        }
        return opened.values.toList()
    }

    /** Taps home's drawer [tab] entry for [screenId] (see [drawerEntries]); gives the screen it opens. */
    fun openDrawerEntry(home: BottomNavigationActivity, tab: Int, screenId: String): Intent =
        drawerEntries(home, tab).first { it.getStringExtra("screenId") == screenId }

    /** The view that takes a row's tap: the row or the first of its children that listens. */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else when (view) {
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The rows that [table] shows in its [list] (the fixed first column, or the cells): its laid-out
     * child views that lie within the list and the screen, top to bottom.
     */
    fun shownRows(table: FixTableLayout, list: RecyclerView = table.binding.leftViews): List<View> {
        val screen = table.resources.displayMetrics.heightPixels
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            view.isShown && view.height > 0 && view.top >= 0 && view.bottom <= list.height && at[1] >= 0 && at[1] + view.height <= screen
        }.sortedBy { it.top }
    }

    /** [table]'s row [row] in its [list], once the screen shows it there. */
    private fun shownRow(table: FixTableLayout, list: RecyclerView, row: Int): View {
        var shown: View? = null
        assertTrue("the table shows its row $row", settle(5) {
            shown = shownRows(table, list).firstOrNull { list.getChildAdapterPosition(it) == row }
            shown != null
        })
        return shown!!
    }

    /** The text of [row]'s cell in [column] of [table], as the screen shows it. */
    fun cell(table: FixTableLayout, row: Int, column: Int): TextView =
        (shownRow(table, table.binding.recyclerView, row) as ViewGroup).getChildAt(column).findViewById(android.R.id.text1)

    fun cell(report: BaseReportFragment<*>, row: Int, column: Int): TextView = cell(report.binding.reportTableView.tableLayout, row, column)

    /** Taps [row] of [table] in its fixed first column (or its [rows]), where the screen shows it, as a finger does. */
    fun tapRow(table: FixTableLayout, row: Int, rows: RecyclerView = table.binding.leftViews) {
        tap(rows, shownRow(table, rows, row))
    }

    /** Taps [view] at its middle as a finger does, the touch handed to [list], the view that holds it. */
    fun tap(list: View, view: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.left + view.width / 2f, view.top + view.height / 2f, 0))
        }
    }

    fun tapRow(report: BaseReportFragment<*>, row: Int) = tapRow(report.binding.reportTableView.tableLayout, row)

    /** The row of a filter's [list] that shows [name], once it is listed. */
    fun filterRow(list: RecyclerView, name: String): View {
        var found: View? = null
        assertTrue("the filter lists $name", settle {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { LayFilterBinding.bind(it).label.text == name }
            found != null
        })
        return found!!
    }

    /** Opens the reports screen as a drawer entry does: [screenId], its fragment under [tag]. */
    fun openReport(screenId: String, tag: String): ReportActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("screenId", screenId).putExtra("screenTag", tag)
        return Robolectric.buildActivity(ReportActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    }

    /** Opens [type] as the system does, in the app's theme, and shows it. */
    fun <T : Activity> build(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().visible().get()
    }

    /** [screen]'s app bar: the first Toolbar of its content, which setupToolbar() makes its action bar. */
    fun appBar(screen: Activity): Toolbar {
        val bar = views(screen.findViewById(android.R.id.content)).filterIsInstance<Toolbar>().firstOrNull()
        assertNotNull("${screen.javaClass.simpleName} has an app bar", bar)
        assertTrue("its app bar is the action bar", bar!!.isShown && (screen as? AppCompatActivity)?.supportActionBar != null)
        return bar
    }

    /** Taps the item [itemId] of [screen]'s options menu as a user does: in the menu of its app bar. */
    fun tapMenuItem(screen: Activity, itemId: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val menu = appBar(screen).menu
        assertTrue("the app bar offers ${screen.resources.getResourceEntryName(itemId)}", menu.findItem(itemId)?.isVisible == true)
        menu.performIdentifierAction(itemId, 0)
    }

    /**
     * The labels of the form fields [screen] shows (the first text each field draws) and where they
     * lie on the phone's screen; asserts that each lies below the app bar within the screen and
     * none over another.
     */
    fun shownLabels(screen: Activity): List<Pair<String, Rect>> {
        val bar = Rect().also { appBar(screen).getGlobalVisibleRect(it) }
        val phone = Rect().also { screen.window.decorView.getGlobalVisibleRect(it) }
        val labels = views(screen.window.decorView)
            .filter { (it is ReportDetailEditText || it is ReportDetailTextView || it is ReportDetailRadioButton) && it.isShown }
            .map { field -> views(field).filterIsInstance<ReportTextView>().first { it.isShown }.let { it.text.toString() to Rect().also(it::getGlobalVisibleRect) } }
        for (label in labels)
            assertTrue("${label.first} lies below the app bar on the screen: ${label.second}", label.second.top >= bar.bottom && phone.contains(label.second))
        assertEquals("no label lies over another", emptyList<String>(), overlaps(labels))
        return labels
    }

    /** Of the texts drawn at their [rects], each that lies over one before it, as "'text' lies over 'other'". */
    fun overlaps(rects: List<Pair<CharSequence, Rect>>): List<String> = rects.flatMapIndexed { i, (text, at) ->
        rects.take(i).filter { Rect.intersects(at, it.second) }.map { "'$text' lies over '${it.first}'" }
    }

    /** Where the screen draws [view] whole, if it does. */
    fun drawn(view: View): Rect? {
        val at = Rect()
        val screen = view.resources.displayMetrics
        return at.takeIf {
            view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(it) &&
                it.width() == view.width && it.height() == view.height && it.bottom <= screen.heightPixels && it.right <= screen.widthPixels
        }
    }

    /**
     * Taps [view] as a finger does, once asserted that the screen draws it whole: the touch goes
     * to its window at the middle of where it is drawn (a view lying over it takes it instead).
     * A layout still pending is done first: a finger taps what the screen shows.
     */
    fun tapDrawn(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val at = drawn(view)
        assertNotNull("${if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id)} is drawn whole on the screen", at)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at!!.exactCenterX(), at.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [view] scrolled onto the screen (as a finger scrolls its screen to it), then tapped there as a finger does. */
    fun tapScrolledTo(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(1) { false }
        tapDrawn(view)
    }

    /** [view]'s top on the screen. */
    fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** A finger on [screen] at mid-width, moved from [fromY] to [toY] in a fifth of a second. */
    fun drag(screen: Activity, fromY: Float, toY: Float) {
        val window = screen.window.decorView
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) = MotionEvent.obtain(start, start + at, action, window.width / 2f, y, 0)
            .also { window.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, fromY, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * step / 10, step * 20L)
        touch(MotionEvent.ACTION_UP, toY, 220)
        settle(2) { false }
    }

    /** Whether [report] has answered its last load (its placeholder rows are gone). */
    fun loaded(report: BaseReportFragment<*>) = report.binding.linearLayout2.visibility != View.VISIBLE

    /** [view] and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The texts [screen] shows (on it or a scroll away) that read "null", each by its nearest view id. */
    fun nullTexts(screen: Activity): List<String> = views(screen.window.decorView)
        .filter { it is TextView && it.isShown && it.text.toString() == "null" }
        .map { text -> generateSequence(text) { it.parent as? View }.first { it.id != View.NO_ID }.let { it.resources.getResourceEntryName(it.id) } }

    /** The screen home's navigation shows. */
    fun shownScreen(home: BottomNavigationActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Runs the main looper in real time (the stand-in answers on other threads) until [done]
     * holds, at most [seconds] s; returns whether it did.
     */
    fun settle(seconds: Long = 15, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
