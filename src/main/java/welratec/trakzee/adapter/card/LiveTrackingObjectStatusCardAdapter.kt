/*
 * Binds each ObjectStatusItem to a vehicle status card, choosing text, icon, colours and the
 * visibility of several view groups from the item's vehicle status, device connection status and
 * its expiry, suspend and private-mode flags. bindItem works in a fixed order: status colours
 * first, then the gpsDeviceStatus branch, then the restricted-vehicle branch, so later steps
 * override earlier ones. Restricted items are changed in place to masked values before their
 * fields are copied into the views. Six sensor slots are then filled from a comma-separated port
 * list read from the session helper, with buildSensorPort turning each port id into a
 * SensorPortList.
 */
package welratec.trakzee.adapter.card

import android.view.View

import androidx.core.content.ContextCompat

import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleStatusCardBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * The helper supplies the port order used for the six sensor slots, and the base adapter inflates
 * LayVehicleStatusCardBinding for each row.
 */
class LiveTrackingObjectStatusCardAdapter(private val helper: SessionHelper) :
    BaseRecyclerAdapter<ObjectStatusItem, LayVehicleStatusCardBinding>(LayVehicleStatusCardBinding::inflate) {

    init {
        // Registered at construction, so vehicleNumber is the value this adapter hands to the base
        // adapter's filter consumers for every item.
        addFilterConsumers(object : FilterConsumer<ObjectStatusItem> {
            override fun apply(item: ObjectStatusItem) = item.vehicleNumber
        })
    }

    /**
     * The expired, suspended and private-mode flags take precedence over the status text.
     * Otherwise the status is upper-cased and compared with each EnumVehicleStatus statusName, so
     * only upper-case statusName values can match, and any other status gets d2.
     */
    private fun getStatusColor(status: String, item: ObjectStatusItem): Int {
        val color = if (item.isExpire || item.isVehicleSuspend || item.isPrivateMode)
            R.color.g2
        else {
            when (status.uppercase()) {
                EnumVehicleStatus.RUNNING.statusName -> R.color.j5
                EnumVehicleStatus.STOP.statusName -> R.color.k5
                EnumVehicleStatus.IDLE.statusName -> R.color.g5
                EnumVehicleStatus.INACTIVE.statusName -> R.color.h5
                EnumVehicleStatus.NODATA.statusName -> R.color.i5
                else -> R.color.d2
            }
        }
        // Resolves the chosen resource id into a colour int using the adapter's context.
        return ContextCompat.getColor(
            requireContext(),
            color
        )
    }

    override fun bindItem(
        binding: LayVehicleStatusCardBinding,
        item: ObjectStatusItem,
        position: Int
    ) {
        binding.vehicleNameText.text = item.vehicleNumber

        // This icon is only a first choice: the disconnected branch and the restricted branch
        // below both replace it.
        binding.statusIcon.setImageResource(getStatusIcon(item.vehicleStatus))

        // The same colour is computed for all three texts, and the disconnected and restricted
        // branches overwrite it later.
        binding.subtitleText.setTextColor(getStatusColor(item.vehicleStatus, item))
        binding.valueText.setTextColor(getStatusColor(item.vehicleStatus, item))
        binding.locationText.setTextColor(getStatusColor(item.vehicleStatus, item))

        // Shows the raw status text, unless the restricted branch below replaces it with masked
        // text.
        binding.locationText.text = item.vehicleStatus

        // Other values leave the group visibilities as an earlier bind set them.
        when (item.gpsDeviceStatus.lowercase()) {
            "na" -> {
                // Compared ignoring case, so "nodata" and "NODATA" both match the NODATA status
                // name.
                if (item.vehicleStatus.equals(EnumVehicleStatus.NODATA.statusName, true)) {
                    binding.groupFirst.visibility = View.GONE
                    binding.groupSecond.visibility = View.VISIBLE

                    binding.statusText.visibility = View.GONE
                    // A plain colour background. The disconnected branch uses a drawable
                    // background instead.
                    binding.root.setBackgroundColor(requireContext().getColor(R.color.D3))

                    binding.groupThird.visibility = View.VISIBLE
                } else {
                    showConnected(binding)
                }
            }
            "connected" -> showConnected(binding)
            "disconnected" -> {
                // A disconnected device overrides the status colours set above with x1 on all
                // three texts.
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.x1
                    )
                )
                binding.valueText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.x1
                    )
                )
                binding.locationText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.x1
                    )
                )

                binding.groupFirst.visibility = View.VISIBLE
                binding.lastSeenText.visibility = View.VISIBLE
                binding.groupSecond.visibility = View.GONE

                binding.statusText.visibility = View.GONE
                // Replaces the status-based icon chosen earlier.
                binding.statusIcon.setImageResource(R.drawable.T1)
                binding.root.setBackgroundResource(R.drawable.P)

                binding.groupThird.visibility = View.GONE
            }
        }

        // "--" means there is no validity to show, so its group is hidden. The else branch further
        // down still writes the text for non-restricted items.
        if (item.validity == "--") {
            binding.groupFourth.visibility = View.GONE
        } else {
            binding.groupFourth.visibility = View.VISIBLE
            binding.valueText.text = item.validity
        }
        when {
            // This is the same condition getStatusColor checks. Because it runs after the
            // gpsDeviceStatus branch, its visibility, colour and icon choices win over both the
            // connected and disconnected layouts.
            item.isExpire || item.isVehicleSuspend || item.isPrivateMode -> {
                binding.valueText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.g2
                    )
                )

                binding.locationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.g2))
                binding.statusIcon.setImageResource(R.drawable.a6)

                binding.root.setBackgroundColor(requireContext().getColor(R.color.D3))

                binding.subtitleText.visibility = View.GONE
                binding.valueText.visibility = View.VISIBLE
                binding.groupThird.visibility = View.VISIBLE

                binding.groupFirst.visibility = View.GONE
                binding.lastSeenText.visibility = View.GONE
                binding.groupSecond.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE

                // Masked placeholder values for vehicles whose data may not be shown
                item.ignition = "NA"
                // The model object itself is changed, so the masked values stay on the item for
                // later binds and for anything else holding it. The field copies below and
                // buildSensorPort read these values; for example, battery "0" gives port 999 an
                // icon for 0.0 and unit "%".
                item.power = "NA"
                item.ac = "NA"
                item.gps = "NA"
                item.battery = "0"
                item.door = "0"
                item.externalBatteryVoltage = "0"
                item.gpsDeviceStatusDuration = "xoxo"
                item.location = "xoxoxoxooxoxoxoxooxoxoxoxoxoxoxoxoxo"
                item.speed = "xo"
                item.dataReceivedTime = "xoxoxoxooxoxoxo"
                item.duration = "xoxoxo"

                // Only the first true flag sets the text, so expiry wins over suspension, and
                // suspension wins over private mode. The expiry text is string gl, then the
                // validity, then string E6, joined by single spaces.
                when {
                    item.isExpire -> {
                        val validity =
                            requireContext().getString(R.string.gl) + " " + item.validity + " " + requireContext().getString(
                                R.string.E6
                            )
                        binding.valueText.text = validity
                    }

                    item.isVehicleSuspend -> {
                        binding.valueText.text = requireContext().getString(R.string.Tz)
                    }

                    item.isPrivateMode -> {
                        binding.valueText.text = requireContext().getString(R.string.aF)
                    }
                }
                binding.locationText.text = "xoxoxo"
            }

            else -> {
                // Re-shown here because a recycled card may still have it hidden from an earlier
                // restricted bind.
                binding.subtitleText.visibility = View.VISIBLE
                binding.valueText.text = item.validity
            }
        }

        binding.addressText.text = item.location
        // Keeps the first space-separated token of speed, e.g. "45 km/h" becomes "45". An empty
        // speed gives an empty text rather than an error, because split returns one empty element.
        binding.durationText.text = item.speed.split(" ")[0]
        binding.distanceText.text = item.outputScaling.toShortSpeedUnit()
        binding.titleText.text = item.dataReceivedTime
        binding.dateText.text = item.gpsDeviceStatusDuration
        binding.statusText.text = item.duration

        // The entries are comma-separated and trimmed, e.g. "10, 18,8,9,999,987" gives six ids.
        // With fewer than six entries, including an empty string, the sensor views keep whatever
        // an earlier bind gave them. Entries after the sixth are ignored, and a non-numeric entry
        // makes toInt throw.
        val datalist = helper.getPortsData().split(",").map { it.trim() }

        if (datalist.size >= 6) {
            // Each port is built from the item's current fields, which are already masked for
            // restricted vehicles.
            val port1 = buildSensorPort(datalist[0].toInt(), item)
            val port2 = buildSensorPort(datalist[1].toInt(), item)
            val port3 = buildSensorPort(datalist[2].toInt(), item)
            val port4 = buildSensorPort(datalist[3].toInt(), item)
            val port5 = buildSensorPort(datalist[4].toInt(), item)
            val port6 = buildSensorPort(datalist[5].toInt(), item)

            // The id comes from datalist rather than from port1.portId, because most branches of
            // buildSensorPort never set portId.
            binding.fuelText.bindPort(
                portId = datalist[0].toInt(),
                portName = port1.portName,
                status = port1.portStatus,
                valueText = port1.portValue,
                unitText = port1.portUnit,
                iconId = port1.portImage
            )

            binding.batteryText.bindPort(
                portId = datalist[1].toInt(),
                portName = port2.portName,
                status = port2.portStatus,
                valueText = port2.portValue,
                unitText = port2.portUnit,
                iconId = port2.portImage
            )

            binding.temperatureText.bindPort(
                portId = datalist[2].toInt(),
                portName = port3.portName,
                status = port3.portStatus,
                valueText = port3.portValue,
                unitText = port3.portUnit,
                iconId = port3.portImage
            )

            binding.odometerText.bindPort(
                portId = datalist[3].toInt(),
                portName = port4.portName,
                status = port4.portStatus,
                valueText = port4.portValue,
                unitText = port4.portUnit,
                iconId = port4.portImage
            )

            binding.speedText.bindPort(
                portId = datalist[4].toInt(),
                portName = port5.portName,
                status = port5.portStatus,
                valueText = port5.portValue,
                unitText = port5.portUnit,
                iconId = port5.portImage
            )

            binding.ignitionText.bindPort(
                portId = datalist[5].toInt(),
                portName = port6.portName,
                status = port6.portStatus,
                valueText = port6.portValue,
                unitText = port6.portUnit,
                iconId = port6.portImage
            )
        }
    }

    // The groups a connected device shows: "na" with a status other than no-data shows them too.
    private fun showConnected(binding: LayVehicleStatusCardBinding) {
        binding.groupFirst.visibility = View.GONE
        binding.lastSeenText.visibility = View.GONE
        binding.groupSecond.visibility = View.VISIBLE

        binding.statusText.visibility = View.VISIBLE
        // The same background colour as the no-data and restricted layouts, so all three look
        // alike apart from their group visibilities.
        binding.root.setBackgroundColor(requireContext().getColor(R.color.D3))

        binding.groupThird.visibility = View.VISIBLE
    }

    /**
     * The status is lower-cased with the English locale and trimmed of control characters and
     * spaces, and "stopped" is mapped to "stop" before matching. For example, "Running " becomes
     * "running" and gets D5. An unknown status gets the same e4 icon as "nodata".
     */
    private fun getStatusIcon(vehicleStatus: String): Int = when (vehicleStatus.lowercase(Locale.ENGLISH).trim { it <= ' ' }
        .let { case ->
            when (vehicleStatus.lowercase()) {
                "stopped" -> "stop"
                else -> case
            }
        }) {
        "nodata" -> R.drawable.e4
        "inactive" -> R.drawable.o3
        "idle" -> R.drawable.f3
        "running" -> R.drawable.D5
        "stop" -> R.drawable.a6
        else -> R.drawable.e4
    }

    /**
     * A fresh SensorPortList is built on every call. Fields a branch does not set keep the class
     * defaults: ports 18, 8, 10 and 26 set only a name and a status taken from the matching item
     * field.
     */
    private fun buildSensorPort(port: Int, item: ObjectStatusItem): ObjectStatusItem.SensorPortList {
        val sensorPortList: ObjectStatusItem.SensorPortList = ObjectStatusItem.SensorPortList()
        sensorPortList.apply {
            when (port) {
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

                9 -> {
                    this.portId = port
                    // A door value of "NA" shows an empty value, but the raw "NA" is still passed
                    // on as the status.
                    this.portValue = if (item.door.equals("NA", ignoreCase = true)) "" else item.door
                    this.portUnit = ""
                    this.portStatus = item.door
                    this.portName = "door"
                }

                26 -> {
                    this.portName = "power"
                    this.portStatus = item.power
                }

                999 -> {
                    this.portImage = ImageHelper(requireContext()).getBatteryIconResId(
                        if (item.battery.contains("--") || item.battery.equals(
                                "na",
                                ignoreCase = true
                            )
                        ) 0.0 else item.battery.toDouble()
                    )
                    this.portValue = item.battery
                    this.portUnit = if (item.battery.contains("--")) "" else "%"
                }

                // "NA" gives an empty value and unit. Otherwise the voltage text is shown with "
                // V", e.g. "12.4" plus " V".
                987 -> {
                    this.portId = port
                    this.portImage = R.drawable.u2
                    this.portValue =
                        if (item.externalBatteryVoltage.equals("NA", ignoreCase = true)) "" else item.externalBatteryVoltage
                    this.portUnit = if (item.externalBatteryVoltage.equals(
                            "NA",
                            ignoreCase = true
                        )
                    ) "" else " V"
                }

                else -> {
                    // Any other id is looked up in the item's own sensorPortList. If several
                    // entries share the id, the last one's fields remain, because each overwrites
                    // the previous. If none match, the object keeps its defaults.
                    item.sensorPortList.filter { it -> it.portId == port }
                        .forEach { sensorPortList ->
                            this.portId = sensorPortList.portId
                            this.portStatus = sensorPortList.portStatus
                            this.portName = sensorPortList.portName
                            this.portImage = 0
                        }
                }
            }
        }
        // Returned even when no branch set anything, so callers always receive an object.
        return sensorPortList
    }


}
