/*
 * Lets a signed-in user change their password through a save item in the toolbar menu. onViewReady
 * masks the three fields, observes SettingViewModel.passwordResult and adds the menu. A save tap
 * runs isFormValid, checks the network and calls changePassword, and the outcome comes back
 * through that observer. On success the session ends and LoginActivity opens, while
 * onCheckedChanged switches all three fields between masked and plain text.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayChangePasswordBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseFragment

class ChangePasswordFragment :
    BaseFragment<LayChangePasswordBinding>(LayChangePasswordBinding::inflate),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Activity-scoped, so passwordResult outlives this fragment's view; this is why the observer
     * resets it to null after handling.
     */
    private val settingViewModel: SettingViewModel by activityViewModels()

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Change Password Screen")
    }

    /**
     * The fields start masked, the same state onCheckedChanged sets when isChecked is false.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        binding.confirmPasswordField.transformationMethod =
            PasswordTransformationMethod.getInstance()
        binding.oldPasswordField.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
        settingViewModel.passwordResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is Result.Error -> {
                        hideProgress()
                        showMessage(result.message)
                    }
                    is Result.Success<*> -> {
                        // Password changed: drop the session and return to login
                        hideProgress()
                        showMessage(getString(R.string.password_changed))
                        // The session and stored cookies are cleared before leaving. Then this
                        // activity is finished and LoginActivity is opened in its place.
                        sessionHelper.logout()
                        MyRetrofit.clearCookies()
                        requireActivity().finish()
                        openActivity(LoginActivity::class.java)
                    }
                    else -> {}
                }
                // LiveData gives its latest value to every new observer. Resetting to null after
                // handling keeps a recreated view from showing the message or logging out again,
                // and the null check above skips that reset value.
                settingViewModel.passwordResult.value = null
            }
        }
        // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed and a
        // recreated view adds its own, instead of stacking a second save item.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_change_password, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // action_save is consumed (returns true) even when validation fails or the network
                // is off. Any other item returns false so other handlers can take it.
                if (menuItem.itemId == R.id.action_save) {
                    if (isFormValid()) {
                        if (isNetworkAvailable()) {
                            settingViewModel.changePassword(
                                oldPassword = binding.oldPasswordField.text.toString(),
                                newPassword = binding.passwordField.text.toString()
                            )
                            clearNavigation()
                        } else {
                            requestNetworkEnable()
                        }
                    }
                    return true
                }
                return false
            }

        }, viewLifecycleOwner)
    }

    override fun getReportTag(): String {
        return LayChangePasswordBinding::class.java.name
    }

    /**
     * Checks run in order and only the first failure is shown. For example, an old password
     * filled, a new password of "abc1" and an empty confirm field give enter_retype_password. Only
     * the old password is trimmed before its empty check, so a new password made only of spaces
     * passes the empty checks. The match compares trimmed text, so "abc " and "abc" match, and the
     * space check then receives the fields themselves.
     */
    private fun isFormValid(): Boolean {
        val message = if (binding.oldPasswordField.text.toString().trim().isEmpty()) {
            R.string.enter_old_password
        } else if (binding.passwordField.text.toString().isEmpty()) {
            R.string.enter_new_password
        } else if (binding.confirmPasswordField.text.toString().isEmpty()) {
            R.string.enter_retype_password
        } else if (binding.passwordField.text.toString()
                .trim() != binding.confirmPasswordField.text.toString()
                .trim()
        ) {
            R.string.password_not_match
        } else if (Utility.containsSpace(binding.passwordField) || Utility.containsSpace(binding.confirmPasswordField)) {
            R.string.password_contains_space
        } else {
            // Success returns here, so the message lines below run only when a check fails.
            return true
        }
        showMessage(getString(message))
        return false
    }

    /**
     * HideReturnsTransformationMethod shows the text as typed. All three fields switch together,
     * so they are never left in mixed states.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.confirmPasswordField.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.oldPasswordField.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.passwordField.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            binding.confirmPasswordField.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.oldPasswordField.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
        }

    }
}
