/*
 * Binds one ObjectStatusItem to a vehicle status card. The card shows the vehicle name and marker,
 * colours picked from the status, a footnote, the device connection state, six configurable
 * sensor-port views and an optional job row. bindItem drives everything: it calls statusCardColor
 * and statusTextColor for the colours, and calls buildSensorPort once for each port id read from
 * the SessionHelper ports setting. When the item is expired, suspended or in private mode,
 * bindItem overwrites the item's live fields before it builds the ports, so the ports and text
 * views read those overwritten values.
 */
package welratec.trakzee.adapter.card

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemObjectStatusCardBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.getTimeLineWidgetClass
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * helper supplies the ports setting and the design flag that picks the timeline screen; the
 * marker-source flag is read separately through SessionHelper.getInstance.
 */
class ObjectStatusCardAdapter(private val helper: SessionHelper) :
    BaseRecyclerAdapter<ObjectStatusItem, ItemObjectStatusCardBinding>(
        ItemObjectStatusCardBinding::inflate
    ) {
    init {
        // The base adapter's filter gets vehicleNumber as the text for each item, so filtering
        // matches on the vehicle number alone.
        addFilterConsumers(FilterConsumer { item: ObjectStatusItem ->
            item.vehicleNumber
        })
    }

    /**
     * Only textVehicle is handed to the base adapter's text-view hook.
     */
    override fun getTextViews(itemView: ItemObjectStatusCardBinding): ArrayList<TextView> =
        arrayListOf(itemView.textVehicle)

    /**
     * Returns a resolved colour int, not a resource id, for the card background. Any of the three
     * masking flags wins over the status. Otherwise the status is uppercased and compared with
     * each EnumVehicleStatus statusName, and an unmatched status, including an empty one, gives
     * status_nodata.
     */
    private fun statusCardColor(status: String, item: ObjectStatusItem): Int {
        val colorRes =
            if (item.isExpire || item.isVehicleSuspend || item.isPrivateMode) {
                R.color.status_stop_light
            } else {
                when (status.uppercase()) {
                    EnumVehicleStatus.RUNNING.statusName -> R.color.status_running_light
                    EnumVehicleStatus.STOP.statusName -> R.color.status_stop_light
                    EnumVehicleStatus.IDLE.statusName -> R.color.status_idle_light
                    EnumVehicleStatus.INACTIVE.statusName -> R.color.status_inactive_light
                    else -> R.color.status_nodata
                }
            }
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    /**
     * Makes the same choice as statusCardColor but uses the non-light colour resources, so a
     * masked item gets status_stop text to match its status_stop_light background.
     */
    private fun statusTextColor(
        status: String,
        item: ObjectStatusItem,
    ): Int {
        val colorRes =
            if (item.isExpire || item.isVehicleSuspend || item.isPrivateMode) {
                R.color.status_stop
            } else {
                when (status.uppercase()) {
                    EnumVehicleStatus.RUNNING.statusName -> R.color.status_running
                    EnumVehicleStatus.STOP.statusName -> R.color.status_stop
                    EnumVehicleStatus.IDLE.statusName -> R.color.status_idle
                    EnumVehicleStatus.INACTIVE.statusName -> R.color.status_inactive
                    else -> R.color.status_nodata
                }
            }
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    /**
     * Builds the display model for one port id. Ids 18, 8, 10, 26, 9, 987 and 999 read dedicated
     * item fields, and any other id is looked up in item.sensorPortList. Fields a branch does not
     * set keep the SensorPortList defaults.
     */
    private fun buildSensorPort(
        portId: Int,
        item: ObjectStatusItem,
    ): ObjectStatusItem.SensorPortList =
        ObjectStatusItem.SensorPortList().apply {
            when (portId) {
                // These four branches set only the name and status and leave portId at its
                // default, which bindItem does not depend on because it passes the id from
                // portsData to bindPort itself.
                18 -> {
                    this.portName = "ac"
                    this.portStatus = item.ac
                }

                8 -> {
                    this.portName = "gps"
                    this.portStatus = item.gps
                }

                10 -> {
                    this.portName = "ignition"
                    this.portStatus = item.ignition
                }

                26 -> {
                    this.portName = "power"
                    this.portStatus = item.power
                }

                9 -> {
                    this.portId = portId
                    // "NA" in any letter case shows as an empty value; the status comes from the
                    // first sensor-list entry with id 9, falling back to "NA" when there is none.
                    this.portValue = if (item.door.equals("NA", true)) "" else item.door
                    this.portUnit = ""
                    this.portStatus = item.sensorPortList.firstOrNull { it.portId == 9 }?.portStatus ?: "NA"
                    this.portName = "door"
                }

                987 -> {
                    this.portId = portId
                    this.portImage = R.drawable.ic_external_battery
                    // An "NA" voltage clears both value and unit, while other text such as "12.4"
                    // shows as "12.4" with unit " V"; after masking the value is "0", so the card
                    // shows "0 V".
                    this.portValue = if (item.externalBatteryVoltage.equals("NA", true)) "" else item.externalBatteryVoltage
                    this.portUnit = if (item.externalBatteryVoltage.equals("NA", true)) "" else " V"
                }

                999 -> {
                    // The icon level is 0.0 when battery contains "--" or equals "na"; otherwise
                    // battery must parse as a Double. Example: "76" picks the icon for 76.0 and
                    // shows "76" with unit "%", while "--" keeps its text with no unit.
                    this.portImage =
                        ImageHelper(requireContext()).getBatteryIconResId(
                            if (item.battery.contains("--") || item.battery.equals("na", true)) 0.0 else item.battery.toDouble(),
                        )
                    this.portValue = item.battery
                    this.portUnit = if (item.battery.contains("--")) "" else "%"
                }

                else ->
                    item.sensorPortList.forEach { sensorPort ->
                        if (portId == sensorPort.portId) {
                            this.portId = sensorPort.portId
                            this.portStatus = sensorPort.portStatus
                            this.portName = sensorPort.portName
                            this.portImage = 0
                        }
                    }
            }
        }

    override fun bindItem(
        binding: ItemObjectStatusCardBinding,
        item: ObjectStatusItem,
        position: Int,
    ) {
        binding.apply {
            textVehicle.text = item.vehicleNumber
            // getVehicleMarkerPair returns a bitmap and a drawable id; a non-zero id is used
            // directly, and 0 falls back to the bitmap.
            val (bitmapOnly, markerImage) =
                ImageHelper(requireContext()).getVehicleMarkerPair(
                    requireContext(),
                    SessionHelper.getInstance(requireContext()).isLoadMarkerFromUrl(),
                    item.vehicleType,
                    item.vehicleStatus,
                )
            if (markerImage != 0) {
                iconBattery.setImageResource(markerImage)
            } else {
                iconBattery.setImageBitmap(bitmapOnly)
            }

            statusCard.setCardBackgroundColor(statusCardColor(item.vehicleStatus, item))
            labelStatus.setTextColor(statusTextColor(item.vehicleStatus, item))
            textFuel.setTextColor(statusTextColor(item.vehicleStatus, item))

            // Example: status "Running", a since string of "Since" and duration "2h" give "Running
            // since 2h".
            textFootnote.text = "${item.vehicleStatus} ${requireContext().getString(R.string.since).lowercase()} ${item.duration}"
            val (speedTextColor: Int, speedIcon: Int) =
                when {
                    // Only a gpsDeviceStatus equal to "connected", ignoring case, gets the
                    // connected colour and icon; any other value, including empty, is shown as
                    // disconnected.
                    item.gpsDeviceStatus.equals("connected", true) -> R.color.device_connected to R.drawable.ic_device_connected
                    else -> R.color.device_disconnected to R.drawable.ic_device_disconnected
                }
            textSpeed.setTextColor(ContextCompat.getColor(requireContext(), speedTextColor))
            iconStatus.setImageResource(speedIcon)

            if (item.isExpire || item.isVehicleSuspend || item.isPrivateMode) {
                // Live data is masked for expired, suspended or private-mode objects
                item.ignition = "NA"
                item.power = "NA"
                item.ac = "NA"
                item.gps = "NA"
                item.battery = "0"
                item.externalBatteryVoltage = "0"
                item.gpsDeviceStatusDuration = "xoxo"
                item.location = "xoxoxoxooxoxoxoxooxoxoxoxoxoxoxoxoxo"
                item.speed = "xo"
                item.dataReceivedTime = "xoxoxoxooxoxoxo"
                item.door = "0"
                // textFuel first gets validity, and an expired item then replaces it with "0". The
                // footnote checks run in the order expire, suspend, private mode, so an item with
                // several flags shows only the first matching message.
                textFuel.text = item.validity
                if (item.isExpire) {
                    textFuel.text = "0"
                    textFootnote.text =
                        "${requireContext().getString(R.string.expiry_message_start)} ${item.validity} ${requireContext().getString(R.string.expiry_message_end)}"
                } else if (item.isVehicleSuspend) {
                    textFootnote.text = requireContext().getString(R.string.vehicle_suspended)
                } else if (item.isPrivateMode) {
                    textFootnote.text = requireContext().getString(R.string.private_mode)
                }
            } else {
                textFuel.text = item.validity
            }

            // INVISIBLE rather than GONE keeps the footnote's space in the layout for NODATA
            // vehicles.
            textFootnote.visibility =
                if (item.vehicleStatus.equals(EnumVehicleStatus.NODATA.statusName, true)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            // A validity of exactly "--" hides the whole extra group.
            extraGroup.visibility =
                if (item.validity.equals("--", true)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            textOdometer.text = item.location
            // Only the first space-separated token of speed is shown, so "45 km/h" becomes "45".
            labelDistance.text = item.speed.split(" ")[0]
            labelTemperature.text = item.outputScaling.toShortSpeedUnit()
            textDriver.text = item.dataReceivedTime
            textSpeed.text = item.gpsDeviceStatus
            textAddress.text = item.gpsDeviceStatusDuration

            // Comma-separated ids of the six ports shown on the card
            val portsData = helper.getPortsData().split(",").map { it.trim() }
            // With fewer than six ids this bind leaves the six port views untouched, and ids past
            // the sixth are ignored. Each of the first six must parse as an Int. Example: "18,
            // 8,10,26,9,999" trims to six ids that fill the views in that order.
            if (portsData.size >= 6) {
                val firstPort = buildSensorPort(portsData[0].toInt(), item)
                val secondPort = buildSensorPort(portsData[1].toInt(), item)
                val thirdPort = buildSensorPort(portsData[2].toInt(), item)
                val fourthPort = buildSensorPort(portsData[3].toInt(), item)
                val fifthPort = buildSensorPort(portsData[4].toInt(), item)
                val sixthPort = buildSensorPort(portsData[5].toInt(), item)

                // bindPort takes the id straight from portsData, so ports built by branches that
                // never set portId still get their id here.
                valueDistance.bindPort(
                    portsData[0].toInt(),
                    firstPort.portName,
                    firstPort.portStatus,
                    firstPort.portValue,
                    firstPort.portUnit,
                    firstPort.portImage,
                )
                valueDoor.bindPort(
                    portsData[1].toInt(),
                    secondPort.portName,
                    secondPort.portStatus,
                    secondPort.portValue,
                    secondPort.portUnit,
                    secondPort.portImage,
                )
                valueEngineHours.bindPort(
                    portsData[2].toInt(),
                    thirdPort.portName,
                    thirdPort.portStatus,
                    thirdPort.portValue,
                    thirdPort.portUnit,
                    thirdPort.portImage,
                )
                valueTemperature.bindPort(
                    portsData[3].toInt(),
                    fourthPort.portName,
                    fourthPort.portStatus,
                    fourthPort.portValue,
                    fourthPort.portUnit,
                    fourthPort.portImage,
                )
                valueFuel.bindPort(
                    portsData[4].toInt(),
                    fifthPort.portName,
                    fifthPort.portStatus,
                    fifthPort.portValue,
                    fifthPort.portUnit,
                    fifthPort.portImage,
                )
                valueSpeedLimit.bindPort(
                    portsData[5].toInt(),
                    sixthPort.portName,
                    sixthPort.portStatus,
                    sixthPort.portValue,
                    sixthPort.portUnit,
                    sixthPort.portImage,
                )
            }

            // Only jobStatus 2 shows the job name and time; any other value hides the group.
            if (item.jobStatus == 2) {
                detailGroup.visibility = View.VISIBLE
                textTime.text = item.jobName
                textDuration.text = item.jobTime
            } else {
                detailGroup.visibility = View.GONE
            }

            // The target screen class comes from helper.isNewDesign. The vehicle id sent is the
            // part of vehicleIdPK before the first underscore: "123_4" sends "123", and an id with
            // no underscore is sent whole.
            iconSignal.setOnClickListener {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        helper.isNewDesign.getTimeLineWidgetClass(),
                    ).putExtra("vehicleId", item.vehicleIdPK.split("_")[0])
                        .putExtra("vehicleNo", item.vehicleNumber),
                )
            }
        }
    }
}
