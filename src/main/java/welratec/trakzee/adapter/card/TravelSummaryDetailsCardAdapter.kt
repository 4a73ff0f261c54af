/*
 * Binds one TravelDetailItem to a travel summary card. Four duration strings are parsed into
 * minutes and turned into percentage bars. The ignition-on and ignition-off timestamps are each
 * split into two text fields. The start and end odometer readings are spread one digit per text
 * view. parseDurationMinutes supplies the bar values in bindItem, while setStartOdometer and
 * setEndOdometer fill the two seven-digit odometer rows.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTravelSummaryCardDetailsItemBinding
import welratec.trakzee.models.TravelDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TravelSummaryDetailsCardAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<TravelDetailItem, LayTravelSummaryCardDetailsItemBinding>(
        LayTravelSummaryCardDetailsItemBinding::inflate
    ) {
    /**
     * Parses "HH:MM" or "HH:MM:SS" text into minutes. A non-numeric part is logged and ends the
     * sum there.
     */
    private fun parseDurationMinutes(duration: String): Float {
        var sum = 0f
        try {
            // Each part is weighted by a scale that starts at 60 and drops by a factor of 60 per
            // part, so "02:30" gives 2*60 + 30 = 150 and "01:30:30" gives 60 + 30 + 0.5 = 90.5. An
            // empty string splits into one empty part, which fails to parse and leaves 0.
            val d = duration.split(":")
            var scale = 60f
            for (i in d) {
                sum += i.toFloat() * scale
                scale /= 60f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sum
    }

    // Shows the odometer digits, least significant digit first
    private fun setEndOdometer(data: Long, binding: LayTravelSummaryCardDetailsItemBinding) {
        val a = arrayListOf<String>()
        var di=data
        // Digits come from repeated mod and divide. A value of 0 or below skips the loop, so the
        // row shows all zeros. For example, 12345 yields [5,4,3,2,1,0,0], so detailText10 shows 5
        // and detailText9 shows 0.
        while(di>0){
            a.add((di%10).toString())
            di /= 10
        }
        // Pads to seven digits. A reading longer than seven digits keeps its higher digits in the
        // list, but the when below has no branch for them, so they are not shown.
        while (a.size < 7) a.add("0")
        for (i in a.indices) {
            when(i){
                0->{binding.detailText10.text=a[i];}
                1->{binding.detailText11.text=a[i];}
                2->{binding.detailText7.text=a[i];}
                3->{binding.detailText8.text=a[i];}
                4->{binding.detailText12.text=a[i];}
                5->{binding.detailText13.text=a[i];}
                6->{binding.detailText9.text=a[i];}
            }
        }
    }

    // Shows the odometer digits, least significant digit first
    private fun setStartOdometer(data: Long, binding: LayTravelSummaryCardDetailsItemBinding) {
        // Same digit layout as the end row, written into the start row's views: detailText28 gets
        // the units digit and detailText27 the seventh.
        val a = arrayListOf<String>()
        var di=data
        while(di>0){
            a.add((di%10).toString())
            di /= 10
        }
        while (a.size < 7) a.add("0")
        for (i in a.indices) {
            when(i){
                0->{binding.detailText28.text=a[i];}
                1->{binding.detailText29.text=a[i];}
                2->{binding.detailText25.text=a[i];}
                3->{binding.detailText26.text=a[i];}
                4->{binding.detailText30.text=a[i];}
                5->{binding.detailText31.text=a[i];}
                6->{binding.detailText27.text=a[i];}
            }
        }
    }

    override fun bindItem(
        binding: LayTravelSummaryCardDetailsItemBinding,
        item: TravelDetailItem,
        position: Int

    ) {
        // Each bar shows that duration's share of the four-way total, truncated to an int. For
        // example, running 60, stop 30, idle 10 and inactive 0 minutes give 60, 30, 10 and 0.
        // Truncation can leave the shares summing below 100.
        val t1 = parseDurationMinutes(item.runningtime).toFloat()
        val t2 = parseDurationMinutes(item.stoptime).toFloat()
        val t3 = parseDurationMinutes(item.ideltime).toFloat()
        val t4 = parseDurationMinutes(item.inactivetime).toFloat()
        // If all four durations are 0, each division is 0/0 and gives NaN, which Kotlin's toInt
        // turns into 0, so every bar shows empty.
        val total = t1 + t2 + t3 + t4
        // Bars do not follow field order: progressThird holds running time, progressFourth stop,
        // progressFirst idle and progressSecond inactive, each paired with its own drawable below.
        binding.progressThird.progress = ((t1 / total) * 100).toInt()
        binding.progressFourth.progress = ((t2 / total) * 100).toInt()
        binding.progressFirst.progress = ((t3 / total) * 100).toInt()
        binding.progressSecond.progress = ((t4 / total) * 100).toInt()
        binding.progressThird.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.S9)
        binding.progressFourth.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.T9)
        binding.progressFirst.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.Q9)
        binding.progressSecond.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.R9)
        binding.detailText3.text= item.driver
        try {
            // limit = 2 splits at the first space only: the first part goes to detailText22 and
            // everything after it to detailText24. With no space the list has one element, so both
            // views show the whole string.
            val p=item.ignitionOn.split(" ",limit = 2)
            val d=p.firstOrNull()?:""
            val m=p.lastOrNull()?:""
            binding.detailText22.text=d
            binding.detailText24.text=m
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            // Same split for ignition off, into detailText4 and detailText6.
            val p=item.ignitionOff.split(" ",limit = 2)
            val d=p.firstOrNull()?:""
            val m=p.lastOrNull()?:""
            binding.detailText4.text=d
            binding.detailText6.text=m
        }catch (e:Exception){
            e.printStackTrace()
        }
        binding.detailText35.text=item.runningdistance.toString()
        binding.detailText34.text=item.distanceUnit
        // The four raw duration strings are shown as given, each followed by the R.string.No text,
        // separately from the parsed values used for the bars.
        binding.detailText21.text=item.runningtime+" "+mContext.getString(R.string.No)
        binding.detailText33.text=item.stoptime+" "+mContext.getString(R.string.No)
        binding.detailText15.text=item.ideltime+" "+mContext.getString(R.string.No)
        binding.detailText17.text=item.inactivetime+" "+mContext.getString(R.string.No)
        binding.detailText2.text=item.avgspeed+" "+item.speedUnit
        binding.detailText19.text=item.maxspeed+" "+item.speedUnit
        binding.detailText3.text=item.driver
        binding.detailText23.text=item.startLocation
        binding.detailText5.text=item.endLocation
        setStartOdometer(item.startOdometer.toLong(), binding)
        setEndOdometer(item.endOdometer.toLong(), binding)
    }
}
