/*
 * Binds digital port on/off events to list cards, with inflation and filtering inherited from
 * BaseRecyclerAdapter. The hosting code passes in a port name through setPortName. bindItem
 * formats that name into each card's status badge together with the event's port status, and card
 * taps go to an optional listener. portName is read only during binding, so changing it leaves
 * cards already on screen as they are until they are bound again.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import welratec.trakzee.R
import welratec.trakzee.databinding.LayDigitalPortDetailCardItemBinding
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class DigitalPortDetailCardAdapter(
    mContext: Context,
    private val listener: OnCardClickListener?
) : BaseRecyclerAdapter<DigitalPortDetailItem.Events, LayDigitalPortDetailCardItemBinding>(LayDigitalPortDetailCardItemBinding::inflate) {

    /**
     * Callback that receives the tapped event; the adapter accepts a null listener, in which case
     * taps do nothing.
     */
    interface OnCardClickListener {
        fun onCardClick(event: DigitalPortDetailItem.Events)
    }

    private val cardContext = mContext
    /**
     * Held once for the whole adapter rather than per item, so every card shows the same port
     * name.
     */
    private var portName: String = ""

    init {
        // Registers each event's duration as the value the base adapter's filtering reads.
        addFilterConsumers(
            FilterConsumer { item -> item.duration }
        )
    }

    private fun onCardClick(event: DigitalPortDetailItem.Events, view: View) {
        listener?.onCardClick(event)
    }

    override fun bindItem(binding: LayDigitalPortDetailCardItemBinding, item: DigitalPortDetailItem.Events, position: Int) {
        binding.apply {
            textView10.text = item.onTime
            textView3.text = "" + item.duration + " " + cardContext.getString(R.string.No)
            textView9.text = item.onLocation
            textView5.text = item.offTime
            textView4.text = item.offLocation
            textView7.text = "" + item.inactiveTime + " " + cardContext.getString(R.string.No)
            textView2.text = item.driver
            textView1.text = item.distance.toString() + " " + item.distanceUnit
            // The status badge and duration switch between the off-state and on-state styling
            if (item.portStatus.equals("OFF", true)) {
                // Taken when portStatus equals OFF ignoring case, so "off" or "Off" also match;
                // any other value falls to the on-state branch.
                textView8.setTextColor(ContextCompat.getColor(cardContext, R.color.j6))
                textView8.background = ContextCompat.getDrawable(cardContext, R.drawable.x)
                textView3.text = item.offDuration + " " + cardContext.getString(R.string.No)
                textView3.setTextColor(ContextCompat.getColor(cardContext, R.color.j6))
                textView8.text = cardContext.getString(R.string.JE, portName, item.portStatus)
            } else {
                textView3.text = item.onDuration + " " + cardContext.getString(R.string.No)
                textView8.setTextColor(ContextCompat.getColor(cardContext, R.color.i6))
                textView8.background = ContextCompat.getDrawable(cardContext, R.drawable.M)
                textView3.setTextColor(ContextCompat.getColor(cardContext, R.color.i6))
                textView8.text = cardContext.getString(R.string.JE, portName, item.portStatus)
            }
            // The click listener is reset on every bind so a recycled view always reports the
            // event it currently shows.
            root.setOnClickListener { view -> onCardClick(item, view) }
        }
    }

    fun setPortName(value: String) {
        portName = value
    }
}
