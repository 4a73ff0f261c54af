/*
 * Lets the user choose the start-up screen from three radio buttons, each tied to a numeric page
 * code. The saved code is selected on entry. A new choice is sent to the server through
 * SettingViewModel.changeScreenProject, and the code is stored in sessionHelper only when
 * screenProjectResult reports Success.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayStartupScreenBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MyRadioGroup

class StartUpScreenSelectionFragment :
    BaseFragment<LayStartupScreenBinding>(LayStartupScreenBinding::inflate),
    MyRadioGroup.OnCheckedChangeListener {

    private val settingViewModel: SettingViewModel by activityViewModels()
    private var startPageId = "2323" // Default page is dashboard
    /**
     * Id of the last accepted radio; onCheckedChanged compares against it to ignore a callback for
     * the button that is already selected.
     */
    private var selectedRadioId: Int = 0

    private fun restoreSelection() {
        // Any stored value other than the three known codes selects the first radio.
        val radio = when (sessionHelper.getStartUpPosition()) {
            "2323" -> binding.firstRadioButton
            "2032" -> binding.secondRadioButton
            "2347" -> binding.thirdRadioButton
            else -> binding.firstRadioButton
        }
        radio.isChecked = true
        selectedRadioId = binding.radioGroup.getCheckedRadioButtonId()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Runs before the group listener is attached, so restoring the saved choice is not sent to
        // the server as a new one.
        restoreSelection()

        binding.radioGroup.setOnCheckedChangeListener(this)
        settingViewModel.screenProjectResult.observe(this) {
            if (it != null) {
                when (it) {
                    is Result.Success -> {
                        hideProgress()
                        // startPageId still holds the code set in onCheckedChanged, so the local
                        // setting changes only after the server accepts it.
                        sessionHelper.setStartUpPosition(startPageId)
                    }
                    is Result.Error -> {
                        hideProgress()
                        it.showResultError(requireActivity())
                    }
                    else -> {
                    }
                }
                // Clearing the value consumes the result, so a later observer does not receive the
                // old Success or Error again; the null emission this causes is skipped by the
                // check above.
                settingViewModel.screenProjectResult.value = null
            }
        }
    }

    override fun onCheckedChanged(checkedId: Int) {
        if (binding.radioGroup.getCheckedRadioButtonId() != selectedRadioId) {
            selectedRadioId = checkedId
            startPageId = when (checkedId) {
                R.id.first_radio_button -> {
                    logFirebaseEvent("setting_startup_screen", "setting_startup_screen_dashboard")
                    "2323"
                }
                R.id.second_radio_button -> {
                    logFirebaseEvent("setting_startup_screen", "setting_startup_screen_live_tracking")
                    "2032"
                }
                R.id.third_radio_button -> {
                    logFirebaseEvent("setting_startup_screen", "setting_startup_screen_status_dashboard")
                    "2347"
                }
                else -> {
                    logFirebaseEvent("setting_startup_screen", "setting_startup_screen_dashboard")
                    "2323"
                }
            }
            // Every code string is numeric, so toInt() succeeds.
            settingViewModel.changeScreenProject(startPageId.toInt(), sessionHelper.userId)
            clearNavigation()
        }
    }

    override fun getUserActionItem(): UserActionItem =
        UserActionItem("Startup Selection Screen")

    override fun getReportTag(): String {
        return this::class.java.name
    }
}
