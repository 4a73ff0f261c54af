/*
 * Binds one fuel summary card per vehicle: name, status tint, speed, refill and drain totals,
 * distance, hours, mileage, location and a fuel gauge scaled to tank capacity. The vehicle icon is
 * loaded through loadImageInto with a Glide listener, and three status icons come from ImageHelper
 * after raw status strings are normalised. Tapping divider5 opens ReportMapActivity for the
 * vehicle unless its location is "--". The init block registers a filter consumer that yields each
 * item's vehicleNo.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFuelDashboardCardBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.extension.toShortVolumeUnit
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.reports.ReportMapActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelDashboardCardAdapter(context: Context) :
    BaseRecyclerAdapter<FuelDashboardItem, LayFuelDashboardCardBinding>(
        LayFuelDashboardCardBinding::inflate
    ) {

    private val context: Context = context
    private val imageHelper = ImageHelper(context)

    init {
        addFilterConsumers(object : FilterConsumer<FuelDashboardItem> {
            override fun apply(item: FuelDashboardItem): String? {
                // Filtering matches on vehicleNo; a null number is returned as null.
                return item.vehicleNo
            }
        })
        setRecyclable(false)
    }

    override fun bindItem(binding: LayFuelDashboardCardBinding, item: FuelDashboardItem, position: Int) {

        binding.valueTen.text = "${item.vehicleNo} - ${item.vehicleName}"
        val color = imageHelper.getVehicleStatusColor(item.vehicleStatus)
        // mutate() gives this view its own drawable state, so the tint is not shared with other
        // views using the same drawable resource.
        binding.iconFifth.drawable.mutate().setTint(ContextCompat.getColor(context, color))
        binding.valueEleven.text = item.dataReceiveTime
        // Speed, refill, drain and distance values are followed by the short form of their unit
        // from the extension helpers.
        binding.valueEight.text = "${item.currentSpeed} ${item.speedUnit.toShortSpeedUnit()}"
        binding.valueSix.text = "${item.totalRefill} ${item.fuelUnit.toShortVolumeUnit()}"
        binding.valueSeven.text = "(${item.totalRefillCount} times)"
        binding.valueFour.text = "${item.totalDrain} ${item.fuelUnit.toShortVolumeUnit()}"
        binding.valueFive.text = "(${item.totalDrainCount} times)"
        binding.valueTwelve.text = "${item.totalDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.valueOne.text = "${item.totalWorkHors} hrs"
        binding.valueTwo.text = "${item.consumptionBasedOnDistance} ${item.fuelUnit}"
        binding.labelSix.text = "${item.mileageBasedOnDistance}"
        binding.labelEight.text = "${item.mileageBasedOnDuration}"
        binding.labelFive.text = item.currentLocation
        binding.valueThree.text = item.fuelType
        binding.gaugeView.targetValue = item.endFuelLevel
        // Example: endFuelLevel 42, capacity 80 and short unit u give "42/80u"; the span covers
        // "/80u", from index 2 to the end, drawn at 60% size.
        val unit = "/${item.totalTankCapacity}" + item.fuelUnit.toShortVolumeUnit()
        val completeText = "${item.endFuelLevel}" + unit
        val spannableString = SpannableString(completeText)
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            completeText.length - unit.length,
            completeText.length, 0
        )
        binding.valueNine.text = spannableString
        // A tank capacity of 0 falls back to a scale end of 100; the range steps and the scale end
        // both use this value.
        val endVal = if (item.totalTankCapacity == 0) 100 else item.totalTankCapacity
        val gaugeRanges = Utility(context).buildSpeedSteps(endVal)
        binding.gaugeView.setRangeValues(gaugeRanges)
        binding.gaugeView.scaleEndValue = endVal
        binding.gaugeView.setShowRangeValues(true)
        // Repeats the assignment made above, now that the scale end and ranges have been set.
        binding.gaugeView.targetValue = item.endFuelLevel

        binding.divider5.setOnClickListener {
            openReportMap(item)
        }

        // Both callbacks set the image themselves and return false, which leaves Glide to continue
        // its normal handling of the target; a failure shows drawable k4, which is also passed as
        // resourceId.
        binding.fuelIcon.loadImageInto(
            imageUrl = item.vehicleIcon,
            listenerCallBack = object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.fuelIcon.setImageBitmap(resource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.fuelIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.k4))
                    return false
                }
            }, resourceId = R.drawable.k4
        )

        // Blank or "--" statuses become "na" before lookup; any other value is passed as-is with
        // the "ignition", "power" or "gps" key.
        val ignition =
            if (!item.ignitionStatus.equals("", true)) if (!item.ignitionStatus.equals(
                    "--",
                    true
                )
            ) item.ignitionStatus else "na" else "na"
        val charging =
            if (!item.powerStatus.equals("", true)) if (!item.powerStatus.equals(
                    "--",
                    true
                )
            ) item.powerStatus else "na" else "na"
        val gps =
            if (!item.gpsStatus.equals("", true)) if (!item.gpsStatus.equals(
                    "--",
                    true
                )
            ) item.gpsStatus else "na" else "na"


        binding.iconSecond.setImageDrawable(
            imageHelper.getStatusIcon("ignition", ignition)
        )
        binding.iconFourth.setImageDrawable(
            imageHelper.getStatusIcon("power", charging)
        )
        binding.iconFirst.setImageDrawable(
            imageHelper.getStatusIcon("gps", gps)
        )
    }

    /**
     * A location of exactly "--" shows a short toast instead of opening the map; otherwise the
     * item's map and vehicle name travel as intent extras.
     */
    private fun openReportMap(item: FuelDashboardItem) {
        if (item.currentLocation == "--")
            Toast.makeText(context, context.getString(R.string.yy), Toast.LENGTH_SHORT)
                .show()
        else
            context.startActivity(
                Intent(context, ReportMapActivity::class.java)
                    .putExtra("reportMapData", item.map).putExtra("reportMapTitle", item.vehicleName)
            )
    }
}
