/*
 * Binds travel-and-stop summary records to cards. The four duration strings are parsed into
 * minutes and drive four progress bars that show each duration's percentage of their sum. The raw
 * strings, speeds, distance and locations fill the text views. The start and stop odometers are
 * split into decimal digits and shown one digit per view across two seven-view rows. The list can
 * be filtered by vehicle number.
 */
package welratec.trakzee.adapter.card

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTravelSummaryCardItemBinding
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TravelSummaryCardAdapter : BaseRecyclerAdapter<TravelAndStopSummaryItem, LayTravelSummaryCardItemBinding>(
    LayTravelSummaryCardItemBinding::inflate) {

    init {
        // Filter by vehicle number name
        addFilterConsumers(FilterConsumer { it.vehicleNumber })
    }

    /**
     * Minutes in "HH:MM" or "HH:MM:SS". Returns what was summed so far if a part is not a number;
     * the exception is logged and swallowed.
     */
    private fun parseDuration(duration: String): Float {
        var result = 0.0f
        try {
            // Traced: "01:30" gives 60 + 30 = 90, and "01:30:30" gives 90.5. With "01:xx", the
            // error is thrown after 60 has been added, so 60 is returned.
            val values = duration.split(":")
            // Hours count 60, minutes 1 and seconds 1/60
            var scale = 60f
            values.forEach {
                result += it.toFloat() * scale
                scale /= 60f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Fills the seven stop-odometer views from the least significant digit upward: 1234 sets
     * textView8=4, textView9=3, textView5=2, textView6=1, and the other three stay "0". Digits
     * after the seventh have no branch and are dropped, and zero or negative input leaves all
     * seven at "0".
     */
    private fun fillStopOdometer(odometer: Long,binding: LayTravelSummaryCardItemBinding) {
        // Every view is reset first because a recycled card may still show digits from a longer
        // previous value.
        binding.textView8.text = "0"
        binding.textView9.text = "0"
        binding.textView5.text = "0"
        binding.textView6.text = "0"
        binding.textView10.text = "0"
        binding.textView11.text = "0"
        binding.textView7.text = "0"
        val digits = arrayListOf<String>()
        var num = odometer
        // Repeated mod and divide by 10 collect the digits units-first; for 305 this gives
        // ["5","0","3"].
        while (num > 0) {
            digits.add((num % 10).toString())
            num /= 10
        }
        digits.forEachIndexed { index, digit ->
            when (index) {
                0 -> binding.textView8.text = digit
                1 -> binding.textView9.text = digit
                2 -> binding.textView5.text = digit
                3 -> binding.textView6.text = digit
                4 -> binding.textView10.text = digit
                5 -> binding.textView11.text = digit
                6 -> binding.textView7.text = digit
            }
        }
    }

    /**
     * Uses the same units-first mapping and seven-digit limit as fillStopOdometer, but on the
     * start-odometer views textView24, 25, 21, 22, 26, 27 and 23.
     */
    private fun fillStartOdometer(odometer: Long,binding: LayTravelSummaryCardItemBinding) {
        binding.textView24.text = "0"
        binding.textView25.text = "0"
        binding.textView21.text = "0"
        binding.textView22.text = "0"
        binding.textView26.text = "0"
        binding.textView27.text = "0"
        binding.textView23.text = "0"
        val digits = arrayListOf<String>()
        var num = odometer
        while (num > 0) {
            digits.add((num % 10).toString())
            num /= 10
        }
        digits.forEachIndexed { index, digit ->
            when (index) {
                0 -> binding.textView24.text = digit
                1 -> binding.textView25.text = digit
                2 -> binding.textView21.text = digit
                3 -> binding.textView22.text = digit
                4 -> binding.textView26.text = digit
                5 -> binding.textView27.text = digit
                6 -> binding.textView23.text = digit
            }
        }
    }

    override fun bindItem(binding: LayTravelSummaryCardItemBinding, item: TravelAndStopSummaryItem, position: Int) {
        val runningTime = parseDuration(item.runningTime)
        val stopTime = parseDuration(item.stopTime)
        val idleTime = parseDuration(item.idelTime)
        val parkingTime = parseDuration(item.inactiveTime)

        // Traced: running 90, stop 30, idle 0 and parking 0 give a total of 120 and bars of 75,
        // 25, 0 and 0. toInt() truncates, so the bars can sum to less than 100. When all four are
        // zero, 0/0 is NaN, and NaN.toInt() is 0, so every bar shows 0.
        val total = (runningTime + stopTime + idleTime + parkingTime)
        binding.progressBar3.progress = ((runningTime.div(total)) * 100).toInt()
        binding.progressBar4.progress = ((stopTime.div(total)) * 100).toInt()
        binding.progressBar1.progress = ((idleTime.div(total)) * 100).toInt()
        binding.progressBar2.progress = ((parkingTime.div(total)) * 100).toInt()

        // Each bar gets its own drawable, which sets its color for that category.
        binding.progressBar3.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.progress_running);
        binding.progressBar4.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.progress_stop);
        binding.progressBar1.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.progress_idle);
        binding.progressBar2.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.progress_inactive);

        binding.apply {
            textView32.text = item.vehicleNumber
            textView3.text = item.driverName
            // The text views show the original duration strings, not the parsed minutes.
            textView19.text = "${item.runningTime} ${requireContext().getString(R.string.duration_unit)}"
            textView29.text = "${item.stopTime} ${requireContext().getString(R.string.duration_unit)}"
            textView13.text = "${item.idelTime} ${requireContext().getString(R.string.duration_unit)}"
            textView15.text = "${item.inactiveTime} ${requireContext().getString(R.string.duration_unit)}"
            textView2.text = item.avgSpeed
            textView17.text = item.maxSpeed
            textView31.text= item.runningDistance.toString()
            textView30.text = item.distanceUnit
            textView20.text= item.startLocation
            textView4.text = item.endLocation
            // The odometer values are converted to Long before being split into digits.
            fillStartOdometer(item.startOdometer.toLong(),binding)
            fillStopOdometer(item.stopOdometer.toLong(),binding)
        }
    }
}
