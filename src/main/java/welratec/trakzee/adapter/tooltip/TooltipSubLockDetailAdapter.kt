/*
 * Fills one row per sub-lock entry through bindItem, the binding hook of BaseRecyclerAdapter,
 * writing the item's text fields and picking icons from its charging and lock flags. Two optional
 * callbacks, set through the setter methods, receive the item when iconThree or bottomLayout is
 * tapped; with no callback set, those taps do nothing.
 */
package welratec.trakzee.adapter.tooltip

import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipSublockDetailItemBinding
import welratec.trakzee.models.SubLockDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipSubLockDetailAdapter :
    BaseRecyclerAdapter<SubLockDetailItem,LayTooltipSublockDetailItemBinding >(LayTooltipSublockDetailItemBinding::inflate) {

    private var onItemClickListener: ((SubLockDetailItem) -> Unit)? = null
    private var onUnlockClickListener: ((SubLockDetailItem) -> Unit)? = null

    override fun bindItem(
        binding: LayTooltipSublockDetailItemBinding,
        item: SubLockDetailItem,
        position: Int
    ) {
        binding.apply {
            valueFour.text = item.subLockName
            valueThree.text = item.subLockId
            valueTwo.text = item.dateTime
            valueFive.text = item.rssi
            // Voltage and its unit are joined with a space, while the sub-lock battery value and
            // its unit below are joined with none.
            valueOne.text = item.batteryVoltage + " "+ item.batteryVoltageUnit
            valueSix.text = item.violations
            labelThree.text = item.subLockBattery + item.subLockBatteryUnit
            iconOne.setImageResource(
                if (item.isBatteryCharging) R.drawable.K7 else R.drawable.J7
            )
            // Only locked items show bottomLayout, so the unlock tap can fire only for rows whose
            // item was locked when bound.
            if (item.isLocked) {
                iconTwo.setImageResource(R.drawable.L7)
                bottomLayout.visibility = View.VISIBLE
            } else {
                iconTwo.setImageResource(R.drawable.M7)
                bottomLayout.visibility = View.GONE
            }

            // The lambdas read the listener fields when tapped, so a listener set after binding
            // still applies.
            iconThree.setOnClickListener {
                onItemClickListener?.invoke(item)
            }

            bottomLayout.setOnClickListener {
                onUnlockClickListener?.invoke(item)
            }
        }
    }

    /**
     * Passing null removes the callback.
     */
    fun setOnItemClickListener(listener: ((SubLockDetailItem) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnUnlockClickListener(listener: ((SubLockDetailItem) -> Unit)?) {
        onUnlockClickListener = listener
    }
}
