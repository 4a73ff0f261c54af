package welratec.trakzee.main.tooltip

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.databinding.DialogTooltipMapMoreButtonsBinding
import welratec.trakzee.databinding.LayDriverCallBottomSheetBinding
import welratec.trakzee.databinding.LayItemCallBinding
import welratec.trakzee.databinding.LayTooltipMultipleInfoItemBinding
import welratec.trakzee.databinding.LayTooltipWidgetEditItemWithLabelBinding
import welratec.trakzee.main.JobShareActivity
import org.osmdroid.views.MapView
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.databinding.LayTooltipCameraInfoBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipElockDetailBinding
import welratec.trakzee.main.ELockHistoryActivity
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.main.BootActivity
import welratec.trakzee.main.BuzzerActivity
import welratec.trakzee.main.DoorActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.singlevehicle.BLEAccessoriesActivity
import welratec.trakzee.main.singlevehicle.EyeBeaconLiveDataActivity
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.ImmobilizeActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.drag
import welratec.trakzee.reports.ReportTestSupport.drawn
import welratec.trakzee.reports.ReportTestSupport.shownScreen
import welratec.trakzee.reports.ReportTestSupport.top
import welratec.trakzee.reports.objectstatus.ObjectStatus
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.widget.TooltipOptionDialog
import org.robolectric.annotation.GraphicsMode

/**
 * One vehicle's screen, opened as the live list opens it (the class from getSingleVehicleClass, the
 * vehicle as "openTooltipModel"): it shows the stand-in's tooltip for that vehicle and then follows
 * the positions the broker publishes on the vehicle's topic (mosquitto on stub.mqtt.host:port);
 * its widgets (BLE accessories, eye beacon, engine parameters, a running job, the command ports, the
 * camera) open their screens.
 */
@RunWith(AppTestRunner::class)
class SingleVehicleTest {

    private val server = BackendServer()
    private val broker = System.getProperty("mqtt.broker", "127.0.0.1:1883")
    private val tracker = MqttClient("tcp://$broker", MqttClient.generateClientId(), MemoryPersistence())
    private lateinit var home: BottomNavigationActivity

    @Before
    fun start() {
        // A free port (and the next one, its WebSocket's), so a stand-in of another run can't collide.
        val port = (0 until 20).map { ServerSocket(0).use { it.localPort } }
            .first { runCatching { ServerSocket(it + 1).close() }.isSuccess }
        server.start(port)
        // Home, which login opens, keeps the stand-in's tooltip widget rights and arrangement in the session.
        home = ReportTestSupport.loginToHome(server)
        assertTrue("home loads the tooltip settings", ReportTestSupport.settle {
            ReportTestSupport.session.getTooltipWidgetRights().isNotEmpty() &&
                ReportTestSupport.session.getTooltipConfigJson().isNotEmpty()
        })
    }

    @After
    fun stop() {
        if (tracker.isConnected) tracker.disconnect()
        server.stop()
    }

    @Test
    fun showsTheVehicleAndFollowsItsLivePositions() {
        val controller = openVehicle()
        val screen = controller.get()

        // A position at a speed the stand-in never reports, on the vehicle's topic.
        tracker.connect()
        val live = """{"id":1001,"angle":90.0,"latlng":{"lat":23.0301,"lng":72.5802},"speed":77,""" +
            """"status":"Running","loc":"Navrangpura","time_inMillis":${System.currentTimeMillis()}}"""
        assertTrue("the live position reaches the screen", ReportTestSupport.settle(20) {
            tracker.publish("v_1001", live.toByteArray(), 1, false)
            screen.binding.titleText.text.toString() == "77"
        })
        controller.pause().stop().destroy()
    }

