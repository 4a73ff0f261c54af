package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySsoLoginBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DashboardWidgetsUtility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Single sign-on: shows the identity provider's page ("login_redirect_url", from getSSOLogin) and
 * waits for it to redirect back with the session token ("token") and the user name ("user_name").
 * The token is stored as the SSO token that doLogin sends, the login runs as LoginActivity's does,
 * and home opens once the widget rights are in.
 */
class SSOLoginActivity : BaseActivity<ActivitySsoLoginBinding>(ActivitySsoLoginBinding::inflate) {

    private val loginViewModel: LoginViewModel by viewModels()

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("SSO Login Screen")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val token = request.url.getQueryParameter("token") ?: return false
                sessionHelper.setSsoLoginToken(token)
                showProgressHud()
                loginViewModel.doLogin(request.url.getQueryParameter("user_name") ?: "", "", utility)
                return true
            }
        }

        loginViewModel.loginResult.observe(this) { result ->
            if (result is Result.Error) {
                hideProgressHud()
                result.showResultError(this)
                finish()
            }
        }
        loginViewModel.widgetRightsData.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                DashboardWidgetsUtility.setDashboardWidgetRights(this, result.data)
            }
            sessionHelper.setLoggedIn(true)
            startActivity(
                Intent(this, BottomNavigationActivity::class.java)
                    .putExtra("warningMessage", loginViewModel.token)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finish()
        }

        binding.webView.loadUrl(intent.getStringExtra("login_redirect_url") ?: "")
    }
}
