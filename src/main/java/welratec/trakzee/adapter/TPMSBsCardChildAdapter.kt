/*
 * Binds one tyre-pressure wheel entry per row. It fills six text views with readings and units,
 * then recolours the pressure, temperature and wheel-name views and the wheel image according to
 * the item's alert flags. BaseRecyclerAdapter inflates each row and calls bindItem with the row
 * binding, the item and its position. The position is checked against the adapter's items to
 * decide whether the separator shows. Every styled property is set in both branches of each
 * condition, so a reused row keeps nothing from the item it showed before.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTpmsBsCardItemChildBinding
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TPMSBsCardChildAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<TPMSItem.Wheels, LayTpmsBsCardItemChildBinding>(
        inflate = LayTpmsBsCardItemChildBinding::inflate,

    ) {

    override fun bindItem(
        binding: LayTpmsBsCardItemChildBinding,
        item: TPMSItem.Wheels,
        position: Int
    ) {
        binding.sixthText.text = item.wheelPositionName
        binding.thirdText.text = "${item.pressure} ${item.pressureUnit}"
        binding.fourthText.text = "${item.temperature} ${item.temperatureUnit}"
        binding.firstText.text = "${item.distance} ${item.distanceUnit}"
        binding.fifthText.text = "${item.battery} ${item.batteryUnit}"
        // The resource string is joined directly to dataUpdatedTime with nothing added between
        // them, so any spacing must come from the string resource itself.
        binding.secondText.text = mContext.getString(R.string.last_updated) + item.dataUpdatedTime

        // A delayed update recolours only this timestamp line; the reading lines are styled by
        // their own flags below.
        if (item.isDataUpdateDelay) {
            binding.secondText.setTextColor(ContextCompat.getColor(mContext, R.color.alert_text))
        } else {
            binding.secondText.setTextColor(ContextCompat.getColor(mContext, R.color.update_time_text))
        }
        // Hides the divider under the last row only. With four wheels, position 3 equals
        // items.size - 1 and loses its separator, while positions 0 to 2 keep theirs.
        if (position == (items.size - 1)) {
            binding.separator.visibility = View.GONE
        } else {
            binding.separator.visibility = View.VISIBLE
        }
        // High and low pressure share one alert style, colour and icon, so this row does not show
        // which of the two was raised.
        if (item.isHighPressure || item.isLowPressure) {
            binding.thirdText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.alert_background))
            binding.thirdText.setTextColor(ContextCompat.getColor(mContext, R.color.alert_text))
            binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_pressure_alert),null,null,null)
        }else {
            binding.thirdText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.normal_background))
            binding.thirdText.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text))
            binding.thirdText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_pressure_normal),null,null,null)
        }

        // Only isHighTemperature drives the temperature alert; the item carries no low-temperature
        // flag that is checked here.
        if (item.isHighTemperature) {
            binding.fourthText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.alert_background))
            binding.fourthText.setTextColor(ContextCompat.getColor(mContext, R.color.alert_text))
            binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_temperature_alert),null,null,null)
        }else {
            binding.fourthText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.normal_background))
            binding.fourthText.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text))
            binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.drawable.ic_temperature_normal),null,null,null)
        }

        // The wheel name and wheel image switch to alert whenever any one of the three flags is
        // set, so a wheel with only high temperature still shows an alert wheel. isDataUpdateDelay
        // takes no part in this choice.
        if (!item.isHighPressure && !item.isLowPressure && !item.isHighTemperature) {
            binding.sixthText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.normal_background))
            binding.sixthText.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text))
            binding.imageView.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.normal_wheel_tint))
        } else {
            binding.sixthText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.alert_background))
            binding.sixthText.setTextColor(ContextCompat.getColor(mContext, R.color.alert_text))
            binding.imageView.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.alert_wheel_tint))
        }
    }
}
