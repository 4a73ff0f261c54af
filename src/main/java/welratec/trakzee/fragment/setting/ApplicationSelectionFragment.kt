/*
 * Lets the user switch the active application project from a list parsed from the session's stored
 * JSON. A tap goes to onProjectSelected, which asks settingViewModel to change the project. On
 * success, handleSettingResult clears cookies, saves the chosen id and logs in again with the
 * stored credentials. The login observer then resets pop-up windows, wipes the geofence tables and
 * reloads the main data. selectedAppId carries the tapped id from the tap until the server accepts
 * the change.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.adapter.ProjectSelectionAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayAppSelectionBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DashboardWidgetsUtility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseFragment

class ApplicationSelectionFragment :
    BaseFragment<LayAppSelectionBinding>(LayAppSelectionBinding::inflate), ProjectSelectionAdapter.ProjectSelectionListener {

    private lateinit var projectSelectionAdapter: ProjectSelectionAdapter
    private val mainViewModel: MainViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()
    private var projectList: ArrayList<ProjectsItem> = arrayListOf()
    /**
     * Holds the tapped id until the change succeeds; sessionHelper.selectedProjectId is only
     * written from it in handleSettingResult, so a failed change leaves the session's project as
     * it was.
     */
    private var selectedAppId: Int = Constants.appProjectId

    override fun getUserActionItem() = UserActionItem("Application Selection Screen")

    override fun getReportTag(): String = ApplicationSelectionFragment::class.java.name

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        projectSelectionAdapter = ProjectSelectionAdapter(requireContext(), this)
        binding.recyclerView.adapter = projectSelectionAdapter

        // If the stored JSON is malformed, the exception is only printed and projectList keeps its
        // empty initial value, so the adapter shows no projects.
        try {
            if (sessionHelper.projects.isNotEmpty()) {
                val listType = object : TypeToken<ArrayList<ProjectsItem>>() {}.type
                projectList = Gson().fromJson(sessionHelper.projects, listType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        projectSelectionAdapter.setProjects(projectList)
        projectSelectionAdapter.loadSelectedProject()

        // Both this observer and the login observers use the fragment itself as lifecycle owner,
        // not the view lifecycle.
        settingViewModel.screenProjectResult.observe(this) { handleSettingResult(it) }
        observeLoginData()
    }

    private fun observeLoginData() {
        loginViewModel.loginResult.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // Success carries a pair whose second value must equal "SUCCESS". Any other
                    // value skips the reload, but the adapter is still refreshed afterwards.
                    if (it.data.second == "SUCCESS") {
                        VTSApplication.getInstance().popUpWindow?.resetWindow()
                        VTSApplication.getInstance().popUpWindowV2?.destroy()
                        // The deletes run in a separate IO coroutine that is not awaited, so the
                        // load calls below start without waiting for them to finish.
                        clearParkingAndGeoFenceData()
                        mainViewModel.loadScreenLabelData()
                        mainViewModel.loadGeoFenceData()
                        mainViewModel.loadFilterData()
                        mainViewModel.loadInitialData()
                        loginViewModel.fetchAppRule()
                        mainViewModel.loadUserTooltipLabel()
                        mainViewModel.loadTrakzeeToolTipConfig()
                    }
                }
                is Result.Error -> it.showResultError(requireActivity())
                else -> {}
            }
            // Runs after every login result, whether success, error or other, so the list is
            // reloaded each time.
            projectSelectionAdapter.loadSelectedProject()
        }

        loginViewModel.widgetRightsData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    DashboardWidgetsUtility.setDashboardWidgetRights(requireContext(), it.data)
                }
                else -> {}
            }
        }
    }

    private fun handleSettingResult(result: Result<Any>?) {
        result?.let {
            when (result) {
                is Result.Success -> {
                    hideProgress()
                    // Cookies are cleared and the new project id is stored before doLogin, so the
                    // new login starts from the updated session values.
                    MyRetrofit.clearCookies()
                    sessionHelper.selectedProjectId = selectedAppId
                    loginViewModel.doLogin(
                        sessionHelper.getUserName(),
                        sessionHelper.getPassword(),
                        utility
                    )
                    clearNavigation()
                    // The LiveData belongs to the activity and would replay this Success to a new
                    // observer, which would start another login. Setting it to null prevents that,
                    // because null is skipped by result?.let.
                    settingViewModel.screenProjectResult.value = null
                }
                is Result.Error -> {
                    hideProgress()
                    result.showResultError(requireActivity())
                }
                else -> {}
            }
        }
    }

    private fun clearParkingAndGeoFenceData() {
        CoroutineScope(Dispatchers.IO).launch {
            database.geofenceDetailDao().deleteAll()
            database.geofencePointDao().deleteAll()
        }
    }

    override fun onProjectSelected(appId: Int, appName: String) {
        // Tapping the project that is already active does nothing.
        if (sessionHelper.selectedProjectId != appId) {
            if (isNetworkAvailable()) {
                setProgressVisible(true)
                selectedAppId = appId
                // userId is a string converted with toInt, which throws if it is not numeric.
                settingViewModel.changeScreenProject(sessionHelper.userId.toInt(), selectedAppId)
                clearNavigation()
                // Analytics property for the chosen application
                logFirebaseEvent(
                    "settings_select_app",
                    when (selectedAppId) {
                        37 -> "settings_trakzee_premium"
                        48 -> "settings_trakzee_lite"
                        49 -> "settings_trakzee_standard"
                        else -> "settings_trakzee_premium"
                    }
                )
            } else {
                // Offline, nothing is sent to the server: the adapter is reloaded and the user is
                // asked to enable the network.
                projectSelectionAdapter.loadSelectedProject()
                requestNetworkEnable()
            }
        }
    }
}
