/*
 * Shows and edits notification preferences kept in sessionHelper: a main on/off switch, sound,
 * vibrate, a custom-sound switch and a row that opens the system ringtone picker. At view setup,
 * updateUi copies the stored flags onto the switches, and the switch listeners are attached only
 * afterwards, so that first copy writes nothing back. A row tap flips a switch, and the switch's
 * callback in onCheckedChanged stores the new flag and updates the switches that depend on it. The
 * picker runs through ringtoneLauncher; its result is stored as the custom sound and its title is
 * shown in alertSecondText.
 */
package welratec.trakzee.fragment.setting

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import java.net.URI
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAlertBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment

class NotificationSettingFragment : BaseFragment<LayAlertBinding>(LayAlertBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Created as a property initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val ringtoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onRingtonePicked(result)
    }

    /**
     * The five row handlers only forward to toggleSwitchForView, and onViewReady attaches them to
     * rows in a different order than their names suggest, so the view id decides the action.
     */
    private fun onFirstRowClick(view: View) {
        toggleSwitchForView(view)
    }

    private fun onSecondRowClick(view: View) {
        toggleSwitchForView(view)
    }

    private fun onThirdRowClick(view: View) {
        toggleSwitchForView(view)
    }

    private fun onFourthRowClick(view: View) {
        toggleSwitchForView(view)
    }

    private fun onFifthRowClick(view: View) {
        toggleSwitchForView(view)
    }

    // Sub-option rows only toggle while the main notification switch is on
    private fun toggleSwitchForView(view: View) {
        // alertSecondView is the main row and toggles unconditionally; alertFifthView opens the
        // picker instead of toggling; an unrecognised id does nothing.
        val switch = when (view.id) {
            binding.alertSecondView.id -> binding.alertSecondSwitch
            binding.alertFourthView.id -> {
                if (!binding.alertSecondSwitch.isChecked) return
                binding.alertFourthSwitch
            }
            binding.alertThirdView.id -> {
                if (!binding.alertSecondSwitch.isChecked) return
                binding.alertThirdSwitch
            }
            binding.alertFirstView.id -> {
                if (!binding.alertSecondSwitch.isChecked) return
                binding.alertFirstSwitch
            }
            binding.alertFifthView.id -> {
                launchRingtonePicker()
                return
            }
            else -> return
        }

        // Setting isChecked here fires onCheckedChanged, which stores the change.
        switch.isChecked = !switch.isChecked
    }

    private fun launchRingtonePicker() {
        // Preselects the stored custom sound, hides the silent entry and lists notification
        // sounds, including the default entry.
        val ringtonePickerIntent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(
                RingtoneManager.EXTRA_RINGTONE_TITLE,
                "Select Ringtone"
            )
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(sessionHelper.getCustomSound()))
            .putExtra(
                RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_NOTIFICATION
            )

        ringtoneLauncher.launch(ringtonePickerIntent)
    }

    private fun updateUi() {
        val uri = Uri.parse(sessionHelper.getCustomSound())

        binding.alertSecondText.text = RingtoneManager.getRingtone(requireContext(), uri).getTitle(requireContext())
        if (sessionHelper.isCustomSoundEnabled()) {
            binding.alertFirstSwitch.isChecked = true
            binding.alertGroup.visibility = View.VISIBLE
        } else {
            binding.alertFirstSwitch.isChecked = false
            binding.alertGroup.visibility = View.GONE
        }
        // Sound and vibrate mirror their stored flags; when notifications are off, the else branch
        // disables them but keeps their checked state as stored.
        binding.alertThirdSwitch.isChecked = sessionHelper.isSound()
        binding.alertFourthSwitch.isChecked = sessionHelper.isVibrate()
        binding.alertFirstSwitch.isChecked = sessionHelper.isCustomSoundEnabled()
        if (sessionHelper.isNotificationEnabled) {
            binding.alertSecondSwitch.isChecked = true
        } else {
            // The custom-sound switch is unchecked here even if its stored flag is true.
            binding.alertThirdSwitch.isEnabled = false
            binding.alertFourthSwitch.isEnabled = false
            binding.alertThirdSwitch.isEnabled = false
            binding.alertFourthSwitch.isEnabled = false
            binding.alertFirstSwitch.isEnabled = false
            binding.alertSecondSwitch.isChecked = false
            binding.alertFirstSwitch.isChecked = false
        }
    }

    /**
     * Must run after updateUi, or updateUi's isChecked assignments would call onCheckedChanged,
     * rewrite the stored flags and log events.
     */
    private fun registerSwitchListeners() {
        binding.alertThirdSwitch.setOnCheckedChangeListener(this)
        binding.alertFourthSwitch.setOnCheckedChangeListener(this)
        binding.alertSecondSwitch.setOnCheckedChangeListener(this)
        binding.alertFirstSwitch.setOnCheckedChangeListener(this)
    }

    private fun onRingtonePicked(result: ActivityResult) {
        // Cancelling the picker leaves the stored sound unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // On TIRAMISU and later the typed getParcelableExtra is used; older versions use the
            // untyped call with a safe cast. If there is no data or no URI, an empty java.net.URI
            // is used, so a string is still stored.
            val uri = result.data?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
                else
                    getParcelableExtra<Parcelable>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) as? Uri
            } ?: URI("")
            sessionHelper.setCustomSound(uri.toString())
            binding.alertSecondText.text = RingtoneManager.getRingtone(requireContext(), Uri.parse(sessionHelper.getCustomSound())).getTitle(requireContext())
        }
    }

    override fun getUserActionItem(): UserActionItem =
        UserActionItem("Notification Setting Screen")

    override fun getReportTag(): String {
        return this::class.java.name
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.alertSecondView.setOnClickListener { onFirstRowClick(it) }
        binding.alertThirdView.setOnClickListener { onSecondRowClick(it) }
        binding.alertFourthView.setOnClickListener { onThirdRowClick(it) }
        binding.alertFirstView.setOnClickListener { onFourthRowClick(it) }
        binding.alertFifthView.setOnClickListener { onFifthRowClick(it) }

        updateUi()
        registerSwitchListeners()
    }

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        v?.let {
            when (it.id) {
                // Turning the main switch on checks sound and vibrate. Because their listeners are
                // live, each one that actually changes calls back into this method, where its flag
                // is stored as on and its event is logged. Turning it off unchecks them the same
                // way, storing both as off, and also clears the custom-sound flag.
                binding.alertSecondSwitch.id -> {
                    if (isChecked) {
                        binding.alertThirdSwitch.isEnabled = true
                        binding.alertFourthSwitch.isEnabled = true
                        binding.alertFirstSwitch.isEnabled = true
                        binding.alertThirdSwitch.isChecked = true
                        binding.alertFourthSwitch.isChecked = true
                        logFirebaseEvent("settings_notification", "settings_notification_on")
                    } else {
                        binding.alertThirdSwitch.isEnabled = false
                        binding.alertFourthSwitch.isEnabled = false
                        binding.alertFirstSwitch.isEnabled = false
                        binding.alertThirdSwitch.isChecked = false
                        binding.alertFourthSwitch.isChecked = false
                        sessionHelper.setCustomSoundEnabled(false)
                    }
                    // The stored custom-sound flag then drives alertGroup and the custom-sound
                    // switch. When the main switch is turned off, that flag was just cleared, so a
                    // checked custom-sound switch becomes unchecked and its own case below runs.
                    sessionHelper.setNotificationEnabled(isChecked)
                    binding.alertGroup.visibility = if (sessionHelper.isCustomSoundEnabled()) View.VISIBLE else View.GONE
                    binding.alertFirstSwitch.isChecked = sessionHelper.isCustomSoundEnabled()
                }
                binding.alertFourthSwitch.id -> {
                    sessionHelper.setVibrate(isChecked)
                    if (isChecked) {
                        logFirebaseEvent("settings_notification", "settings_notification_vibrate_on")
                    }
                }
                binding.alertThirdSwitch.id -> {
                    sessionHelper.setSound(isChecked)
                    if (isChecked) {
                        logFirebaseEvent("settings_notification", "settings_notification_sound_on")
                    }
                }
                // Turning this on replaces any previously picked sound with the system's current
                // default notification sound, or an empty java.net.URI if there is none. Turning
                // it off keeps the stored sound and only clears the flag.
                binding.alertFirstSwitch.id -> {
                    binding.alertGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if (isChecked) {
                        val defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(
                            requireContext(),
                            RingtoneManager.TYPE_NOTIFICATION
                        ) ?: URI("")
                        sessionHelper.setCustomSound(defaultRingtoneUri.toString())
                        logFirebaseEvent("settings_notification", "settings_notification_custom_ringtone")
                    }
                    sessionHelper.setCustomSoundEnabled(isChecked)
                }
            }
        }
    }
}
