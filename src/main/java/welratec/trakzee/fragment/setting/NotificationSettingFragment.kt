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
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the fragment is created.
     */
    private val ringtoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onRingtonePicked(result)
    }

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
        // The view's id decides the action, not which rowN handler was called. Sub-option rows
        // return early while the main switch is off, matching their disabled switches. Flipping
        // isChecked runs onCheckedChanged, which persists the change.
        val switch = when (view.id) {
            R.id.layNotification -> binding.secondSwitch
            R.id.layVibrate -> {
                if (!binding.secondSwitch.isChecked) return
                binding.fourthSwitch
            }
            R.id.laySound -> {
                if (!binding.secondSwitch.isChecked) return
                binding.thirdSwitch
            }
            R.id.layCustomRingtone -> {
                if (!binding.secondSwitch.isChecked) return
                binding.firstSwitch
            }
            R.id.laySelectRingtone -> {
                launchRingtonePicker()
                return
            }
            else -> return
        }

        switch.isChecked = !switch.isChecked
    }

    private fun launchRingtonePicker() {
        val ringtonePickerIntent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(
                RingtoneManager.EXTRA_RINGTONE_TITLE,
                "Select Ringtone"
            )
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(sessionHelper.getRingtoneUri()))
            .putExtra(
                RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_NOTIFICATION
            )

        ringtoneLauncher.launch(ringtonePickerIntent)
    }

    private fun updateUi() {
        val uri = Uri.parse(sessionHelper.getRingtoneUri())

        binding.secondText.text = RingtoneManager.getRingtone(requireContext(), uri).getTitle(requireContext())
        if (sessionHelper.isCustomRingtoneEnabled()) {
            binding.firstSwitch.isChecked = true
            binding.group.visibility = View.VISIBLE
        } else {
            binding.firstSwitch.isChecked = false
            binding.group.visibility = View.GONE
        }
        binding.thirdSwitch.isChecked = sessionHelper.isSoundEnabled()
        binding.fourthSwitch.isChecked = sessionHelper.isVibrateEnabled()
        binding.firstSwitch.isChecked = sessionHelper.isCustomRingtoneEnabled()
        // With notifications off, the sub-switches are disabled and the custom ringtone switch is
        // shown unchecked, whatever flag is stored.
        if (sessionHelper.isNotificationEnabled()) {
            binding.secondSwitch.isChecked = true
        } else {
            binding.thirdSwitch.isEnabled = false
            binding.fourthSwitch.isEnabled = false
            binding.thirdSwitch.isEnabled = false
            binding.fourthSwitch.isEnabled = false
            binding.firstSwitch.isEnabled = false
            binding.secondSwitch.isChecked = false
            binding.firstSwitch.isChecked = false
        }
    }

    private fun registerSwitchListeners() {
        binding.thirdSwitch.setOnCheckedChangeListener(this)
        binding.fourthSwitch.setOnCheckedChangeListener(this)
        binding.secondSwitch.setOnCheckedChangeListener(this)
        binding.firstSwitch.setOnCheckedChangeListener(this)
    }

    private fun onRingtonePicked(result: ActivityResult) {
        // A cancelled picker leaves the stored ringtone unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.run {
                // API 33 added the typed getParcelableExtra. Older versions use the untyped call,
                // and the safe cast turns a non-Uri extra into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
                else
                    getParcelableExtra<Parcelable>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) as? Uri
            } ?: URI("")
            sessionHelper.setRingtoneUri(uri.toString())
            binding.secondText.text = RingtoneManager.getRingtone(requireContext(), Uri.parse(sessionHelper.getRingtoneUri())).getTitle(requireContext())
        }
    }

    override fun getUserActionItem(): UserActionItem =
        UserActionItem("Notification Setting Screen")

    override fun getDateRange(): String {
        return this::class.java.name
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.secondRow.setOnClickListener { onFirstRowClick(it) }
        binding.thirdRow.setOnClickListener { onSecondRowClick(it) }
        binding.fourthRow.setOnClickListener { onThirdRowClick(it) }
        binding.firstRow.setOnClickListener { onFourthRowClick(it) }
        binding.fourthSeparator.setOnClickListener { onFifthRowClick(it) }

        // UI state is applied before listeners are attached, so setting isChecked here does not
        // fire onCheckedChanged or write the same values back to the session.
        updateUi()
        registerSwitchListeners()
    }

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        v?.let {
            when (it.id) {
                R.id.switchNotification -> {
                    if (isChecked) {
                        binding.thirdSwitch.isEnabled = true
                        binding.fourthSwitch.isEnabled = true
                        binding.firstSwitch.isEnabled = true
                        // Setting these switches fires their own listener branches, so turning
                        // notifications on also stores sound and vibrate as on.
                        binding.thirdSwitch.isChecked = true
                        binding.fourthSwitch.isChecked = true
                        logFirebaseEvent("settings_notification", "settings_notification_on")
                    } else {
                        binding.thirdSwitch.isEnabled = false
                        binding.fourthSwitch.isEnabled = false
                        binding.firstSwitch.isEnabled = false
                        binding.thirdSwitch.isChecked = false
                        binding.fourthSwitch.isChecked = false
                        // Cleared before the firstSwitch update below, so that line unchecks the
                        // switch and hides the ringtone group when notifications go off.
                        sessionHelper.setCustomRingtoneEnabled(false)
                    }
                    sessionHelper.setNotificationEnabled(isChecked)
                    binding.group.visibility = if (sessionHelper.isCustomRingtoneEnabled()) View.VISIBLE else View.GONE
                    // If this changes the switch, the switchCustomRingtone branch runs and stores
                    // the same flag again.
                    binding.firstSwitch.isChecked = sessionHelper.isCustomRingtoneEnabled()
                }
                R.id.switchVibrate -> {
                    sessionHelper.setVibrateEnabled(isChecked)
                    if (isChecked) {
                        logFirebaseEvent("settings_notification", "settings_notification_vibrate_on")
                    }
                }
                R.id.switchSound -> {
                    sessionHelper.setSoundEnabled(isChecked)
                    if (isChecked) {
                        logFirebaseEvent("settings_notification", "settings_notification_sound_on")
                    }
                }
                R.id.switchCustomRingtone -> {
                    binding.group.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if (isChecked) {
                        // Each time custom ringtone is switched on, the stored URI is replaced
                        // with the device's default notification sound, discarding any earlier
                        // pick. If there is no default, the string form of an empty URI is stored.
                        val defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(
                            requireContext(),
                            RingtoneManager.TYPE_NOTIFICATION
                        ) ?: URI("")
                        sessionHelper.setRingtoneUri(defaultRingtoneUri.toString())
                        logFirebaseEvent("settings_notification", "settings_notification_custom_ringtone")
                    }
                    sessionHelper.setCustomRingtoneEnabled(isChecked)
                }
            }
        }
    }
}
