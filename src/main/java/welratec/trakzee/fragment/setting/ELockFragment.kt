/*
 * Runs an e-lock unlock flow inside a non-cancelable bottom sheet. On creation it reads the
 * vehicle's lock fields from navigation arguments, gets Bluetooth permission and the adapter
 * turned on, then logs in through safeLock, whose replies arrive on the SafeLockCallback methods.
 * The request button fetches a location and sends an unlock request. A successful reply starts the
 * timer and the pulse rings. Each timer tick sends at most one status query until its answer
 * arrives; status 1 sets approved, after which tapping the lock icon runs operateLock, and a 106
 * lock event logs the unlock and closes the sheet.
 */
package welratec.trakzee.fragment.setting

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welratec.report.utils.LocationUtility
import welratec.trakzee.R
import welratec.trakzee.base.Result
import com.google.gson.JsonObject
import welratec.trakzee.databinding.FragmentElockBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.viewmodel.ElockViewModel
import welratec.trakzee.widget.BaseActivity.SafeLockCallback.safeLockItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseBottomSheetFragment

class ELockFragment : BaseBottomSheetFragment<FragmentElockBinding>(FragmentElockBinding::inflate),
    BaseActivity.SafeLockCallback {

    /**
     * Replaced with a new instance on every requestLocation call; the launcher callbacks use
     * whichever instance is current.
     */
    private var locationUtility: LocationUtility? = null
    private var location: Location? = null
    private var animating = false
    /**
     * Set only when the status response reports 1; onLockClick refuses to operate the lock until
     * then.
     */
    private var approved = false
    private var vehicleId = 0
    /**
     * Stops a second status query from going out while one is waiting for an answer; cleared when
     * a query is sent and set again when statusResult arrives.
     */
    private var pendingSend = true
    private val elockViewModel: ElockViewModel by viewModels()
    private val timerViewModel: TimerViewModel by viewModels()
    /**
     * These four fields start empty and keep those values when no arguments arrive, which makes
     * validateLockData fail.
     */
    private var deviceCode = ""
    private var vehicleName = ""
    private var lockData = ""
    private var macId = ""

    /**
     * Passes the resolution result to the current LocationUtility so it can continue or give up
     * fetching a location.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        locationUtility?.onResolutionResult(result.resultCode)
    }

    /**
     * If the user turns Bluetooth on, the login starts; if they refuse, the sheet closes because
     * the flow needs the adapter.
     */
    private val bluetoothEnableLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            showProgress()
            connectLock()
        } else this.dismiss()
    }

    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Reuses the LocationUtility that requestLocation built before it asked for
            // permission, so the original callback still gets the location.
            locationUtility?.fetchLocation()
        } else {
            showConfirmDialog(
                getString(R.string.TB),
                getString(R.string.od),
                getString(R.string.Gn),
                getString(R.string.Hk)
            )
        }
    }

    private val bluetoothPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission alone is not enough: the adapter may still be off, and then the system
            // enable prompt is shown instead of logging in.
            if (isBluetoothEnabled()) {
                showProgress()
                connectLock()
            }
            else requestBluetoothEnable()
        } else {
            showConfirmDialog(
                getString(R.string.SB),
                getString(R.string.nd),
                getString(R.string.Gn),
                getString(R.string.Hk)
            )
        }
    }

    companion object {
    }

    private fun connectLock() {
        // The login outcome comes back asynchronously through onLockList or onLockFailed, which
        // hide the progress shown before this call.
        if (safeLock != null) safeLock?.login("<USERNAME>", "<PASSWORD>", "<APP_ID>", "2.92.2")
        else showToast(getString(R.string.dK))
    }

    private fun requestBluetoothEnable() {
        val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Launches the enable prompt only when the adapter is off, so calling this with Bluetooth
        // already on does nothing.
        if (!bluetoothManager.adapter.isEnabled) {
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            bluetoothEnableLauncher.launch(enableIntent)
        }
    }

    private fun isBluetoothEnabled(): Boolean{
        val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter.isEnabled
    }

    /**
     * The three rings scale to twice their size while fading out, over 3000, 2000 and 1000 ms.
     * Only the slowest ring's end action restarts the cycle, so a new pulse begins every 3 s while
     * animating is true. The faster rings reset to scale 1 and alpha 1 and wait for that restart.
     */
    private fun animatePulseRings() {
        binding.secondImageView.visibility = View.VISIBLE
        binding.thirdImageView.visibility = View.VISIBLE
        binding.fourthImageView.visibility = View.VISIBLE

        binding.secondImageView.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(3000)
            .withEndAction {
                binding.secondImageView.scaleX = 1f
                binding.secondImageView.scaleY = 1f
                binding.secondImageView.alpha = 1f
                if (animating) startPulseAnimation()
            }

        binding.thirdImageView.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(2000)
            .withEndAction {
                binding.thirdImageView.scaleX = 1f
                binding.thirdImageView.scaleY = 1f
                binding.thirdImageView.alpha = 1f
            }

        binding.fourthImageView.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(1000)
            .withEndAction {
                binding.fourthImageView.scaleX = 1f
                binding.fourthImageView.scaleY = 1f
                binding.fourthImageView.alpha = 1f
            }
    }

    private fun startPulseAnimation() {
        animating = true
        animatePulseRings()
    }

    private fun stopPulseAnimation() {
        // Cleared first so an end action that still runs does not start the loop again.
        animating = false
        binding.secondImageView.animate().cancel()
        binding.thirdImageView.animate().cancel()
        binding.fourthImageView.animate().cancel()
        binding.secondImageView.clearAnimation()
        binding.thirdImageView.clearAnimation()
        binding.fourthImageView.clearAnimation()
    }

    /**
     * "--" counts as missing, the same as an empty string. Fields are checked in order MAC, lock
     * data, device code, and only the first missing one is reported.
     */
    private fun validateLockData(): Boolean {
        when {
            macId.isEmpty() || macId == "--" -> {
                mBaseContext.showShortToast(mBaseContext.getString(R.string.cq))
                return false
            }

            lockData.isEmpty() || lockData == "--" -> {
                mBaseContext.showShortToast(mBaseContext.getString(R.string.bq))
                return false
            }

            deviceCode.isEmpty() || deviceCode == "--" -> {
                mBaseContext.showShortToast(mBaseContext.getString(R.string.Zp))
                return false
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.isEnabled = true
        binding.button.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.o
            )
        )
        // Registers this fragment so that login and lock results from the base activity reach the
        // overrides below.
        mBaseContext.setSafeLockCallback(this)

        arguments?.let {
            val args = ELockFragmentArgs.fromBundle(it)
            val vehicleData = args.vehicleData
            vehicleId = vehicleData?.vehicleId ?: 0
            vehicleName = vehicleData?.vehicleName ?: ""
            deviceCode = vehicleData?.deviceCode ?: ""
            lockData = vehicleData?.lockData ?: ""
            macId = vehicleData?.macId ?: ""
        }

        // Check BLUETOOTH_CONNECT permission
        if (hasPermissions(requireActivity(), arrayOf(Manifest.permission.BLUETOOTH_CONNECT))) {
            if (!isBluetoothEnabled()) requestBluetoothEnable()
            else {
                showProgress()
                connectLock()
            }
        } else {
            // Request permission only for Android 12+ (API >= 31)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                bluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                // For Android < 12, just check if Bluetooth is enabled
                if (!isBluetoothEnabled()) {
                    requestBluetoothEnable()
                } else {
                    showProgress()
                    connectLock()
                }
            }
        }

        binding.firstImageView.setOnClickListener { onCancelClick(it) }
        binding.secondLabel.text=vehicleName
        binding.button.setOnClickListener { onRequestClick(it) }

        // Unlock request
        elockViewModel.unlockResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A null result is ignored; the status observer shows the same pattern.
            result?.let {
                when (it) {
                    is Result.Success -> {
                        // Starts the polling loop: each emitted value in elapsedSeconds drives the
                        // observer below.
                        timerViewModel.startTimer(0, 5000)
                        binding.firstLabel.text = getString(R.string.vE)
                        binding.group.visibility = View.VISIBLE
                        binding.button.visibility = View.INVISIBLE
                        binding.fifthImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.k2))
                        startPulseAnimation()
                    }
                    is Result.Error -> it.showResultError(requireActivity())
                    else -> {}
                }
            }
        }

        // Timer
        timerViewModel.elapsedSeconds.observe(viewLifecycleOwner) { seconds ->
            seconds?.let {
                // Ticks that arrive after the fragment is detached are skipped so no request is
                // sent from a detached fragment.
                if (isAdded) {
                    if (pendingSend){
                        elockViewModel.getRequestStatus(vehicleId)
                        pendingSend = false
                    }
                    // Reset to null after each tick so the same value, if observed again, is
                    // ignored by the let block above.
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }

        // Status response
        elockViewModel.statusResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // Reset before the result is checked, so errors and unrecognised statuses still let
            // the next tick query again.
            pendingSend = true
            result?.let {
                when (it) {
                    is Result.Success -> {
                        val data = it.data as JsonObject
                        // A response without request_status, or with any value other than 1 or 2,
                        // leaves the timer running, so polling continues.
                        if (data.has("request_status")) {
                            when (data.get("request_status").asInt) {
                                1 -> {
                                    stopPulseAnimation()
                                    approved = true
                                    binding.firstLabel.text = getString(R.string.La)
                                    binding.group.visibility = View.VISIBLE
                                    binding.fifthImageView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.n2
                                        )
                                    )
                                    timerViewModel.stopTimer()
                                }
                                // Status 2 clears approval, stops polling and the rings, and
                                // navigates with actionToELock.
                                2 -> {
                                    approved = false
                                    timerViewModel.stopTimer()
                                    stopPulseAnimation()
                                    findNavController().navigate(
                                        ELockFragmentDirections.actionToELock()
                                    )
                                }
                            }
                        }
                    }
                    is Result.Error -> it.showResultError(requireActivity())
                    else -> {}
                }
            }
        }

        binding.fifthImageView.setOnClickListener { onLockClick(it) }
        // Back press and outside taps cannot close the sheet; it closes only through the cancel
        // icon or the dismiss calls in the callbacks.
        this.isCancelable = false
    }

    private fun onLockClick(view:View){
        // Before approval, tapping the lock only shows the same text that the unlock-success state
        // puts on firstLabel.
        if (approved) {
            if (!validateLockData()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // If permission is missing, the launcher is used. When permission is granted it
                // logs in again instead of operating the lock, so the user has to tap the icon
                // once more.
                if (!hasPermissions(requireActivity(), arrayOf(Manifest.permission.BLUETOOTH_CONNECT))) {
                    // Ask permission
                    bluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                    return
                }
            }
            // The result arrives asynchronously in onLockEvent.
            safeLock?.operateLock(lockData, macId, 1, deviceCode)
        }
        else{
            showToast(getString(R.string.vE))
        }
    }

    private fun onCancelClick(view: View) {
        stopPulseAnimation()
        this.dismiss()
    }

    private fun onRequestClick(view: View) {
        // The request is sent only after a location arrives. If permission is denied or location
        // stays disabled, the callback never runs and nothing is sent.
        requestLocation { loc ->
            elockViewModel.sendUnlockRequest(vehicleId, loc?.latitude ?: 0.0,
                loc?.longitude ?: 0.0
            )
            showProgress()
        }
    }

    private fun requestLocation(callback: (Location?) -> Unit) {
        locationUtility = LocationUtility(
            requireActivity() as AppCompatActivity,
            object : LocationUtility.ILocationDisableCallback {
                override fun onResolutionRequired(intentSenderRequest: IntentSenderRequest) {
                    locationSettingsLauncher.launch(intentSenderRequest)
                }

                // Left empty, so when location is turned off the pending request is simply
                // dropped.
                override fun onDisabled() {}
            },
            object : LocationUtility.ILocationCallback {
                override fun onLocationReceived(location: Location) {
                    this@ELockFragment.location = location
                    callback(this@ELockFragment.location)
                }
            }
        )

        // Fine location is needed; if it is already granted, the fetch starts at once.
        if (!hasPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else locationUtility?.fetchLocation()
    }

    override fun onLockList(
        responseCode: String,
        responseMessage: String,
        mListLocks: ArrayList<safeLockItem>
    ) {
        hideProgress()
        // Codes that are not numeric become null and fall into the else branch, as in the other
        // callbacks.
        when (responseCode.toIntOrNull()) {
            // Any code other than 106 shows the SDK message and closes the sheet, because the lock
            // cannot be used without a successful login.
            106 -> {
                // Handle success
                binding.button.isEnabled = true
                binding.button.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.o
                    )
                )
            }
            else -> {
                showToast(responseMessage)
                this.dismiss()
            }
        }
    }

    override fun onLockResult(
        responseCode: String,
        responseMessage: String,
        mListLocks: ArrayList<safeLockItem>
    ) {}

    /**
     * A 106 event records an "Unlock" log for the vehicle and closes the sheet; other codes only
     * show the code and message, so the user can try again.
     */
    override fun onLockEvent(responseCode: String, responseMessage: String, lockEvent: String) {
        when (responseCode.toIntOrNull()) {
            106 -> {
                elockViewModel.addLog(vehicleId,"Unlock")
                showToast("ELock Open Successfully")
                this.dismiss()
            }
            else -> {showToast("$responseCode - $responseMessage")}
        }
    }

    override fun onLockFailed(responseCode: String, responseMessage: String) {
        hideProgress()
        when (responseCode.toIntOrNull()) {
            // A failure reported with code 106 is retried through safeLock instead of closing.
            // Progress is hidden first, so the retry runs without the indicator.
            106 -> {
                safeLock?.retry()
            }
            else -> {
                showToast(responseMessage)
                this.dismiss()
            }
        }
    }

    /**
     * Stops the rings on every dismiss path so the animation loop does not restart after the sheet
     * is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        stopPulseAnimation()
        super.onDismiss(dialog)
    }
}
