/*
 * Shows a list of channel states as numbered icons. An item equal to "on", in any letter case,
 * gets the on drawable, and any other value gets the off drawable. The label is the 1-based
 * position formatted for the default locale, so position 0 shows "1".
 */
package welratec.trakzee.adapter

import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemChannelStatusBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class ChannelStatusAdapter : BaseRecyclerAdapter<String, ItemChannelStatusBinding>(ItemChannelStatusBinding::inflate) {

    fun setChannelList(alChannelList: ArrayList<String>) {
        setItems(alChannelList)
        // notifyDataSetChanged redraws every row after the list is replaced.
        notifyDataSetChanged()
    }

    override fun bindItem(binding: ItemChannelStatusBinding, item: String, position: Int) {
        binding.apply { // <apply> not required when accessing view object directly using <binding> delete it as required
            if (item.equals("on", true))
                statusIcon.setImageResource(R.drawable.ic_channel_on)
            else
                statusIcon.setImageResource(R.drawable.ic_channel_off)

            statusText.text = String.format(Locale.getDefault(), "%d", position + 1)
        }
    }

}
