/*
 * Shows a full-screen alert for vehicles reported in a parking violation, plays an alarm, and
 * sends the user's acknowledgement to the server. Vehicles come from the launching intent's extras
 * and from "parkingData" broadcasts received while the screen is started. Both routes add
 * ParkingDetailItem entries to selectedVehicles and call refreshList, which fills the adapter,
 * re-arms the checkbox and restarts the alarm. Checking the box only silences the alarm. Either
 * button ends the flow: it sends the list through setParking, clears the list and finishes the
 * activity, and on success the stored parking ids lose the ids that were sent.
 */
package welratec.trakzee.main.parkingmode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.ParkingViolationObjectAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityParkingViolationBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.models.ParkingDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class ParkingViolationActivity :
    BaseActivity<ActivityParkingViolationBinding>(ActivityParkingViolationBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set to true in refreshList once the list has held any vehicle, and never set back to false,
     * so every later refresh restarts the alarm.
     */
    private var hasVehicles = false
    /**
     * Vehicles listed on screen. The broadcast path skips ids already present, so that path never
     * adds a duplicate vehicleId.
     */
    private var selectedVehicles: ArrayList<ParkingDetailItem> = arrayListOf()

    private var adapter: ParkingViolationObjectAdapter? = null

    private val parkingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "parkingData" -> {
                    // A missing extra reads as 0, and 0 is treated as "no vehicle" below.
                    val vehicleId = intent.getIntExtra("parking_vehicle_id", 0)
                    val vehicleNumber = intent.getStringExtra("parking_vehicle_number") ?: ""

                    // Duplicates are matched on vehicleId alone. Example: with 12 already listed,
                    // a second broadcast for 12 adds nothing, but the list is still redrawn and
                    // the alarm restarted.
                    val isAlreadyLive = selectedVehicles
                        .map { it.vehicleId }
                        .contains(vehicleId)

                    if (!isAlreadyLive && vehicleId != 0) {
                        selectedVehicles.add(
                            ParkingDetailItem(vehicleId, vehicleNumber)
                        )
                    }

                    // The adapter is null until initViews has run, so no refresh happens before
                    // then.
                    adapter?.let {
                        it.clearAll()
                        refreshList()
                    }
                }
            }
        }
    }

    private fun initViews() {

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        utility.restoreMapProvider()

        // Starts each creation with an empty list, before the intent's vehicle is added.
        selectedVehicles = ArrayList()

        adapter = ParkingViolationObjectAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.checkBox.setOnCheckedChangeListener(this)

        binding.secondaryButton.setOnClickListener { handleButtonClick(it) }
        binding.primaryButton.setOnClickListener { handleButtonClick(it) }

        // Uses the same extra keys as the broadcast, and 0 again means no vehicle. This path does
        // no duplicate check, but the list is empty at this point.
        if (intent != null) {
            val vehicleId = intent.getIntExtra("parking_vehicle_id", 0)
            val vehicleNumber = intent.getStringExtra("parking_vehicle_number") ?: ""

            if (vehicleId != 0) {
                selectedVehicles.add(
                    ParkingDetailItem(
                        vehicleId,
                        vehicleNumber
                    )
                )
            }
        }

        adapter?.let {
            it.clearAll()
            refreshList()
        }
    }

    /**
     * Pushes the whole list to the adapter. With at least one vehicle it re-enables and unchecks
     * the checkbox, so each new alert needs a fresh acknowledgement, and it calls stopAlarm before
     * playAlarm.
     */
    private fun refreshList() {
        if (selectedVehicles.size > 0) hasVehicles = true
        adapter?.replaceItems(selectedVehicles)
        if (hasVehicles) {
            binding.checkBox.isEnabled = true
            binding.checkBox.isChecked = false
            utility.stopAlarm()
            utility.playAlarm()
        }
    }

    //setParking

    private fun sendVehicleData() {
        if (isNetworkAvailable()) {
            // Taken now: the caller clears selectedVehicles before the answer comes.
            val selectedVehicleIds = selectedVehicles.map { it.vehicleId }
            // The arguments, including buildParkingArray(selectedVehicles), are evaluated here,
            // before the caller clears the list.
            vtsService
                .setParking(
                    BaseParameter.toJsonObject(
                        Pair("fcm_key", sessionHelper.getFcmToken()),
                        Pair("project_id", Constants.appProjectId),
                        Pair("vehicle_data", BaseParameter.buildParkingArray(selectedVehicles))
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (!response.isSuccess()) {
                            showShortToast(response.getMessageOrEmpty())
                        } else {
                            // Removes the ids just sent from the stored parking ids. Example:
                            // stored ["5","7","9"] and sent [7] leaves ["5","9"]. Each stored id
                            // must parse with toInt().
                            val vehiclesThatAreNotInParkingRequest = ArrayList<String>()

                            //Till Now Stored VehicleIds
                            val tillNowStoredVehicles =
                                sessionHelper.getParkingObjectIds().toMutableList()

                            tillNowStoredVehicles.forEach { tillNowStoredVehicle ->
                                if (!selectedVehicleIds.contains(tillNowStoredVehicle.toInt())) {
                                    vehiclesThatAreNotInParkingRequest.add(tillNowStoredVehicle)
                                }
                            }

                            sessionHelper.setParkingObjectIds(ArrayList(vehiclesThatAreNotInParkingRequest))
                        }
                    }
                })
        } else {
            // When offline nothing is sent, and the stored ids stay unchanged.
            openNetworkSettings()
        }
    }

    /**
     * Both buttons fall through to send, clear and finish. Any other view id returns without doing
     * anything.
     */
    private fun handleButtonClick(view: View) {
        when (view.id) {
            binding.primaryButton.id -> {
                // The ids are captured before the list is cleared below, so the next screen
                // receives them.
                val selectedVehicleIds = selectedVehicles.map { it.vehicleId }.toIntArray()
                if (isNetworkAvailable()) {
                    utility.stopAlarm()
                    startActivity(
                        Intent(this, BottomNavigationActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("isFromViolation", true)
                            .putExtra("violationObjectId", selectedVehicleIds)
                    )
                } else {
                    openNetworkSettings()
                    // Returning here skips the send and keeps the screen and its list, so the user
                    // can retry after reconnecting.
                    return
                }
            }

            // Dismissing only silences the alarm. The list is still sent and the screen still
            // closes.
            binding.secondaryButton.id -> utility.stopAlarm()

            else -> return
        }
        // This must run before clear(), because the request body is built from selectedVehicles.
        sendVehicleData()
        selectedVehicles.clear()
        finish()
    }

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Parking Violation Screen")

    /**
     * Only checking is handled. The programmatic uncheck in refreshList does nothing here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.checkBox.isEnabled = false
            utility.stopAlarm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wakes the device and shows the alert above the lock screen.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the alarm when the screen is destroyed without a button press.
        utility.stopAlarm()
    }

    /**
     * The receiver is live only between onStart and onStop, so broadcasts sent while the screen is
     * stopped are missed. RECEIVER_NOT_EXPORTED accepts only this app's broadcasts.
     */
    override fun onStart() {
        super.onStart()
        // On API 33+ the platform overload that takes receiver flags is called directly. Older
        // versions go through ContextCompat with the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                parkingReceiver,
                IntentFilter("parkingData"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                this,
                parkingReceiver,
                IntentFilter("parkingData"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so each start/stop cycle registers the receiver
        // once.
        unregisterReceiver(parkingReceiver)
    }
}
