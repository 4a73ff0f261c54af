/*
 * Lists vehicle status counts as tappable tiles whose label, text colour and background tint all
 * follow from the status string. Statuses are compared against EnumVehicleStatus names via
 * toString(), and any status that matches none of them gets fallback colours and the R.string.TN
 * label. A tap marks only that item as selected in the shared list, rebinds every row and then
 * passes the position and item to the listener set by setOnItemClickListener.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleStatusBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.models.StatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectStatusAdapter(private val mContext: Context) : BaseRecyclerAdapter<StatusItem, LayVehicleStatusBinding>(
        LayVehicleStatusBinding::inflate,
    ) {
    private var onItemClickListener: ((position: Int, item: StatusItem) -> Unit)? = null
    /**
     * Returns a colour resource id rather than a resolved colour, because bindItem turns it into a
     * ColorStateList for the background tint.
     */
    @ColorRes
    private fun getBackgroundColorRes(status: String): Int {
        return when (status) {
            EnumVehicleStatus.RUNNING.toString() -> R.color.X4
            EnumVehicleStatus.IDLE.toString() -> R.color.V4
            EnumVehicleStatus.INACTIVE.toString() -> R.color.W4
            EnumVehicleStatus.STOP.toString() -> R.color.Y4
            else -> R.color.Z4
        }
    }

    /**
     * Unlike getBackgroundColorRes, this resolves the resource against mContext and returns the
     * colour value itself.
     */
    @ColorInt
    private fun getTextColor(status: String): Int {
        val color = when (status) {
            EnumVehicleStatus.RUNNING.toString() -> R.color.j5
            EnumVehicleStatus.IDLE.toString() -> R.color.g5
            EnumVehicleStatus.INACTIVE.toString() -> R.color.h5
            EnumVehicleStatus.STOP.toString() -> R.color.k5
            else -> R.color.l5
        }
        return ContextCompat.getColor(mContext, color)
    }

    /**
     * ALL and any unrecognised status share the same R.string.TN label.
     */
    fun getStatusLabel(status: String): String {
        return when (status) {
            EnumVehicleStatus.RUNNING.toString() -> mContext.getString(R.string.NG)
            EnumVehicleStatus.STOP.toString() -> mContext.getString(R.string.SK)
            EnumVehicleStatus.IDLE.toString() -> mContext.getString(R.string.Xo)
            EnumVehicleStatus.INACTIVE.toString() -> mContext.getString(R.string.Gp)
            EnumVehicleStatus.ALL.toString() -> mContext.getString(R.string.TN)
            else -> mContext.getString(R.string.TN)
        }
    }

    /**
     * The label and the count always share one text colour, chosen from the status.
     */
    override fun bindItem(binding: LayVehicleStatusBinding, item: StatusItem, position: Int) = binding.run {
        textView2.text = getStatusLabel(item.status)
        textView1.text = item.statusCount.toString()
        textView2.setTextColor(getTextColor(item.status))
        textView1.setTextColor(getTextColor(item.status))
        val colorStateList = ContextCompat.getColorStateList(
            mContext,
            getBackgroundColorRes(item.status)
        )
        layout.backgroundTintList = colorStateList
        layout.setOnClickListener {
            // The selection flag lives on the model items, so clearing it on all of them keeps
            // exactly one item selected after each tap.
            items.forEach { it.isSelected = false }
            item.isSelected = true
            notifyDataSetChanged()
            onItemClickListener?.invoke(position, item)
        }
    }

    /**
     * Passing null removes the listener, so taps still update the selection but notify no one.
     */
    fun setOnItemClickListener(listener: ((position: Int, item: StatusItem) -> Unit)?) {
        onItemClickListener = listener
    }
}
