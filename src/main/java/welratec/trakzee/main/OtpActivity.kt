/*
 * Collects the one-time password and opens home once it is accepted. onCreate reads the extras,
 * wires the buttons, starts a 30-second resend countdown and subscribes to four view model
 * streams. submitOtp validates the input and picks one of two verification calls, depending on
 * whether a user name was passed. Success ends in openHome, which marks the session logged in and
 * replaces this screen with home. Failures come back through showOtpError, which clears the field
 * and re-enables submit.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.database.UserLoginDatabase
import welratec.trakzee.databinding.ActivityOtpBinding
import welratec.trakzee.extension.countDownTimer
import welratec.trakzee.extra.DashboardWidgetsUtility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.viewmodel.performOtpVerification
import welratec.trakzee.widget.BaseActivity

/**
 * Asks for the OTP that the server sent after the user name and password were accepted.
 * Started by LoginActivity in two ways: with "userName"/"password" extras when the account must
 * log in with an OTP (the OTP login creates the session), or without them when a session was
 * created and the server still wants the OTP checked. Either way home opens once it is accepted.
 */
class OtpActivity : BaseActivity<ActivityOtpBinding>(ActivityOtpBinding::inflate) {

    private lateinit var loginViewModel: LoginViewModel
    private var userName: String? = null
    private var password = ""
    private var rememberMe = false
    private var timer: CountDownTimer? = null

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("OTP Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        userName = intent.getStringExtra("userName")
        password = intent.getStringExtra("password") ?: ""
        rememberMe = intent.getBooleanExtra("rememberMe", false)

        binding.titleText.text = getString(R.string.enter_otp)
        binding.subtitleText.text = sessionHelper.getAuthenticationVia()
        binding.errorText.visibility = View.GONE
        binding.backButton.setOnClickListener { backToLogin() }
        binding.submitButton.setOnClickListener { submitOtp() }
        binding.otpView.setOtpCompletionListener { submitOtp() }
        binding.resendText.setOnClickListener {
            loginViewModel.resendOtp()
            startResendTimer()
        }
        startResendTimer()
        observeResults()
    }

    private fun submitOtp() {
        val otp = binding.otpView.text.toString().trim()
        // The code must have exactly the session's OTP length and must parse as an Int. For
        // example, with a length of 6, "12a456" and "12345" are both refused with a toast.
        if (otp.length != sessionHelper.getOtpLength() || otp.toIntOrNull() == null) {
            showShortToast(getString(R.string.please_enter_otp))
            return
        }
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        binding.errorText.visibility = View.GONE
        // Submit stays disabled until showOtpError or openHome runs. This keeps a tap on the
        // button and the completion listener from sending the same code twice.
        binding.submitButton.isEnabled = false
        showProgressHud()
        val name = userName
        // When a user name is present, the OTP itself performs the login with the passed
        // credentials. When it is absent, a session already exists and only the code is checked.
        if (name != null) {
            loginViewModel.authenticateOtp(otp.toInt(), name, password, utility)
        } else {
            loginViewModel.performOtpVerification(otp.toInt())
        }
    }

    private fun observeResults() {
        loginViewModel.loginResult.observe(this) { result ->
            if (result is Result.Success) {
                // The pair's second value is the server's status string. This branch does not open
                // home; home opens from the OTP-verification or widget-rights observers.
                when (result.data.second) {
                    "SUCCESS" -> {
                        val data = result.data.first.data
                        if (rememberMe && !data.isNullOrEmpty()) {
                            // Stores the first record's username with the password typed at login.
                            // The !! throws if that username is null.
                            UserLoginDatabase(this).saveUser(data[0].username!!, password)
                        }
                    }
                    else -> showOtpError(result.data.first.message)
                }
            } else if (result is Result.Error) {
                showOtpError(result.exception.message)
            }
        }
        loginViewModel.otpVerificationData.observe(this) { result ->
            if (result is Result.Success) {
                openHome()
            } else if (result is Result.Error) {
                showOtpError(result.exception.message)
            }
        }
        // Home opens whether or not the widget rights loaded; the rights are stored only on
        // success.
        loginViewModel.widgetRightsData.observe(this) { result ->
            if (result is Result.Success) {
                DashboardWidgetsUtility.setDashboardWidgetRights(this, result.data)
            }
            openHome()
        }
        loginViewModel.resendOtpData.observe(this) { result ->
            if (result is Result.Error) showOtpError(result.exception.message)
        }
    }

    private fun showOtpError(message: String?) {
        hideProgressHud()
        binding.submitButton.isEnabled = true
        binding.otpView.setText("")
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    /**
     * The view model's token is passed as home's warningMessage, and home shows it in an alert
     * when it is not empty.
     */
    private fun openHome() {
        hideProgressHud()
        sessionHelper.setLoggedIn(true)
        startActivity(
            Intent(this, BottomNavigationActivity::class.java)
                .putExtra("warningMessage", loginViewModel.token)
        )
        finish()
    }

    private fun startResendTimer() {
        timer?.cancel()
        binding.resendText.isEnabled = false
        // Counts down 30000 ms, showing whole seconds left on each tick (29999 ms shows as 29).
        // When it finishes, the resend link is relabelled and enabled again.
        timer = countDownTimer(30000L, { millisUntilFinished ->
            binding.timerText.text = (millisUntilFinished / 1000).toString()
        }, {
            binding.timerText.text = ""
            binding.resendText.text = getString(R.string.resend_otp)
            binding.resendText.isEnabled = true
        }).start()
    }

    private fun backToLogin() {
        openActivity(LoginActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
