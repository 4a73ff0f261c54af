/*
 * Shows a bottom sheet that cannot be cancelled, where the user changes their password or
 * postpones doing so. A submit click validates the three fields and asks SettingViewModel to
 * change the password. The result arrives through passwordResult; on success the user is logged
 * out, cookies are cleared and the app restarts at LoginActivity. Postponing goes through
 * saveRemindMeCount, and remindMeResult closes the sheet whatever the outcome.
 */
package welratec.trakzee.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomSheetChangePasswordBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseBottomSheetFragment

class ChangePasswordBottomSheet(
    private val isFromProfile: Boolean = false,
    private val isForceChangePassword: Boolean = false
) : BaseBottomSheetFragment<BottomSheetChangePasswordBinding>(
    BottomSheetChangePasswordBinding::inflate
) {

    private val viewModel: SettingViewModel by viewModels()

    /**
     * There are three cases. A forced change shows neither the remind-later button nor the close
     * icon. Otherwise, a sheet opened from the profile shows only the close icon, and any other
     * sheet shows only the remind-later button.
     */
    private fun updateButtonVisibility() {
        binding.secondaryButton.isVisible = !isFromProfile && !isForceChangePassword
        binding.imageView.isVisible = isFromProfile && !isForceChangePassword
    }

    /**
     * Returns true only when every check passes. Otherwise it shows the message of the first
     * failing check, in the order written, and returns false. The old password is trimmed before
     * its emptiness check but the new ones are not, so a new password of two spaces with a
     * matching confirmation reaches the space check.
     */
    private fun validateInputs(): Boolean {
        val message = when {
            binding.passwordForm.oldPasswordField.text.toString().trim()
                .isEmpty() -> getString(R.string.QC)

            binding.passwordForm.passwordField.text.toString().isEmpty() -> getString(R.string.OC)
            binding.passwordForm.confirmPasswordField.text.toString().isEmpty() -> getString(R.string.nD)
            // The comparison uses trimmed text, so "abc " and "abc" count as matching here.
            binding.passwordForm.passwordField.text.toString().trim() != binding.passwordForm.confirmPasswordField.text.toString().trim() ->
                getString(R.string.tG)

            Utility.containsSpace(binding.passwordForm.passwordField) || Utility.containsSpace(
                binding.passwordForm.confirmPasswordField
            ) -> getString(R.string.hK)

            else -> return true
        }
        showToast(message)
        return false
    }

    private fun setUpObservers() {
        viewModel.passwordResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (result) {
                    is Result.Success -> {
                        hideProgress()
                        showToast(getString(R.string.qB))
                        // The session and cookies are ended before the login screen starts, so it
                        // starts without them.
                        sessionHelper.logout()
                        MyRetrofit.clearCookies()
                        requireActivity().finish()
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }

                    is Result.Error -> {
                        hideProgress()
                        showToast(result.message)
                    }

                    else -> Unit
                }
                // Reset so the same result is not handled again
                viewModel.passwordResult.value = null
            }
        }
        // Any result, success or error, hides the progress and closes the sheet. An error is only
        // printed, never shown to the user.
        viewModel.remindMeResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            dismiss()
            when (result) {
                is Result.Error -> result.exception.printStackTrace()
                else -> Unit
            }
        }
    }

    private fun setUpClickListeners() {
        binding.imageView.setOnClickListener(::onCloseClick)
        binding.primaryButton.setOnClickListener(::onSubmitClick)
        binding.secondaryButton.setOnClickListener(::onRemindLaterClick)
    }

    private fun onCloseClick(view: View) {
        // Outside the profile flow, closing is routed through the remind-later button, so it
        // counts as a postponement and obeys the same limit.
        if (isFromProfile)
            dismiss()
        else
            binding.secondaryButton.performClick()
    }

    private fun onSubmitClick(view: View) {
        if (validateInputs()) {
            if (isNetworkAvailable()) {
                // The fields are sent as typed, without trimming.
                viewModel.changePassword(
                    binding.passwordForm.oldPasswordField.text.toString(),
                    binding.passwordForm.passwordField.text.toString()
                )
                Utility.hideKeyboard(requireContext(), binding.root)
            } else checkNetwork()
        }
    }

    private fun onRemindLaterClick(view: View) {
        // Postponing is only allowed a limited number of times
        if (sessionHelper.getRemindMeCount() > 5) {
            showToast(getString(R.string.ZS))
        } else {
            // The sheet is dismissed later, in the remindMeResult observer, not here.
            viewModel.saveRemindMeCount()
            Utility.hideKeyboard(requireContext(), binding.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
        // Back presses and outside taps cannot close the sheet, so only its own buttons and icon
        // can.
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateButtonVisibility()
        setUpClickListeners()
        setUpObservers()
    }
}