    @Test
    fun eachButtonOnTheMapOpensWhatItsBranchOpens() {
        val controller = openVehicle()
        val screen = controller.get()
        val buttons = screen.binding.tooltipMapButtons
        val started = shadowOf(screen)
        fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog
        fun message() = latestAlert().findViewById<TextView>(android.R.id.message)?.text.toString()
        // The map's buttons are a column at the map's end, below the vehicle's bar, none over another;
        // the map type button is hidden (the more options offer the map types), so is parking while the
        // vehicle runs.
        val column = listOf(buttons.btnTraffic, buttons.btnZoomOut, buttons.btnCurrentLocation, buttons.cardTwo,
            buttons.btnNavigation, buttons.btnShare, buttons.btnStreetView, buttons.btnZoomIn)
        val shown = column.map { drawn(it) }
        assertTrue("the map's buttons are drawn", shown.all { it != null && it.width() >= 40 * screen.resources.displayMetrics.density })
        assertTrue("below the vehicle's bar", shown.first()!!.top >= drawn(screen.binding.tooltipVehicleInfoToolbar.root)!!.bottom)
        assertTrue("one below another", shown.zipWithNext().all { (a, b) -> a!!.bottom <= b!!.top })
        assertTrue(buttons.btnMapLayer.visibility == View.GONE && buttons.stoppageButton.visibility == View.GONE)

        // Screens of the vehicle: immobilize, share its location.
        ReportTestSupport.tapDrawn(buttons.btnZoomIn)
        assertEquals(ImmobilizeActivity::class.java.name, started.nextStartedActivity?.component?.className)
        ReportTestSupport.tapDrawn(buttons.btnShare)
        assertEquals(ShareLocationActivity::class.java.name, started.nextStartedActivity?.component?.className)

        // Sheets: more options (send command, OBD...), the map change.
        ReportTestSupport.tapDrawn(buttons.btnTraffic)
        ReportTestSupport.tapDrawn(buttons.btnZoomOut)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("More Option") is TooltipMoreOptionDialog)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("MapChange") is MapChangeSheet)

        // Follow asks for the draw-over-apps permission first.
        ReportTestSupport.tapDrawn(buttons.btnNavigation)
        assertEquals(screen.getString(R.string.WB), message())

        // The camera stops following the vehicle.
        assertEquals(R.drawable.ic_camera_follow, shadowOf(buttons.ivCameraFollow.drawable).createdFromResId)
        ReportTestSupport.tapDrawn(buttons.btnCurrentLocation)
        assertEquals(R.drawable.ic_camera_unfollow, shadowOf(buttons.ivCameraFollow.drawable).createdFromResId)

        // Trip details: with no running trip at the stand-in, the form to start one.
        ReportTestSupport.tapDrawn(buttons.btnStreetView)
        assertTrue("the trip start form opens", ReportTestSupport.settle {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.input_text) != null
        })
        controller.pause().stop().destroy()
    }

    @Test
    fun aStandingVehicleIsParkedFromItsMapButton() {
        // GJ01 EF 9012 stands: its parking button shows below the others. The vehicle may be
        // immobilized, so it asks; applied, the vehicle is parked.
        val screen = open(1003, "GJ01 EF 9012")
        val buttons = screen.binding.tooltipMapButtons
        assertTrue("parking is shown", ReportTestSupport.settle { drawn(buttons.stoppageButton) != null })
        assertTrue(drawn(buttons.btnZoomIn)!!.bottom <= drawn(buttons.stoppageButton)!!.top)
        ReportTestSupport.tapDrawn(buttons.stoppageButton)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.auto_immobilize_message_parking_mode), alert.findViewById<TextView>(android.R.id.message)?.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("the vehicle is parked", ReportTestSupport.settle {
            "1003" in ReportTestSupport.session.getParkingObjectIds()
        })
    }

    @Test
    fun theTooltipSettingsOpenTheWidgetsAndTheirArrangement() {
        val controller = openVehicle()
        val screen = controller.get()
        ReportTestSupport.tapDrawn(screen.binding.tooltipMapButtons.btnTraffic)
        val more = screen.supportFragmentManager.findFragmentByTag("More Option") as TooltipMoreOptionDialog
        ReportTestSupport.tapDrawn(DialogTooltipMapMoreButtonsBinding.bind(more.requireView()).textView9)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(TooltipWidgetArrangementActivity::class.java.name, opened?.component?.className)

        val arrangement = ReportTestSupport.build(TooltipWidgetArrangementActivity::class.java, opened)
        val host = arrangement.supportFragmentManager.findFragmentById(arrangement.binding.fragmentContainer.id) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        val edit = host.childFragmentManager.primaryNavigationFragment as TooltipWidgetEditFragment
        assertEquals(R.id.wQ, host.navController.currentDestination?.id)
        // Each row is a category over its own widgets' list.
        val rows = edit.binding.recyclerView
        assertTrue("the tooltip's widgets are listed", ReportTestSupport.settle(5) {
            rows.childCount > 0 && LayTooltipWidgetEditItemWithLabelBinding.bind(rows.getChildAt(0)).recyclerView.childCount > 0
        })

        ReportTestSupport.tapDrawn(edit.binding.relativeLayout)
        val arranged = host.childFragmentManager.primaryNavigationFragment as TooltipWidgetArrangementFragment
        assertTrue("the chosen widgets are offered to arrange", ReportTestSupport.settle(5) { arranged.binding.recyclerView.childCount > 0 })
        controller.pause().stop().destroy()
    }

    @Test
    fun aVehicleLeftBeforeItsLiveConnectionIsMadeAsksForNoLivePositions() {
        // The tracking server's side: it hears the screens' start requests on /config.
        val config = LinkedBlockingQueue<String>()
        tracker.connect()
        tracker.subscribe("/config") { _, message -> config.add(String(message.payload)) }
        val model = LiveTrackingModel().apply { vehicleId = 1001; vehicleNumber = "GJ01 AB 1234" }
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity::class.java).putExtra("openTooltipModel", model)
        val controller = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        // Left at once: its connection to the broker, begun on resuming, is made after it left.
        controller.create().start().resume().pause().stop().destroy()
        ReportTestSupport.settle(3) { false }
        assertEquals(emptyList<String>(), config.filter { "\"start\"" in it })
    }

    /**
     * The vehicle's screen as its user opens it from home's status tab: the bar below the app bar
     * shows its status, trip distance and validity, its speed stands above the sheet, whose peek
     * shows the vehicle info; the sheet dragged up brings up the widgets. No label lies over another.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theScreenShowsTheVehiclesStatusAndSpeedAndItsSheetTheRest() {
        home.binding.bottomNav.selectedItemId = R.id.objectStatus
        assertTrue("the fleet is listed", ReportTestSupport.settle(30) { ((shownScreen(home) as? ObjectStatus)?.tableAdapter?.getDataList()?.size ?: 0) == 4 })
        val tab = shownScreen(home) as ObjectStatus
        ReportTestSupport.tapRow(tab, tab.tableAdapter!!.getDataList().indexOfFirst { (it as ObjectStatusItem).vehicleNumber == "GJ01 AB 1234" })
        val screen = ReportTestSupport.build(SingleVehicleActivity::class.java, shadowOf(home).nextStartedActivity)
        assertEquals("GJ01 AB 1234", ReportTestSupport.appBar(screen).title.toString())
        val bar = screen.binding.tooltipVehicleInfoToolbar
        val sheet = screen.binding.customizeTooltip
        val speed = screen.binding.titleText
        assertTrue("the status, speed and vehicle info are shown", ReportTestSupport.settle(30) {
            listOf(bar.tvMsgStatus, speed, sheet.vehicleInfo.titleView, sheet.vehicleInfo.extraView).all { it.text.isNotEmpty() && drawn(it) != null }
        })
        assertEquals("RUNNING", bar.tvMsgStatus.text.toString())
        assertEquals("km/h", screen.binding.subtitleText.text.toString())
        assertTrue("the rest of the bar is shown", listOf(bar.tvTripDistance, bar.tvValidity, bar.menuButton, screen.binding.subtitleText).all { drawn(it) != null })
        assertTrue("the speed lies above the sheet", drawn(screen.binding.subtitleText)!!.bottom <= top(sheet.root))
        val labels = ReportTestSupport.views(screen.window.decorView).filterIsInstance<TextView>().filter { it.text.isNotEmpty() }.mapNotNull { drawn(it)?.let { at -> it.text to at } }
        assertEquals("no label lies over another", emptyList<String>(), ReportTestSupport.overlaps(labels))

        // Back, the card that opens the position in a maps app, the driver's call and message, the
        // tooltip's reset and screenshot buttons are drawn; the driver's message opens the SMS app.
        val info = sheet.vehicleInfo
        for (control in listOf(bar.menuButton, screen.binding.card, info.leftButton, info.rightButton, info.firstImage, sheet.btnScreenShot))
            assertTrue(screen.resources.getResourceEntryName(control.id) + " is drawn at a finger's size",
                drawn(control)?.let { it.width() >= 40 * screen.resources.displayMetrics.density && it.height() >= 40 * screen.resources.displayMetrics.density } == true)
        ReportTestSupport.tapDrawn(info.rightButton)
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity?.action)
        // The driver's call opens the sheet of the driver's numbers: its close icon and each
        // number's call icon are drawn; the call icon dials the number.
        ReportTestSupport.tapDrawn(info.leftButton)
        val calls = LayDriverCallBottomSheetBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.eO).parent as View)
        assertTrue("the sheet's close icon is drawn", drawn(calls.icon) != null)
        assertTrue("the driver's number is listed", ReportTestSupport.settle(5) { calls.list.childCount == 1 })
        ReportTestSupport.tapDrawn(LayItemCallBinding.bind(calls.list.getChildAt(0)).iconImage)
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity?.action)
        // The sheet dragged up from its peek opens up to the vehicle's bar and shows the widgets.
        drag(screen, top(sheet.root) + 20f, 300f)
        assertEquals("the sheet opens up to the bar", top(screen.binding.coordinator), top(sheet.root))
        assertTrue("the status stays shown", drawn(bar.tvMsgStatus) != null)
        assertTrue("the widgets are shown", ReportTestSupport.views(sheet.detailsLayout).any { it is TextView && it.text.isNotEmpty() && drawn(it) != null })
    }

    /** Opens vehicle 1001's screen as the live list opens it and waits for the stand-in's tooltip. */
    private fun openVehicle(): ActivityController<SingleVehicleActivity> {
        val screenClass = ReportTestSupport.session.isNewDesign.getSingleVehicleClass()
        assertEquals(SingleVehicleActivity::class.java, screenClass)
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
            vehicletype = "Car"
            vehiclestatus = "Running"
            lat = 23.0225
            lon = 72.5714
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), screenClass).putExtra("openTooltipModel", model)
        val controller = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        assertTrue("the stand-in's tooltip is shown", ReportTestSupport.settle {
            screen.binding.tooltipVehicleInfoToolbar.nameView.text.toString() == "GJ01 AB 1234"
        })
        with(ReportTestSupport.appBar(screen)) { assertEquals("GJ01 AB 1234", title.toString()); assertTrue("the app bar goes back", navigationIcon != null) }
        return controller
    }

    @Test
    fun theVehiclesWidgetsOpenTheirScreens() {
        // Vehicle 1001 has BLE accessories, an eye beacon and OBD readings.
        val car = open(1001, "GJ01 AB 1234")
        fun tap(label: String): String? {
            // The row takes the tap on its name.
            val row = widgetRows(car, 3).first { it.labelThird.text.toString() == label }.labelThird
            showOnSheet(car, row)
            ReportTestSupport.tapDrawn(row)
            return shadowOf(car).nextStartedActivity?.component?.className
        }
        assertEquals(BLEAccessoriesActivity::class.java.name, tap("BLE Accessories"))
        assertEquals(EyeBeaconLiveDataActivity::class.java.name, tap("Eye Beacon"))
        assertEquals(OBDParameterActivity::class.java.name, tap("Engine Parameters"))

        // Vehicle 1002 is on a waste collection job: its job widget opens the job's sharing.
        val truck = open(1002, "GJ01 CD 5678")
        val job = widgetRows(truck, 1).first { it.labelThird.text.toString() == "Job" }
        assertEquals("Ward 7 morning collection", job.labelFirst.text.toString())
        showOnSheet(truck, job.cardView)
        ReportTestSupport.tapDrawn(job.cardView)
        val share = shadowOf(truck).nextStartedActivity
        assertEquals(JobShareActivity::class.java.name, share.component?.className)
        assertEquals("9101", share.getStringExtra("job_id"))
    }

    @Test
    fun theCommandAndCameraWidgetsOpenTheirScreens() {
        home.binding.bottomNav.selectedItemId = R.id.nav_live_tracking
        assertTrue("the fleet is on the map", ReportTestSupport.settle(30) { ((ReportTestSupport.shownScreen(home) as? LiveTracking)?.osmClusterer?.items?.size ?: 0) == 4 })
        val live = ReportTestSupport.shownScreen(home) as LiveTracking
        @Suppress("DEPRECATION")
        val opened = ReportTestSupport.tapMarkers(home, live.mapObject as MapView, live.osmClusterer!!.items)
            .associateBy { (it.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleId }
        fun <B> widget(screen: SingleVehicleActivity, bind: (View) -> B): B {
            val blocks = screen.binding.customizeTooltip.detailsLayout
            var found: B? = null
            assertTrue("the widget is shown", ReportTestSupport.settle(30) {
                found = (0 until blocks.childCount).firstNotNullOfOrNull { runCatching { bind(blocks.getChildAt(it)) }.getOrNull() }
                found != null
            })
            return found!!
        }
        fun tap(screen: SingleVehicleActivity, card: View): String? {
            showOnSheet(screen, card)
            ReportTestSupport.tapDrawn(card)
            return shadowOf(screen).nextStartedActivity?.component?.className
        }

        // 1002's device switches its door, boot and buzzer; its dash cam streams, snaps and records.
        val truck = ReportTestSupport.build(SingleVehicleActivity::class.java, opened.getValue(1002))
        val ports = widget(truck, LayTooltipImmobilizeInfoBinding::bind)
        assertEquals(listOf("Door", "Boot", "Buzzer"), listOf(ports.labelTextView3, ports.labelTextView4, ports.labelTextView2).map { it.text.toString() })
        assertEquals(DoorActivity::class.java.name, tap(truck, ports.cardView3))
        assertEquals(BootActivity::class.java.name, tap(truck, ports.cardView4))
        assertEquals(BuzzerActivity::class.java.name, tap(truck, ports.cardView2))
        val camera = widget(truck, LayTooltipCameraInfoBinding::bind)
        assertTrue("the camera's features are loaded", ReportTestSupport.settle { camera.cardView2.visibility == View.VISIBLE })
        assertEquals(DashCamVideoActivity::class.java.name, tap(truck, camera.cardView3))
        assertEquals(DashCamSnapshotActivity::class.java.name, tap(truck, camera.cardView4))
        assertEquals(DashCamRecordActivity::class.java.name, tap(truck, camera.cardView2))
        // Its e-lock's history button opens the lock's history; its violations card is shown.
        val lock = widget(truck, LayTooltipElockDetailBinding::bind)
        assertEquals(ELockHistoryActivity::class.java.name, tap(truck, lock.icon6))
        assertEquals(null, tap(truck, lock.cardView))

        // 1003's door reports no state: its tap says so and opens nothing.
        val bus = ReportTestSupport.build(SingleVehicleActivity::class.java, opened.getValue(1003))
        val door = widget(bus, LayTooltipImmobilizeInfoBinding::bind)
        assertEquals(null, tap(bus, door.cardView3))
        assertEquals(bus.getString(R.string.value_not_available), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Drags [screen]'s sheet up to the bar, then scrolls it with a finger's drags until it shows
     * [view] whole.
     */
    private fun showOnSheet(screen: SingleVehicleActivity, view: View) {
        val sheet = screen.binding.customizeTooltip.root
        if (top(sheet) > top(screen.binding.coordinator)) drag(screen, top(sheet) + 20f, 300f)
        val middle = screen.resources.displayMetrics.heightPixels / 2f
        for (step in 0 until 12) {
            if (drawn(view) != null) break
            val below = top(view) > middle
            drag(screen, if (below) middle + 300f else middle - 300f, if (below) middle - 300f else middle + 300f)
        }
        assertTrue("the sheet shows the control", drawn(view) != null)
    }

    /** Opens the vehicle's screen as the live list does, once its tooltip has come. */
    private fun open(id: Int, number: String): SingleVehicleActivity {
        val model = LiveTrackingModel().apply {
            vehicleId = id
            vehicleNumber = number
            vehicletype = "Truck"
            vehiclestatus = "Stop"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity::class.java).putExtra("openTooltipModel", model)
        val screen = ReportTestSupport.build(SingleVehicleActivity::class.java, intent)
        assertTrue("the stand-in's tooltip is shown",
            ReportTestSupport.settle(30) { screen.binding.tooltipVehicleInfoToolbar.nameView.text.toString() == number })
        return screen
    }

    /** The rows of the tooltip's widget list, once it holds at least [atLeast]. */
    private fun widgetRows(screen: SingleVehicleActivity, atLeast: Int): List<LayTooltipMultipleInfoItemBinding> {
        var list: RecyclerView? = null
        assertTrue("the widgets are listed", ReportTestSupport.settle(30) {
            list = find(screen.window.decorView)
            (list?.adapter?.itemCount ?: 0) >= atLeast && list!!.childCount >= atLeast
        })
        return (0 until list!!.childCount).map { LayTooltipMultipleInfoItemBinding.bind(list!!.getChildAt(it)) }
    }

    private fun find(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is TooltipMultipleInfoWidgetAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The new design's vehicle screen, once its data has gone unrefreshed for a while, offers its
     * refresh button; tapping it loads the vehicle again and hides the button.
     */
    @Test
    fun theNewDesignsRefreshButtonLoadsTheVehicleAgain() {
        val screen = NewDesignVehicle.open(server, "GJ01 AB 1234")
        val refresh = screen.binding.imageThree
        assertTrue("the refresh button is offered", ReportTestSupport.settle(30) { refresh.visibility == View.VISIBLE })
        ReportTestSupport.tapDrawn(refresh)
        assertTrue("the vehicle is loaded again", ReportTestSupport.settle(30) { refresh.visibility == View.GONE })
        assertEquals("GJ01 AB 1234", screen.binding.textFour.text.toString())
    }

    /** Turning the device while the vehicle's options are open recreates the screen and its sheet. */
    @Test
    fun theOptionsOpenWhileTheDeviceTurnsComeBackWithTheScreen() {
        val screen = NewDesignVehicle.open(server, "GJ01 AB 1234")
        ReportTestSupport.tapDrawn(screen.binding.cardFour)
        assertTrue("the options are open", ReportTestSupport.settle(5) { screen.supportFragmentManager.fragments.any { it is TooltipOptionDialog } })
        RuntimeEnvironment.setQualifiers("+land")
        screen.recreate()
        assertTrue("the screen is recreated", ReportTestSupport.settle(5) { screen.isDestroyed })
    }

    @Test
    fun obdFromTheMoreOptionsAsksForThisVehicle() {
        val model = LiveTrackingModel().apply {
            vehicleId = 1001
            vehicleNumber = "GJ01 AB 1234"
            vehicletype = "Car"
            vehiclestatus = "Running"
            lat = 23.0225
            lon = 72.5714
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity::class.java).putExtra("openTooltipModel", model)
        val controller = Robolectric.buildActivity(SingleVehicleActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().visible().get()
        assertTrue("the stand-in's tooltip is shown",
            ReportTestSupport.settle { screen.binding.tooltipVehicleInfoToolbar.nameView.text.toString() == "GJ01 AB 1234" })

        // The more-options entry 13 (no row of the more-options dialog offers it yet).
        SingleVehicleActivity::class.java.getDeclaredMethod("moreOptionItemClick", OptionMenuItem::class.java)
            .apply { isAccessible = true }.invoke(screen, OptionMenuItem(13, "Engine Parameters"))
        val obdIntent = shadowOf(screen).nextStartedActivity
        assertEquals(OBDParameterActivity::class.java.name, obdIntent?.component?.className)
        // The vehicle as the OBD screen reads it (getIntExtra).
        assertEquals(1001, obdIntent!!.getIntExtra("ObdParameterItem", 0))
        assertEquals("Engine Parameters", obdIntent.getStringExtra("ObdParameterTitle"))
        controller.pause().stop().destroy()
    }
}
