/*
 * Bottom sheet showing one check point's estimated and actual arrival and departure times, their
 * differences, and the permissible and actual halt. All the work happens in init: the layout is
 * inflated, each view is bound from the item, and the sheet is shown, so callers only need to
 * construct it. The close icon hides the sheet.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureDetailInfoBottomSheetBinding
import welratec.trakzee.models.JobTemperatureDetailItem

class JobTemperatureDetailInfoBottomSheetDialog(
    mContext: Context,
    item: JobTemperatureDetailItem
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {

    private fun hideDialog(view: View) {
        this.hide()
    }

    init {
        val binding =
            LayJobTemperatureDetailInfoBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.imageView1.setOnClickListener { view: View -> this.hideDialog(view) }

        binding.textView1.text = item.checkPoint

        // "--" is shown as is. Any other value is split on single spaces: the first part goes on
        // line one, and the second and third parts, joined by a space, go on line two. For example
        // "A B C" shows as "A", a line break, then "B C". The value needs at least three parts,
        // and any parts after the third are dropped.
        binding.textView2.text = if (item.estimatedArrival == "--") {
            item.estimatedArrival
        } else {
            item.estimatedArrival.split(" ")[0] + "\n" + item.estimatedArrival.split(" ")[1] + " " + item.estimatedArrival.split(
                " "
            )[2]
        }
        // Same two-line rule as the estimated arrival, applied to the actual arrival.
        binding.textView3.text = if (item.actualArrival == "--") {
            item.actualArrival
        } else {
            item.actualArrival.split(" ")[0] + "\n" + item.actualArrival.split(" ")[1] + " " + item.actualArrival.split(
                " "
            )[2]
        }
        // Differences and halt values are shown as received, without the two-line split.
        binding.textView4.text = item.difference
        binding.textView5.text = if (item.estimatedDeparture == "--") {
            item.estimatedDeparture
        } else {
            item.estimatedDeparture.split(" ")[0] + "\n" + item.estimatedDeparture.split(" ")[1] + " " + item.estimatedDeparture.split(
                " "
            )[2]
        }
        binding.textView6.text = if (item.actualDeparture == "--") {
            item.actualDeparture
        } else {
            item.actualDeparture.split(" ")[0] + "\n" + item.actualDeparture.split(" ")[1] + " " + item.actualDeparture.split(
                " "
            )[2]
        }
        binding.textView7.text = item.differenceDeparture
        binding.textView8.text = item.permissibleHalt
        binding.textView9.text = item.actualHalt
        binding.textView10.text = item.haltDifference

        // Shown only after every view has been bound.
        this.show()
    }

}
