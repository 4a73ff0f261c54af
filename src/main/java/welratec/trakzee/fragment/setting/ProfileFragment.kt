/*
 * Builds the profile screen and runs the account actions offered on it. Stored projects and app
 * rules are read first and decide which rows are shown. Each row tap goes through handleClick,
 * which navigates, opens a dialog or starts a request. Replies from the view models come back
 * through LiveData observers registered in onViewReady, and each observer hides progress before
 * acting on the result. Logout and disconnect go from showConfirmDialog to callLogout. Its network
 * reply clears caches, workers and database tables, then starts the next activity and finishes
 * this one.
 */
package welratec.trakzee.fragment.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.database.UserLoginDatabase
import welratec.trakzee.databinding.FragmentProfileBinding
import welratec.trakzee.dialog.ChangePasswordBottomSheet
import welratec.trakzee.extension.clearImageCache
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.notification.NotificationUtils
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class ProfileFragment : BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    companion object

    /**
     * Filled from the JSON in sessionHelper.projects during onViewReady. It stays empty when that
     * string is empty or cannot be parsed. Its size decides whether project switching is offered.
     */
    private var projects = ArrayList<ProjectsItem>()
    /**
     * Created in onViewReady. The selection callback, handleClick and the languageResult observer
     * all use it, so none of them may run before onViewReady.
     */
    private lateinit var changeLanguageDialog: SingleSelectionDialog
    private val settingViewModel: SettingViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Written by two sources: the Room observer and a successful language list request. Whichever
     * emits last replaces the list.
     */
    private var languages = ArrayList<LanguageItem>()
    /**
     * The code preselected in the language dialog. It holds "en" only until onViewReady loads the
     * stored language.
     */
    private var languageCode = "en"
    override fun getUserActionItem() = UserActionItem("Profile Screen")
    override fun getReportTag(): String = "Profile"
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.profile))
        changeLanguageDialog =
            SingleSelectionDialog(requireActivity(), R.style.e)
        changeLanguageDialog.setDialogTitle(getString(R.string.change_language))
        languageCode = sessionHelper.getAppLanguage()
        try {
            // A parse exception is caught, leaving the list empty, so the screen then behaves as
            // if there were at most one project.
            if (sessionHelper.projects.length > 0) projects = Gson().fromJson(
                sessionHelper.projects,
                object : TypeToken<ArrayList<ProjectsItem?>?>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With zero or one project there is nothing to switch to, so the row and its divider are
        // hidden; two or more projects show them.
        if (projects.size <= 1) {
            binding.switchMapRootLayout.visibility = View.GONE
            binding.view3.visibility = View.GONE
        } else {
            binding.switchMapRootLayout.visibility = View.VISIBLE
            binding.view3.visibility = View.VISIBLE
        }

        binding.group2.visibility =
            if (sessionHelper.getAppRule().isShowStartupScreen) View.VISIBLE else View.GONE

        binding.versionDisplay.text = sessionHelper.getUserName()
        if (sessionHelper.isDemoUser) {
            binding.group1.visibility = View.GONE
        }

        // Reading selectedProjectName also sets imageView11's visibility, so this line needs
        // binding to be ready.
        binding.textWebLink.text = selectedProjectName
        // The listener is attached under the same condition that made the row visible, so a hidden
        // row never gets a handler.
        if (projects.size > 1) {
            binding.view24.setOnClickListener(::handleClick)
        }
        if (utility.isCustomBuild(requireContext())) {
            binding.rlNotification.visibility = View.VISIBLE
            binding.view29.setOnClickListener(::handleClick)
        }

        observeDeleteAccountData()
        observePrivacyPolicyData()
        observeLanguageData()
        // checkId is matched against googlecode, the id given to each SpinnerItem in
        // showLanguageDialog. If nothing matches, nothing happens and the dialog stays open.
        // Choosing the current language, or choosing while offline, only closes the dialog.
        changeLanguageDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                languages.firstOrNull {
                    it.googlecode == checkId
                }?.let { selectedLanguage ->
                    if (languageCode == selectedLanguage.googlecode || !isNetworkAvailable()) {
                        changeLanguageDialog.dismiss()
                        return
                    }
                    // The field changes here, before the request. sessionHelper.languageCode is written
                    // only when languageResult succeeds.
                    languageCode = selectedLanguage.googlecode
                    settingViewModel.setLanguage(
                        id = selectedLanguage.id,
                        code = selectedLanguage.code
                    )
                    clearNavigation()
                }
            }
        })

        binding.view31.setOnClickListener(::handleClick)
        binding.view33.setOnClickListener(::handleClick)
        binding.view32.setOnClickListener(::handleClick)
        binding.view37.setOnClickListener(::handleClick)
        binding.view23.setOnClickListener(::handleClick)
        binding.view36.setOnClickListener(::handleClick)
        binding.view26.setOnClickListener(::handleClick)
        binding.view38.setOnClickListener(::handleClick)
        binding.view35.setOnClickListener(::handleClick)
        binding.view27.setOnClickListener(::handleClick)
        binding.rlChart.setOnClickListener(::handleClick)
        binding.view25.setOnClickListener(::handleClick)
        if ("exampleapp".equals("Waste", true)) {
            binding.group3.visibility = View.GONE
        } else {
            binding.group3.visibility = View.VISIBLE
        }
        binding.switchMap.isChecked = sessionHelper.isNotificationEnabled
        // Saves the flag first, then recomputes branchData from hasWidgetAccess, so observers of
        // branchData see the new setting.
        binding.switchMap.setOnCheckedChangeListener { buttonView, isChecked ->
            sessionHelper.setNotificationEnabled(isChecked)
            mainViewModel.branchData.value = mainViewModel.hasWidgetAccess()
        }
        binding.rlChart.visibility =
            if (sessionHelper.getAppRule().showDeleteButton) View.VISIBLE else View.GONE
    }

    /**
     * Taps only act while this fragment's destination is the current one. A second tap that
     * arrives after an earlier one has already navigated away is dropped, so no navigate call runs
     * from another destination.
     */
    private fun handleClick(view: View) {
        if (findNavController().currentDestination?.id != R.id.iy) {
            return
        }
        when (view.id) {
            R.id.rs0 -> findNavController().navigate(R.id.K)

            // Disconnect passes false and logout passes true. The flag later picks the cleanup
            // branch and the activity to open in callLogout.
            R.id.Ct0 -> {
                showConfirmDialog(
                    getString(R.string.disconnect),
                    getString(R.string.are_you_want_to_dicconnect),
                    false
                )
            }

            R.id.jx0 -> showConfirmDialog(
                getString(R.string.log_out),
                getString(R.string.are_you_sure_want_to_log_out), true
            )

            R.id.mv0 -> findNavController().navigate(R.id.M)
            R.id.Yu0 -> findNavController().navigate(R.id.L)
            R.id.rw0 -> findNavController().navigate(R.id.N)
            R.id.ax0 -> findNavController().navigate(R.id.J)
            R.id.fw0 -> {
                shareApp()
                logFirebaseEvent(
                    "settings_profile",
                    "settings_share_app"
                )
            }

            R.id.dx0 -> {
                ChangePasswordBottomSheet(true).show(
                    childFragmentManager,
                    "ChangePassword"
                )
            }

            // A cached list opens the dialog at once. Otherwise the list is requested, and the
            // languageListResult observer opens the dialog when it arrives.
            R.id.ct0 -> {
                if (languages.isNotEmpty()) {
                    showLanguageDialog()
                    return
                }
                settingViewModel.getLanguageList()
                clearNavigation()
            }

            // Only confirmation is asked here; the request starts in onPositiveClick and its
            // outcome is handled by observeDeleteAccountData.
            R.id.rt -> showDeleteAccountDialog(
                getString(R.string.delete_account),
                getString(R.string.S7)
            )

            // The URL comes back through privacyPolicyData and is opened by
            // observePrivacyPolicyData.
            R.id.Gv0 -> {
                loginViewModel.fetchPrivacyPolicy()
                clearNavigation()
            }

            R.id.qt0 -> findNavController().navigate(R.id.O)
        }
    }

    /**
     * States other than Success and Error fall into the empty branch and are ignored once progress
     * is hidden.
     */
    private fun observeDeleteAccountData() {

        settingViewModel.deleteAccountResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The data is cast to String, so the view model must deliver the server
                    // message as a String for this branch.
                    showToast(result.data as String)
                    sessionHelper.logout()
                    MyRetrofit.resetRetrofit()
                    // The host activity is finished before LoginActivity is opened, so back
                    // navigation cannot return to this signed-out screen.
                    requireActivity().finish()
                    openActivity(LoginActivity::class.java)
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }

                else -> {

                }
            }
        }

    }

    private fun observePrivacyPolicyData() {
        // Null values are skipped before hideProgress, so a null emission leaves the progress
        // state unchanged.
        loginViewModel.privacyPolicyData.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // One scheme object is given to both the dark and light modes, so the toolbar
                    // keeps the same color whatever the system theme.
                    val builder = CustomTabsIntent.Builder()
                    val defaultColors = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.C6
                            )
                        )
                        .build()

                    builder.setColorSchemeParams(
                        CustomTabsIntent.COLOR_SCHEME_DARK,
                        defaultColors
                    )
                    builder.setColorSchemeParams(
                        CustomTabsIntent.COLOR_SCHEME_LIGHT,
                        defaultColors
                    )
                    openUrlInChrome(
                        requireActivity(),
                        builder.build(),
                        Uri.parse(result.data)
                    )
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }

                else -> {}
            }
        }
    }

    /**
     * Setting the package on the intent limits launchUrl to the browser package named here instead
     * of letting the system choose a handler.
     */
    private fun openUrlInChrome(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        url: Uri
    ) {
        val packageName = "com.android.chrome"
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(activity, url)
    }

    private fun observeLanguageData() {

        // Each change to the stored language table replaces the in-memory list. This lets a later
        // tap open the dialog without a request.
        database.languageItemDao().observeAll().observe(viewLifecycleOwner) {
            languages = ArrayList(it)
        }

        settingViewModel.languageListResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            hideProgress()
            when (result) {
                is Result.Success<*> -> {
                    // An unchecked cast: the view model must put an ArrayList of LanguageItem in
                    // this result.
                    languages = result.data as java.util.ArrayList<LanguageItem>
                    showLanguageDialog()
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }

                else -> {}
            }
        }

        // The dialog is dismissed on both outcomes. On success the languageCode chosen before the
        // request is saved and the labels are fetched again. On error languageCode is reloaded
        // from the session, undoing the early change. Example: stored "en", user picks "fr", the
        // request fails, languageCode returns to "en".
        settingViewModel.languageResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            hideProgress()
            changeLanguageDialog.dismiss()
            when (result) {
                is Result.Success -> {
                    sessionHelper.setAppLanguage(languageCode)
                    loginViewModel.fetchUserLabelAndDashboardLabelData()
                    clearNavigation()
                }

                is Result.Error -> {
                    languageCode = sessionHelper.getAppLanguage()
                    result.showResultError(requireActivity())
                }

                else -> {}
            }
        }

    }

    /**
     * Each LanguageItem becomes a SpinnerItem of googlecode and name, so the id passed back to
     * onItemSelected is a googlecode. languageCode marks the checked entry. An empty list shows an
     * empty dialog.
     */
    private fun showLanguageDialog() {
        val languageList = arrayListOf<SpinnerItem>()
        languages.forEach {
            languageList.add(SpinnerItem(it.googlecode, it.name))
        }
        changeLanguageDialog.setItems(languageList, languageCode)
        changeLanguageDialog.show()
    }

    private fun showDeleteAccountDialog(titleString: String, desc: String) {
        // Exceptions thrown while the dialog is built or shown, such as requireContext after
        // detachment, are caught and printed, so the tap then does nothing.
        try {
            DialogUtil.showAlert(
                context = requireContext(), title = titleString,
                message = desc,
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                alertDialogInterface = (object :
                    DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        settingViewModel.deleteAccount()
                        clearNavigation()
                    }

                    override fun onNegativeClick() {}
                }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a network only requestNetworkEnable runs, and no request or cleanup takes place.
     */
    private fun callLogout(goToLogin: Boolean) {
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            remoteService.logout(
                sessionHelper.getDeviceId(),
                sessionHelper.getFcmToken(),
                "VTS",
                "Logout",
                "0",
                "Overview",
                sessionHelper.getSubAction(),
                0,
                sessionHelper.getSsoLoginToken()
            ).enqueue(object : Callback<ApiResult?> {
                override fun onResponse(
                    call: Call<ApiResult?>,
                    response: Response<ApiResult?>
                ) {
                    // Progress is hidden before any branch, so it goes away whether the body is
                    // missing, unsuccessful or successful.
                    setProgressVisible(false)

                    try {
                        // A missing body shows the loading error, and a body with isSuccess false
                        // shows a message. In both cases the local session is left as it is.
                        if (response.body() != null) {
                            if (response.body()!!.isSuccess) {
                                // Local state is cleared only after the server confirms logout:
                                // registry, bitmap and image caches, notifications, geofence
                                // tables, Retrofit instances and marker workers.
                                VTSApplication.getRegistry().clear()
                                VTSApplication.clearBitmapCache()
                                requireContext().clearImageCache()
                                NotificationUtils(requireContext()).cancelAll()
                                clearParkingAndGeoFenceData()
                                MyRetrofit.resetRetrofit()
                                MyRetrofit.reset()
                                WorkManager.getInstance(requireContext())
                                    .cancelAllWorkByTag("Marker_worker")

                                // Logout keeps the saved users and only ends the session.
                                // Disconnect also clears the saved users and all preferences
                                // before opening ServerConnectActivity.
                                if (goToLogin) {
                                    sessionHelper.logout()
                                    openActivity(LoginActivity::class.java)
                                } else {
                                    UserLoginDatabase(requireContext()).clearUsers()
                                    sessionHelper.clearPreferences()
                                    openActivity(ServerConnectActivity::class.java)

                                }
                                if ("exampleclient".equals("sampleclient", true)) {
                                    sessionHelper.setAppLanguage("fr")
                                }
                                // Room's clearAllTables cannot run on the main thread, so it runs
                                // on IO. The scope is not tied to this fragment, so it can finish
                                // after the activity is gone.
                                CoroutineScope(Dispatchers.IO).launch {
                                    database.clearAllTables()
                                }
                                requireActivity().finish()
                            } else {
                                showMessage(getString(R.string.zP))
                            }
                        } else {
                            showLoadingError()
                        }
                    } catch (e: Exception) {
                        // An exception during cleanup, such as requireContext failing once the
                        // fragment is detached, is printed. The analytics event below is still
                        // logged.
                        e.printStackTrace()
                    }
                    // Logged for every response that reaches onResponse, successful or not;
                    // onFailure logs nothing.
                    logFirebaseEvent(
                        "settings_profile",
                        "settings_logout"
                    )
                }

                override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                    setProgressVisible(false)
                    // Only errors that are not HttpException show the loading error; other
                    // failures, such as a lost connection, do.
                    if (t !is HttpException) {
                        showLoadingError()
                    }
                }
            })
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Deletes geofence details and points on IO in a scope not tied to the fragment, so callers do
     * not wait for it.
     */
    private fun clearParkingAndGeoFenceData() {
        CoroutineScope(Dispatchers.IO).launch {
            database.geofenceDetailDao().deleteAll()
            database.geofencePointDao().deleteAll()
        }
    }

    /**
     * Scans every project and keeps the last one whose id equals the selected id. It returns an
     * empty string when none matches or the list is empty.
     */
    private val selectedProjectName: String
        get() {
            var name = ""
            if (projects.size > 1) {
                binding.imageView11.visibility = View.VISIBLE
            } else {
                binding.imageView11.visibility = View.GONE
            }
            for (project in projects) {
                if (project.projectId == sessionHelper.selectedProjectId) name = project.name
            }
            return name
        }

    /**
     * goToLogin is passed through unchanged to callLogout; pressing no does nothing.
     */
    private fun showConfirmDialog(titleString: String, desc: String, goToLogin: Boolean) {
        try {
            DialogUtil.showAlert(context = requireContext(), title = titleString,
                message = desc,
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                alertDialogInterface = (object :
                    DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        callLogout(goToLogin)
                    }

                    override fun onNegativeClick() {}
                }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the app's store listing link as plain text through a system chooser; any exception
     * while starting it is caught and printed.
     */
    private fun shareApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.tracking.exampleclient"
            )
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
