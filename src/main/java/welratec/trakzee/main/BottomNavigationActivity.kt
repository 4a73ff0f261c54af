package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityBottomNavigationBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.hubspot.SupportMainActivity
import welratec.trakzee.main.parkingmode.ParkingViolationActivity
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.notification.ExpiredVehicleNotification
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.ReportMapActivity
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.LocateMeViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * The home screen: a bottom navigation over the dashboard, the live tracking of the app type, the
 * status dashboard, the report drawer and the setting drawer, hosted by the navigation graph
 * home_navigation. The first screen is the user's start-up screen (login's selected_screen, or
 * the one chosen in the settings). The movable button opens the smart theme menu, whose choice
 * (MainViewModel's selected id) opens that screen.
 */
class BottomNavigationActivity :
    BaseActivity<ActivityBottomNavigationBinding>(ActivityBottomNavigationBinding::inflate) {

    /** Shared with the map fragments, which hand it the outcome of the locate-me request. */
    var locateMeViewModel: LocateMeViewModel? = null
        private set
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var navController: NavController
    private var leavingMenu = false

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Home Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        locateMeViewModel = ViewModelProvider(this)[LocateMeViewModel::class.java]

        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        if (savedInstanceState == null) {
            val startScreenId = sessionHelper.getStartUpPosition().toIntOrNull() ?: 2323
            val graph = navController.navInflater.inflate(R.xml.home_navigation)
            (graph.findNode(R.id.nav_live_tracking) as FragmentNavigator.Destination)
                .setClassName(liveTrackingClassName())
            graph.setStartDestination(destinationOf(startScreenId))
            navController.graph = graph
            // The filters' companies, branches and vehicles, as a project switch loads them.
            mainViewModel.loadFilterData()
            // The single vehicle's tooltip widgets, as a project switch loads them.
            mainViewModel.loadTrakzeeToolTipConfig()
            syncObjectExpiry()
        }
        binding.bottomNav.inflateMenu(R.menu.bottom_navigation)
        binding.bottomNav.setupWithNavController(navController)
        binding.fabCheck.visibility = View.GONE
        binding.fabMove.setOnClickListener {
            if (navController.currentDestination?.id != R.id.smartThemeMenuFragment) {
                navController.navigate(R.id.smartThemeMenuFragment)
            }
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.smartThemeMenuFragment) {
                leavingMenu = true
            } else if (leavingMenu) {
                // The menu goes back first and then stores the picked screen: open it after that.
                leavingMenu = false
                binding.root.post { openScreen(mainViewModel.getSelectedId()) }
            } else {
                screenIdOf(destination.id)?.let { mainViewModel.setSelectedId(it) }
            }
        }

        val warningMessage = intent.getStringExtra("warningMessage")
        if (savedInstanceState == null && !warningMessage.isNullOrEmpty()) {
            DialogUtil.showSingleButtonAlert(
                this, getString(R.string.app_name), warningMessage, getString(R.string.ok), false, null
            )
        }
        if (savedInstanceState == null) openRequestedScreen(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openRequestedScreen(intent)
    }

    /**
     * Opens the screen that an intent to home asks for: a tapped alert its place (or the alert
     * summary), an announcement the announcements, a reminder the reminder status, an expiry
     * notice the object expiry report, an e-lock request the e-lock requests, a CRM notice the
     * support tickets, a parking alert its violation screen, and a viewed violation the parking
     * map of its objects.
     */
    private fun openRequestedScreen(intent: Intent) {
        val screen = when {
            intent.getBooleanExtra("isFromViolation", false) -> Intent(this, ReportActivity::class.java)
                .putExtra("isFromViolation", true)
                .putExtra("violationObjectId", intent.getIntArrayExtra("violationObjectId"))

            intent.hasExtra("reportMapData") -> Intent(this, ReportMapActivity::class.java)
                .putExtra("reportMapData", intent.getStringExtra("reportMapData"))
                .putExtra("reportMapTitle", intent.getStringExtra("reportMapTitle"))

            intent.getBooleanExtra("isFromNotification", false) -> report("2326").putExtra("isFromNotification", true)
            intent.getBooleanExtra("isAnnouncementFromNotification", false) -> Intent(this, AnnouncementsActivity::class.java)
            intent.getBooleanExtra("isFromReminderNotification", false) -> report("3026")
            intent.getBooleanExtra("isFromObjectExpiry", false) ||
                intent.getBooleanExtra("isFromObjectExpiryLocalNotification", false) -> report("0000")

            intent.getBooleanExtra("is_from_elock_request", false) -> report("4162")
            intent.getBooleanExtra("is_from_crm_notification", false) -> Intent(this, SupportMainActivity::class.java)
            intent.hasExtra("parking_vehicle_id") -> Intent(this, ParkingViolationActivity::class.java)
                .putExtra("parking_vehicle_id", intent.getIntExtra("parking_vehicle_id", 0))
                .putExtra("parking_vehicle_number", intent.getStringExtra("parking_vehicle_number"))

            else -> return
        }
        startActivity(screen)
    }

    /** The reports screen showing [screenId] under the tag the report drawer gives it. */
    private fun report(screenId: String): Intent = Intent(this, ReportActivity::class.java)
        .putExtra("screenId", screenId)
        .putExtra("screenTag", VTSApplication.getInstance().tagLabels[screenId])

    /**
     * The subscription expiry of the user's objects, synced as a paid renewal syncs it
     * (PaymentConfirmationFragment.syncVehicle): Constants.rightsMap and the local table then
     * hold each object's expiry for the live map, the single vehicle and the object expiry
     * report, and the expired objects are told in the expiry notice.
     */
    private fun syncObjectExpiry() {
        lifecycleScope.launch {
            try {
                val result = vtsService.getExpireVehicleData(
                    BaseParameter.toJsonObject(
                        "user_id" to sessionHelper.userId,
                        "project_id" to sessionHelper.selectedProjectId,
                        "type" to ""
                    )
                )
                val items = result.getData()
                if (!result.isSuccess() || items == null) return@launch
                Constants.rightsMap.clear()
                items.forEach {
                    when (it.status) {
                        0 -> it.sortingStatusCode = 1
                        1 -> it.sortingStatusCode = 3
                        2 -> it.sortingStatusCode = 2
                    }
                    Constants.rightsMap[it.vehicleId] = it
                }
                withContext(Dispatchers.IO) { appDatabase.objectExpiryDao().replaceAll(items) }
                val expired = items.filter { it.status == 0 && !it.isVehicleSuspend }
                if (expired.isNotEmpty()) {
                    ExpiredVehicleNotification().showNotification(
                        this@BottomNavigationActivity,
                        getString(R.string.OBJECT_EXPIRY_SUMMARY),
                        expired.joinToString("\n") { "${it.vehicleNumber}: ${getString(R.string.expiry_date)} ${it.expiryDate}" },
                        sessionHelper.getSupportCall().length > 1,
                        sessionHelper.getSupportMail().length > 1,
                        sessionHelper.getSupportCall(),
                        sessionHelper.getSupportMail()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The live tracking screen of the app type (named as the navigation graph names its screens):
     * waste, school, else the design the login chose.
     */
    private fun liveTrackingClassName(): String = when {
        "trakzee".equals("Waste", ignoreCase = true) -> "welratec.trakzee.fragment.LiveTrackingWaste"
        "trakzee".equals("school", ignoreCase = true) -> "welratec.trakzee.school.LiveTrackingSchool"
        sessionHelper.isNewDesign -> "welratec.trakzee.fragment.LiveTrackingV2"
        else -> "welratec.trakzee.fragment.LiveTracking"
    }

    /** The destination of a start-up or menu screen id (see StartUpScreenSelectionFragment, SmartThemeMenuFragment). */
    private fun destinationOf(screenId: Int): Int = when (screenId) {
        2032 -> R.id.nav_live_tracking
        2347 -> R.id.objectStatus
        1 -> R.id.reportDrawerFragment
        2 -> R.id.settingDrawerFragment
        3 -> R.id.iy
        else -> R.id.dashboardFragment
    }

    /** The start-up or menu screen id of a destination, for the tabs. */
    private fun screenIdOf(destinationId: Int): Int? = when (destinationId) {
        R.id.dashboardFragment -> 2323
        R.id.nav_live_tracking, R.id.nav_live_tracking_school -> 2032
        R.id.objectStatus -> 2347
        R.id.reportDrawerFragment -> 1
        R.id.settingDrawerFragment -> 2
        R.id.iy -> 3
        else -> null
    }

    private fun openScreen(screenId: Int) {
        val destination = destinationOf(screenId)
        if (navController.currentDestination?.id != destination) {
            navController.navigate(
                destination, null,
                NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, false).build()
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
