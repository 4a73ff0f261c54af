/*
 * Fills the status columns of an object status table, row by row. The constructor registers a row
 * bind listener with BaseTableAdapter. For each bound position, the listener finds which column
 * holds each status field by matching title keys. Unless the item is expired, suspended or in
 * private mode, it then sets the icons, battery, speed, duration and location text. Tapping a
 * known location opens ObjectStatusMapActivity with the vehicle's name, coordinates and address.
 */
package welratec.trakzee.adapter

import android.content.Intent
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.StatusMapItem
import welratec.trakzee.reports.objectstatus.ObjectStatusMapActivity

class DashboardDetailAdapter(
    tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<ObjectStatusItem>(tableLayout, mTitle, alBottomText, cornerText) {
    private val imageHelper = ImageHelper(tableLayout.context)
    private val context = tableLayout.context
    private val sessionHelper = SessionHelper(tableLayout.context)

    init {
        try {
            setRowBindListener { position, labels, icons ->
                // Column positions are looked up by the title keys
                var indexDuration = 0;
                var indexPower = 0;
                var indexBattery = 0;
                var indexStatus = 0;
                var indexAC = 0;
                var indexSpeed = 0;
                var indexGPS = 0;
                var indexIgnition = 0;
                var indexLocation = 0;
                mTitle.forEachIndexed { index, item ->
                    if (item.keyItem == "duration") {
                        indexDuration = index
                    }
                    if (item.keyItem == "power_status") {
                        indexPower = index
                    }
                    if (item.keyItem == "battery_percentage") {
                        indexBattery = index
                    }
                    if (item.keyItem == "status") {
                        indexStatus = index
                    }
                    if (item.keyItem == "ac") {
                        indexAC = index
                    }
                    if (item.keyItem == "speed") {
                        indexSpeed = index
                    }
                    if (item.keyItem == "gps_status") {
                        indexGPS = index
                    }
                    if (item.keyItem == "ignition_status") {
                        indexIgnition = index
                    }
                    if (item.keyItem == "location") {
                        indexLocation = index
                    }
                }
                val item = getItem(position) as ObjectStatusItem
                // Rows for expired, suspended or private-mode items get none of the settings
                // below; this listener leaves their cells untouched.
                if (!item.isExpire && !item.isVehicleSuspend && !item.isPrivateMode ) {
                    val ignition = labels[indexIgnition]
                    val power = labels[indexPower]
                    val ac = labels[indexAC]
                    val gps = labels[indexGPS]
                    val status = labels[indexStatus]
                    val battery = labels[indexBattery]
                    val ignitionIcon = icons[indexIgnition]
                    val powerIcon = icons[indexPower]
                    val acIcon = icons[indexAC]
                    val gpsIcon = icons[indexGPS]
                    val statusIcon = icons[indexStatus]
                    val speed = labels[indexSpeed]
                    val duration = labels[indexDuration]

                    // Each !! requires getStatusDrawable to return a drawable for the given state;
                    // a null throws NullPointerException inside the bind.
                    setSortIconDrawable(imageHelper.getStatusDrawable("ignition", item.ignition)!!, ignitionIcon, ignition)
                    setSortIconDrawable(imageHelper.getStatusDrawable("power", item.power)!!, powerIcon, power)
                    setSortIconDrawable(imageHelper.getStatusDrawable("ac", item.ac)!!, acIcon, ac)
                    setSortIconDrawable(imageHelper.getStatusDrawable("gps", item.gps)!!, gpsIcon, gps)
                    setSortIcon( imageHelper.getVehicleIconResId(item.vehicleType, item.vehicleStatus), statusIcon, status)
                    // 20 dp is converted to pixels by screen density, so at a density of 2.0 the
                    // status icon becomes 40 by 40 px. requestLayout applies the new size.
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.resources.displayMetrics).toInt()
                    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.resources.displayMetrics).toInt()
                    statusIcon.layoutParams.height = height
                    statusIcon.layoutParams.width = width
                    statusIcon.requestLayout()
                    // The placeholders "--" and "na" (in any case) are shown as they are. Anything
                    // else gets a percent sign, so "85" becomes "85 %".
                    battery.text = if (item.battery != "--" && !item.battery.equals("na", true)){ "${item.battery} %"} else {item.battery}
                    val locationText = labels[indexLocation]
                    // Unknown locations ("--") are drawn in F3 and ignore taps, while known ones
                    // use G5 and open the map.
                    locationText.setTextColor(ContextCompat.getColor(context, if (item.location.equals("--", true)) R.color.F3 else R.color.G5))
                    locationText.setOnClickListener {
                        if (!item.location.equals("--", true)) {
                            val statusItem = StatusMapItem()
                            statusItem.name = item.vehicleNumber
                            statusItem.lat = item.lat
                            statusItem.lng = item.lon
                            statusItem.location = item.location
                            // The map screen receives the StatusMapItem under the "dataItem"
                            // extra. The session's sub-action is cleared once the screen is
                            // started.
                            context.startActivity(Intent(context, ObjectStatusMapActivity::class.java).putExtra("dataItem", statusItem))
                            sessionHelper.setSubAction("")
                        }
                    }
                    // The unit suffix comes from outputScaling through toShortSpeedUnit and is
                    // joined to the value by one space.
                    speed.text = "${item.speed} ${item.outputScaling.toShortSpeedUnit()}"
                    duration.text = item.duration
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while registering the listener are caught here; they are
            // printed and construction continues.
            e.printStackTrace()
        }
    }

}
