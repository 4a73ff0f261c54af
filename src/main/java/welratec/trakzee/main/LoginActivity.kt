/*
 * Runs the sign-in screen. It shows or hides the password form and the SSO button based on the
 * stored login type, then validates the typed credentials and passes them to LoginViewModel. It
 * observes the view model's LiveData results to save remembered users, show block or update
 * dialogs, or move on to the OTP, SSO or main screen. A password login takes two steps: onClick
 * asks for the authentication type, and only a SUCCESS without OTP in that observer calls doLogin.
 * The userName and password fields carry the values trimmed at click time between those steps.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.AutoCompleteTextAdapter
import welratec.trakzee.adapter.AutoCorrectItem
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.database.UserLoginDatabase
import welratec.trakzee.databinding.ActivityLoginBinding
import welratec.trakzee.databinding.DialgoForgotPasswordBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DashboardWidgetsUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.widget.BaseActivity
import android.view.WindowManager
import android.content.Context

public class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate), View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Holds remembered usernames with their passwords. It is read once to fill the autocomplete
     * list and written when a login succeeds with the remember checkbox ticked.
     */
    private lateinit var userDatabase: UserLoginDatabase
    /**
     * Trimmed credentials captured in onClick. The authentication-type observer reuses them for
     * doLogin or the OTP screen. They are empty until the first click.
     */
    private var userName = ""
    private var password = ""
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Assigned only in showForgotPasswordDialog. Its buttons and sendForgotPassword use it after
     * that point, so they cannot run before the dialog exists.
     */
    private lateinit var forgotPasswordDialog: AlertDialog


    public fun initViews() {
        // Must be created before observeLoginData, which runs at the end of this method and
        // subscribes to this view model's LiveData.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Edge-to-edge layout with a transparent status bar for these flavors
        if ("flavorone".equals("flavortwo", true) || "flavorone".equals("flavorthree", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.window.setDecorFitsSystemWindows(false)
            } else {
                this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }

            this.utility.setStatusBarColor2(this, android.R.color.transparent)
        } else {
            this.utility.setStatusBarColor2(this, R.color.F2)
        }

        if ("flavorone".equals("flavorfour", true)) {
            this.sessionHelper.setAppLanguage("fr")
        }

        val application = VTSApplication
        // Each time this screen is built, the application registry and bitmap cache are emptied,
        // dropping anything cached before it was shown.
        application.getRegistry().clear()
        application.clearBitmapCache()
        if ("flavorone".equals("flavorfive", true)) {
            this.binding.thirdTextView.setTextColor(ContextCompat.getColor(this, R.color.o))
        }

        this.binding.firstButton.setOnClickListener(this)
        this.binding.secondButton.setOnClickListener(this)
        this.binding.thirdButton.visibility = if ("flavorsix".equals(
                "flavorseven",
                true
            )
        ) View.GONE else View.VISIBLE
        // The login type picks the controls. "mix" shows the SSO button and the password form,
        // "sso" shows only the SSO button, and any other value, null included, shows only the
        // password form.
        val authenticationType = this.sessionHelper.getLoginType()
        if (authenticationType == "mix") {
            this.binding.secondButton.visibility = View.VISIBLE
            this.binding.firstGroup.visibility = View.VISIBLE
        } else if (authenticationType == "sso") {
            this.binding.secondButton.visibility = View.VISIBLE
            this.binding.firstGroup.visibility = View.GONE
        } else {
            this.binding.secondButton.visibility = View.GONE
            this.binding.firstGroup.visibility = View.VISIBLE
        }

        this.binding.thirdButton.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }

        this.userDatabase = UserLoginDatabase(this)
        val adapter = AutoCompleteTextAdapter(this)
        // Suggestions come from users saved with the remember checkbox. Picking one calls
        // onItemClick, which fills both fields.
        adapter.setModels(this.userDatabase.users)
        this.binding.autoCompleteTextView.setAdapter(adapter)
        // Typed or pasted usernames pass the utility's blocked-character filter and are cut to at
        // most 50 characters.
        this.binding.autoCompleteTextView.filters = arrayOf<InputFilter>(
            this.utility.createBlockedCharsFilter(), InputFilter.LengthFilter(50)
        )
        this.binding.autoCompleteTextView.onItemClickListener = this
        // Action id 6 is EditorInfo.IME_ACTION_DONE, so pressing done on the keyboard takes the
        // same path as tapping firstButton. Other actions return false and are left to the system.
        this.binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 6) {
                this.binding.firstButton.performClick()
                true
            } else {
                false
            }
        }
        // Each field gets its own watcher, but every watcher checks both fields, so the button
        // reflects the pair whichever field changed.
        this.binding.autoCompleteTextView.addTextChangedListener(CustomTextWatcher())
        this.binding.passwordEditText.addTextChangedListener(CustomTextWatcher())
        // Shows the device IMEI with an option to copy it
        this.binding.imageButton.setOnClickListener {
            this.showAlertDialog(
                getString(R.string.UP),
                this.sessionHelper.getDeviceId()
            )
        }
        this.binding.textView.setOnClickListener {
            this.showForgotPasswordDialog()
        }

        // Both server labels appear only on custom builds. Tapping the bold one logs out, resets
        // MyRetrofit, opens server selection and finishes this screen, so back does not return
        // here.
        this.binding.sixthTextView.visibility = if (Utility(this).isCustomBuild(this)) View.VISIBLE else View.GONE
        this.binding.fifthTextView.visibility = if (Utility(this).isCustomBuild(this)) View.VISIBLE else View.GONE
        this.binding.sixthTextView.text = getString(R.string.XR)
        // With an empty stored connectedTo text, the label is built from the sb string, " to " and
        // the server name; a server named Main gives "<sb> to Main".
        this.binding.fifthTextView.text = if (this.sessionHelper.getConnectedTo() == "") getString(R.string.sb) + " to " + this.sessionHelper.getServerName() else this.sessionHelper.getConnectedTo()
        this.binding.sixthTextView.typeface = Typeface.DEFAULT_BOLD
        this.binding.sixthTextView.setOnClickListener(View.OnClickListener {
            this.sessionHelper.logout()
            MyRetrofit.reset()
            this.openActivity(ServerConnectActivity::class.java)
            this@LoginActivity.finish()
        })
        // The second group is hidden when the eb string equals "---" in any letter case. Otherwise
        // its two labels get the PE and eb strings.
        if (getString(R.string.eb).equals("---", true)) {
            this.binding.secondGroup.visibility = View.GONE
        } else {
            this.binding.secondGroup.visibility = View.VISIBLE
            this.binding.firstTextView.text = getString(R.string.PE)
            this.binding.secondTextView.text =
                getString(R.string.eb)
        }

        this.observeLoginData()
    }

    private fun observeLoginData() {
        // The login button is re-enabled for every result. On Error the fields are then cleared,
        // and the text watchers disable the button again because both fields are empty.
        this.loginViewModel.loginResult.observe(this) { result ->
            this.binding.firstButton.isEnabled =
                true
            if (result is Result.Success) {
                val container = result.data
                val second = container.second
                // Only SUCCESS, BLOCK and UPDATE are handled; any other value does nothing.
                // SUCCESS itself neither navigates nor hides progress here.
                when (second) {
                    "SUCCESS" -> {
                        // With remember ticked, the first returned user's username is saved
                        // together with the raw password field text, not the trimmed password
                        // field.
                        if (this.binding.checkBox.isChecked) {
                            val data = container.first.data
                            if (data != null) {
                                this.userDatabase.saveUser(
                                    data[0].username!!,
                                    this.binding.passwordEditText.text.toString()
                                )
                            }
                        }
                    }
                    "BLOCK" -> {
                        // If the title, message or button text is missing, the block dialog is
                        // skipped and the observer returns with progress already hidden.
                        hideProgress()
                        val title = container.first.title
                        if (title == null) return@observe
                        val message = container.first.message
                        if (message == null) return@observe
                        val exitBtnText = container.first.exitBtnText
                        if (exitBtnText == null) return@observe
                        DialogUtil.showSingleButtonAlert(
                            this, title, message, exitBtnText, false,
                            (LoginBlockDialogListener(this))
                        )
                    }
                    "UPDATE" -> {
                        // Works like BLOCK but uses the update button text and
                        // LoginUpdateDialogListener. A missing field skips the dialog.
                        hideProgress()
                        val title = container.first.title
                        if (title == null) return@observe
                        val message = container.first.message
                        if (message == null) return@observe
                        val updateBtnText = container.first.updateBtnText
                        if (updateBtnText == null) return@observe
                        DialogUtil.showSingleButtonAlert(
                            this, title, message, updateBtnText, false,
                            (LoginUpdateDialogListener(this))
                        )
                    }
                }
            } else if (result is Result.Error) {
                this.binding.passwordEditText.setText("")
                this.binding.autoCompleteTextView.setText("")
                this.hideProgress()
                result.showResultError(this)
            }
        }

        // Widget rights are stored only on Success. The screen still moves on and finishes after
        // an Error.
        this.loginViewModel.widgetRightsData.observe(this) { result ->
            this.hideProgress()
            if (result is Result.Success) {
                DashboardWidgetsUtility.setDashboardWidgetRights(this, result.data)
            }

            val intent: Intent
            // A session that needs OTP goes to OtpActivity without being marked logged in.
            // Otherwise the session is marked logged in and the view model's token travels as the
            // warningMessage extra.
            if (this.sessionHelper.isVerifyOtp()) {
                intent = Intent(this, OtpActivity::class.java)
            } else {
                this.sessionHelper.setLoggedIn(true)
                intent = Intent(this, BottomNavigationActivity::class.java)
                intent.putExtra("warningMessage", this.loginViewModel.token)
            }

            this.startActivity(intent)
            this.finish()
        }

        // First step of a password login; it answers the getAuthenticationType call made in
        // onClick.
        this.loginViewModel.authenticationTypeData.observe(this) { result ->
            this.hideProgress()
            if (result is Result.Success) {
                val data = result.data
                when (data.result) {
                    "BLOCK" -> {
                        this.hideProgress()
                        DialogUtil.showSingleButtonAlert(
                            this,
                            data.title,
                            data.message,
                            data.exitBtnText,
                            false,
                            AuthBlockDialogListener(this)
                        )
                    }

                    "SUCCESS" -> {
                        // OTP logins skip doLogin here. The credentials and the remember flag go
                        // to OtpActivity, and the user id, OTP length and authenticationVia are
                        // stored in the session before it starts.
                        if (data.isVerifyOtp) {
                            val intent = Intent(
                                this,
                                OtpActivity::class.java
                            )
                            intent.putExtra("userName", this.userName)
                            intent.putExtra("password", this.password)
                            intent.putExtra("rememberMe", this.binding.checkBox.isChecked)
                            this.sessionHelper.setUserId(data.userId)
                            this.sessionHelper.setOtpLength(data.otpLength)
                            this.sessionHelper.setAuthenticationVia(data.authenticationVia)

                            this.startActivity(intent)
                            this.finish()
                        } else if (this.isNetworkAvailable()) {
                            Utility.hideKeyboard(this.applicationContext, this.binding.autoCompleteTextView)
                            this.loginViewModel.doLogin(this.userName, this.password, this.utility)
                            this.hideProgressHud()
                        } else {
                            this.openNetworkSettings()
                        }
                    }

                    "UPDATE" -> {
                        this.hideProgress()
                        DialogUtil.showSingleButtonAlert(
                            this,
                            data.title,
                            data.message,
                            data.updateBtnText,
                            false,
                            AuthUpdateDialogListener(this)
                        )
                    }
                }
            } else if (result is Result.Error) {
                // A failure clears both fields, which disables the login button through the
                // watchers.
                this.binding.passwordEditText.setText("")
                this.binding.autoCompleteTextView.setText("")
                this.hideProgress()
                result.showResultError(this)
            }
        }


        // The redirect URL from fetchSSOLogin opens SSOLoginActivity. This screen is not finished,
        // so back returns here.
        this.loginViewModel.ssoLoginData.observe(this) { result ->
            this.hideProgress()
            if (result is Result.Success) {
                startActivity(
                    Intent(this, SSOLoginActivity::class.java)
                        .putExtra("login_redirect_url", result.data)
                )
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }
    }

    /**
     * Calls the API directly rather than through the view model, sending the username and the
     * selected project id as JSON fields. Work runs on the IO scheduler and the result is handled
     * on the main thread.
     */
    private fun sendForgotPassword(userName: String) {
        this.showProgress(true)
        this.apiService.forgotPassword(
            BaseParameter.toJsonObject(
                Pair("user_name", userName),
                Pair("project_id", this.sessionHelper.selectedProjectId)
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    this@LoginActivity.showProgress(false)
                    // The dialog closes only when the response reports success, but the response
                    // message is toasted either way.
                    if (response.isSuccess) {
                        this@LoginActivity.forgotPasswordDialog.dismiss()
                    }
                    this@LoginActivity.showShortToast(response.message)
                }
            })
    }

    /**
     * The copy button copies the session device id again rather than mCurrentIMEI. The one caller
     * in this class passes that same value.
     */
    private fun showAlertDialog(title: String, mCurrentIMEI: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(mCurrentIMEI)
        builder.setPositiveButton(
            getString(R.string.Sb)
        ) { _, _ ->
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("imeiNo", this.sessionHelper.getDeviceId())
            clipboard.setPrimaryClip(clip)
            this.showShortToast(getString(R.string.Rb))
        }
        builder.show()
    }

    private fun showForgotPasswordDialog() {
        // A new dialog and binding are built on every tap. With setCancelable(false), only cancel
        // or a successful submit closes the dialog.
        val builder = CustomAlertDialogBuilder(this, R.style.g)
        val dialgoForgotPasswordBinding = DialgoForgotPasswordBinding.inflate(layoutInflater)

        builder.setView(dialgoForgotPasswordBinding.root)
        builder.setTitle(getString(R.string.em))
        builder.setCancelable(false)
        dialgoForgotPasswordBinding.cancelButton.setOnClickListener(View.OnClickListener { this.forgotPasswordDialog.dismiss() })
        dialgoForgotPasswordBinding.submitButton.setOnClickListener(View.OnClickListener {
            // An empty field shows the Li toast, the same one onClick uses for an empty username.
            // The check uses raw length, so a field of spaces passes and is sent trimmed to an
            // empty string.
            if (dialgoForgotPasswordBinding.passwordInput.length() == 0) {
                this.showShortToast(getString(R.string.Li))
            } else if (this.isNetworkAvailable()) {
                val username = dialgoForgotPasswordBinding.passwordInput.text.toString().trim { it <= ' ' }
                this.sendForgotPassword(username)
            } else {
                this.openNetworkSettings()
            }
        })
        // Assigned before show, so the button listeners above find it set when they are clicked.
        this.forgotPasswordDialog = builder.create()
        this.forgotPasswordDialog.show()
    }

    public override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Login Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initViews()
    }


    @SuppressLint("CheckResult")
    public override fun onClick(clickedView: View) {
        val viewId = clickedView.id
        // The Q3 view starts the password login. Any id other than Q3 or f3 returns at once.
        if (viewId == R.id.Q3) {
            // The button is disabled before validation. The early returns below leave it off until
            // a text change or a login result enables it again.
            this.binding.firstButton.isEnabled = false
            if (!this.sessionHelper.hasActivationKey()) return
            // trim with it <= ' ' strips leading and trailing spaces and control characters, so "
            // bob " becomes "bob".
            this.userName = this.binding.autoCompleteTextView.text.toString().trim { it <= ' ' }
            this.password = this.binding.passwordEditText.text!!.toString().trim { it <= ' ' }
            // The checks run in order: both fields empty, then username empty, then password
            // empty, each with its own toast.
            if (this.userName == "" && this.password == "") {
                this.showShortToast(getString(R.string.Mi))
                return
            } else if (this.userName == "") {
                this.showShortToast(getString(R.string.Li))
                return
            } else if (this.password == "") {
                this.showShortToast(getString(R.string.ki))
                return
            } else {
                if (this.isNetworkAvailable()) {
                    Utility.hideKeyboard(this.applicationContext, this.binding.autoCompleteTextView)
                    // Only the authentication type is requested here; the actual login follows in
                    // the authenticationTypeData observer.
                    this.loginViewModel.getAuthenticationType(this.userName, this.password)
                    this.hideProgressHud()
                    return
                }
            }
        } else {
            // The f3 view starts SSO with just the trimmed username. The password field is not
            // read.
            if (viewId != R.id.f3) return
            if (this.isNetworkAvailable()) {
                Utility.hideKeyboard(this.applicationContext, this.binding.autoCompleteTextView)
                this.userName = this.binding.autoCompleteTextView.text.toString().trim { it <= ' ' }
                this.loginViewModel.fetchSSOLogin(this.userName)
                this.hideProgressHud()
                return
            }
        }
        // Reached only when the chosen request needed the network and none was available.
        this.openNetworkSettings()
    }


    /**
     * i is the adapter position. Its AutoCorrectItem holds a saved username and password, and
     * filling both fields fires the watchers, which can enable the login button.
     */
    public override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, j: Long) {
        val item = adapterView.adapter.getItem(i) as AutoCorrectItem
        this.binding.passwordEditText.setText(item.password)
        this.binding.autoCompleteTextView.setText(item.userName)
    }

    inner class CustomTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Uses untrimmed text, so a field of only spaces enables the button, and onClick then
            // rejects it after trimming.
            binding.firstButton.isEnabled = !(binding.autoCompleteTextView.text.toString().isEmpty() || binding.passwordEditText.text.toString().isEmpty())
        }
    }
}
