/*
 * Binds fence-outside travel records into summary cards. Each item fills text views with its
 * vehicle, fence, driver, entry and exit times and time totals, and the headline row is a styled
 * string built from the duration and distance. A filter consumer added at construction maps each
 * item to its vehicle name for the base adapter's filtering. Taps on the first layout go to an
 * optional OnPlayClickListener with the bound item, and when no listener is given they do nothing.
 */
package welratec.trakzee.adapter.card

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFenceOutsideTravelSummaryCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.widget.BaseRecyclerAdapter

class FenceOutsideTravelSummaryCardAdapter(private val playClickListener: OnPlayClickListener?) :
    BaseRecyclerAdapter<FenceOutsideTravel, LayFenceOutsideTravelSummaryCardItemBinding>(
        LayFenceOutsideTravelSummaryCardItemBinding::inflate
    ) {
    /**
     * Runs once per adapter instance and adds one consumer that returns vehicleName for every
     * item.
     */
    init {
        addFilterConsumers(object : FilterConsumer<FenceOutsideTravel> {
            override fun apply(item: FenceOutsideTravel): String = item.vehicleName
        })
    }

    override fun bindItem(
        binding: LayFenceOutsideTravelSummaryCardItemBinding,
        item: FenceOutsideTravel,
        position: Int
    ) {
        binding.textView11.text = item.vehicleName
        binding.textView5.text = item.fenceName
        binding.textView3.text = item.fenceEnterTime
        binding.textView4.text = item.fenceExitTime

        // The four time fields each get a space and the R.string.No text appended, so a
        // runningTime of "3" shows "3 " followed by that text.
        binding.textView9.text = item.runningTime + " " + requireContext().resources.getString(R.string.No)

        binding.textView10.text = item.stopTime + " " + requireContext().resources.getString(R.string.No)

        binding.textView6.text = item.idleTime + " " + requireContext().resources.getString(R.string.No)

        binding.textView7.text = item.inactiveTime + " " + requireContext().resources.getString(R.string.No)

        binding.textView2.text = item.driverName


        // The four headline parts are wrapped separately so each can carry its own relative size
        // before they are joined.
        val durationNumber = SpannableString(item.durationTime)
        val distanceNumber = SpannableString(item.distance.toString())
        val hoursString = SpannableString(requireContext().resources.getString(R.string.No))
        val kmString = SpannableString(item.distanceUnit.toShortDistanceUnit())

        // The start is the wrapper's length minus the length of the same text, which is always 0,
        // so the 1.1x span covers the whole value; for example, "02:15" is spanned from 0 to 5.
        durationNumber.setSpan(
            RelativeSizeSpan(1.1f),
            durationNumber.length - item.durationTime.length,
            durationNumber.length,
            0
        )
        distanceNumber.setSpan(
            RelativeSizeSpan(1.1f),
            distanceNumber.length - item.distance.toString().length,
            distanceNumber.length,
            0
        )

        // The unit strings shrink to 0.8x over their full length, so the values read larger than
        // their units.
        hoursString.setSpan(
            RelativeSizeSpan(0.8f),
            hoursString.length - requireContext().resources.getString(R.string.No).length,
            hoursString.length,
            0
        )

        kmString.setSpan(
            RelativeSizeSpan(0.8f),
            kmString.length - item.distanceUnit.toShortDistanceUnit().length,
            kmString.length, 0
        )

        // Appending a Spanned copies its size spans into the builder. Bold is added by recording
        // the length before each append and using the length after it. With durationTime "02:15"
        // and distance 12.5, bold covers 0..5 and, if the R.string.No text has n characters, the
        // distance bold starts at 9 + n.
        val firstWord = SpannableStringBuilder()
        firstWord.apply {
            // Bold duration value
            val durationBoldSpan = StyleSpan(Typeface.BOLD)
            val durationStart = length
            append(durationNumber)
            // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the value, such as the following
            // space, out of the bold run.
            setSpan(
                durationBoldSpan,
                durationStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(" ")
            append(hoursString)
            append(" - ")
            // Bold distance value
            val distanceBoldSpan = StyleSpan(Typeface.BOLD)
            val distanceStart = length
            append(distanceNumber)
            setSpan(
                distanceBoldSpan,
                distanceStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(" ")
            append(kmString)
        }
        binding.textView1.text = firstWord


        // The handler is replaced on every bind, so a recycled view always reports the item it
        // currently shows.
        binding.firstLayout.setOnClickListener {
            playClickListener?.onPlayClick(item)
        }

    }

    /**
     * The owner implements this to react to a card tap and receives the full FenceOutsideTravel
     * record.
     */
    interface OnPlayClickListener {
        fun onPlayClick(item: FenceOutsideTravel)
    }

}
