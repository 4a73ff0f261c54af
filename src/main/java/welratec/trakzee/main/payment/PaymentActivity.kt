/*
 * Hosts the payment screens in a navigation graph whose start screen is picked from the session's
 * user level, and has the view model load the matching data. Back presses go to fragment callbacks
 * first. With none enabled and an expired payment, a dialog offers exit or logout. A confirmed
 * logout calls the server and, only on a SUCCESS status, clears caches, notifications, local
 * tables and Retrofit state, then opens another screen and finishes.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.R
import welratec.trakzee.database.UserLoginDatabase
import welratec.trakzee.databinding.ActivityPaymentBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.notification.NotificationUtils
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

class PaymentActivity :
    BaseActivity<ActivityPaymentBinding>(ActivityPaymentBinding::inflate) {
    private lateinit var paymentViewModel: PaymentViewModel
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("2818")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        // Any level other than 1 loads admin data here, even though the graph below accepts only
        // levels 1 and 2.
        val userType = sessionHelper.userLevel

        // Load data based on user type
        if (userType == 1) {
            paymentViewModel.loadEricssonPaymentData()
        } else {
            paymentViewModel.loadAdminData()
        }

        // Setup navigation based on user type
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.payment_navigation)

        // Level 1 starts at the payment fragment and level 2 at the admin one. Any other level
        // maps to 0, which marks it as invalid.
        val startDestinationId = when (sessionHelper.userLevel) {
            1 -> R.id.paymentFragment
            2 -> R.id.adminPaymentFragment
            else -> 0
        }

        // For an invalid level a toast is shown and finish() is requested, but the graph is still
        // assigned below. This is because finish() does not stop the rest of onCreate.
        if (startDestinationId != 0) {
            navGraph.setStartDestination(startDestinationId)
        } else {
            showShortToast(getString(R.string.invalid_user_type))
            finish()
        }
        navController.graph = navGraph
    }

    /**
     * Without a network connection no request is sent and the network settings screen opens
     * instead.
     */
    private fun logout(isExit: Boolean) {
        if (isNetworkAvailable()) {
            showProgress(true)
            vtsService.logout(
                sessionHelper.getDeviceId(),
                sessionHelper.getFcmToken(),
                "VTS", "Logout",
                "0", "Overview",
                sessionHelper.getSubAction(), 0, sessionHelper.getSsoLoginToken()
            )
                .enqueue(object : Callback<ApiResult?> {
                    // A transport failure only hides the progress and shows a generic error. The
                    // session and cached data stay untouched.
                    override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                        showProgress(false)
                        showErrorToast()
                    }

                    override fun onResponse(
                        call: Call<ApiResult?>,
                        response: Response<ApiResult?>
                    ) {
                        showProgress(false)
                        try {

                            val result = response.body()
                            if (result != null) {
                                // Any status other than SUCCESS leaves all local state intact and
                                // only reports that logout failed.
                                if (result.status == "SUCCESS") {
                                    // Registry, bitmap cache, notifications, geofence data and
                                    // Retrofit instances are cleared before the next screen opens,
                                    // so it does not start with the previous user's state.
                                    VTSApplication.getRegistry().clear()
                                    VTSApplication.clearBitmapCache()
                                    subscribeAsyncCheck()
                                    NotificationUtils(this@PaymentActivity).cancelAll()
                                    clearParkingAndGeoFenceData()
                                    MyRetrofit.resetRetrofit()
                                    MyRetrofit.reset()
                                    // Exit keeps the stored users and only logs the session out
                                    // before showing login. Otherwise stored users and all
                                    // preferences are wiped and the server connection screen
                                    // opens.
                                    if (isExit) {
                                        sessionHelper.logout()
                                        openActivity(LoginActivity::class.java)
                                    } else {
                                        UserLoginDatabase(this@PaymentActivity).clearUsers()
                                        sessionHelper.clearPreferences()
                                        openActivity(ServerConnectActivity::class.java)
                                    }
                                    // This scope is not tied to the activity, so clearing the
                                    // tables goes on after finish() below.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        appDatabase.clearAllTables()
                                    }
                                    finish()
                                } else {
                                    showShortToast(getString(R.string.logout_failed))
                                }
                            } else {
                                showErrorToast()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The event is recorded for every server response, whatever its status,
                        // but not on transport failure.
                        trackEvent("settings_profile", "settings_logout")
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showExitOrLogoutDialog(
        titleString: String,
        desc: String,
        isExit: Boolean
    ) {
        try {
            // The positive button (log out label) calls logout, and the negative button (exit
            // label) closes every activity in the task through finishAffinity.
            DialogUtil.showAlert(
                this,
                titleString,
                desc,
                getString(R.string.log_out),
                getString(R.string.exit),
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                        finishAffinity()
                    }

                    override fun onPositiveClick() {
                        logout(isExit)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Enabled callbacks, such as those registered by fragments, take the back press before any
        // exit dialog is considered.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else if (sessionHelper.isPaymentExpire()) {
            val title = getString(R.string.alert)
            val desc = "You want to exit or logout ?"
            // The only call passes true, so logging out from this dialog leads to the login
            // screen.
            showExitOrLogoutDialog(title, desc, true)
        } else {
            finish()
        }
    }

    private fun clearParkingAndGeoFenceData() {
        // The deletions run on the IO dispatcher, off the main thread, in a scope that outlives
        // the activity.
        CoroutineScope(Dispatchers.IO).launch {
            appDatabase.geofenceDetailDao().deleteAll()
            appDatabase.geofencePointDao().deleteAll()
        }
    }

    private fun subscribeAsyncCheck() {
        Single.fromCallable { isReady() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun isReady(): Boolean {
        return true
    }
}
