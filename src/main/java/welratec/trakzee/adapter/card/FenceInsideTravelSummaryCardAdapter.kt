/*
 * Binds a FenceInsideTravel record into a card showing vehicle, driver, fence, entry and exit
 * times, and running, stop, idle and inactive times, each followed by the R.string.No text. It
 * also builds a one-line summary in the form "duration unit - distance unit", with the numbers
 * bold and enlarged and the units shrunk. Tapping the card's first layout passes the item to an
 * optional OnPlayClickListener. The init block gives the base adapter's filter consumers the
 * vehicle name as the filter value.
 */
package welratec.trakzee.adapter.card

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFenceInsideTravelSummaryCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.widget.BaseRecyclerAdapter

class FenceInsideTravelSummaryCardAdapter(private val listener: OnPlayClickListener?) :
    BaseRecyclerAdapter<FenceInsideTravel, LayFenceInsideTravelSummaryCardItemBinding>(
        LayFenceInsideTravelSummaryCardItemBinding::inflate
    ) {

    init {
        addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FenceInsideTravel> {
            override fun apply(item: FenceInsideTravel) = item.vehicleName
        })
    }

    override fun bindItem(
        binding: LayFenceInsideTravelSummaryCardItemBinding,
        item: FenceInsideTravel,
        position: Int
    ) {
        binding.textView11.text = item.vehicleName
        binding.textView5.text = item.fenceName
        binding.textView3.text = item.fenceEnterTime
        binding.textView4.text = item.fenceExitTime
        binding.textView9.text = "${item.runningTime} ${requireContext().resources.getString(R.string.No)}"
        binding.textView10.text = "${item.stopTime} ${requireContext().resources.getString(R.string.No)}"
        binding.textView6.text = "${item.idleTime} ${requireContext().resources.getString(R.string.No)}"
        binding.textView7.text = "${item.inactiveTime} ${requireContext().resources.getString(R.string.No)}"
        binding.textView2.text = item.driverName

        // Each part of the summary is a separate SpannableString, so each can carry its own size
        // before they are joined.
        val durationString = SpannableString(item.durationTime)
        val distanceString = SpannableString(item.distance.toString())
        val durationUnitString =
            SpannableString(requireContext().resources.getString(R.string.No))
        val distanceUnitString = SpannableString(item.distanceUnit.toShortDistanceUnit())

        // The start index is the length minus the same length, which is always 0, so the span
        // covers the whole string. For example, a 5-character duration gives a span from 5 - 5 = 0
        // to 5. The distance and unit spans below work the same way.
        durationString.setSpan(
            RelativeSizeSpan(1.1f),
            durationString.length - item.durationTime.length,
            durationString.length,
            0
        )
        // distance
        distanceString.setSpan(
            RelativeSizeSpan(1.1f),
            distanceString.length - item.distance.toString().length,
            distanceString.length,
            0
        )

        // durationUnit
        durationUnitString.setSpan(
            RelativeSizeSpan(0.8f),
            durationUnitString.length - requireContext().resources.getString(R.string.No).length,
            durationUnitString.length,
            0
        )
        // distanceUnit
        distanceUnitString.setSpan(
            RelativeSizeSpan(0.8f),
            distanceUnitString.length - item.distanceUnit.toShortDistanceUnit().length,
            distanceUnitString.length,
            0
        )

        // Create a SpannableStringBuilder by appending SpannableStrings
        binding.textView1.text = SpannableStringBuilder().apply {
            // The appended duration also gets a bold span over exactly its own characters.
            // Combined with the 1.1 size, it stands out from the 0.8-sized unit that follows.
            append(durationString, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(durationUnitString)
            append(" - ")
            append(distanceString, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(distanceUnitString)
        }

        // The listener is set on each bind and captures the current item, so a recycled row
        // reports the item it now shows.
        binding.firstLayout.setOnClickListener{ view ->
            onItemClick(item, view)
        }
    }

    /**
     * Callers implement this to receive the tapped travel record.
     */
    interface OnPlayClickListener {
        fun onPlayClick(item: FenceInsideTravel)
    }

    /**
     * A null listener makes taps do nothing.
     */
    private fun onItemClick(item: FenceInsideTravel, view: View) {
        listener?.onPlayClick(item)
    }
}
