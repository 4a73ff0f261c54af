package welratec.trakzee.adapter.card

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureSummaryCardBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureInfoBottomSheetDialog
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * Binds each JobTemperatureSummaryItem into a LayJobTemperatureSummaryCardBinding row: text
 * fields, a status colour, two seven-digit odometer strips and three tap targets. The preview tap
 * goes to the optional listener, and the two info taps open dialogs.
 */
class JobTemperatureSummaryCardAdapter(
    private val mContext: Context,
    private val listener: OnPreviewClickListener?
) : BaseRecyclerAdapter<JobTemperatureSummaryItem, LayJobTemperatureSummaryCardBinding>(
    LayJobTemperatureSummaryCardBinding::inflate
) {

    init {
        // Supplies the item's pid as the string this adapter contributes to the base adapter's
        // filter consumers, so filtering looks at pid and not at the job name or status.
        addFilterConsumers(object : FilterConsumer<JobTemperatureSummaryItem> {
            override fun apply(item: JobTemperatureSummaryItem): String {
                return item.pid
            }
        })
    }


    /**
     * Matches the status text exactly and case-sensitively. "Assign" and any unlisted or
     * differently spelled status both get R.color.w.
     */
    private fun getStatusColor(status: String): Int {
        val colorRes = when (status) {
            "Completed Without Error" -> R.color.Y
            "Delayed" -> R.color.p0
            "Failed" -> R.color.S0
            "Completed With Error" -> R.color.X
            "On Job" -> R.color.o2
            "Upcoming" -> R.color.R4
            "Assign" -> R.color.w
            else -> R.color.w
        }
        // Resolves the colour resource to a colour int through the adapter's context, because
        // setTextColor needs a colour value and not a resource id.
        return ContextCompat.getColor(mContext, colorRes)
    }

    private fun buildLabelSpan(
        context: Context,
        title: String, value: String
    ): SpannableString {
        // Title and value are joined with one space, and only the value part is coloured. With
        // title "Qty:" and value "12", the label "Qty: 12" has length 7, so the span covers
        // indexes 5 to 7.
        val label = title + " " + value
        val spannable = SpannableString(label)

        // An empty value would give a zero-length span, so it is skipped and the label stays as
        // the title plus a trailing space.
        if (value != "") {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.l6)),
                label.length - value.length,
                label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * One field is shared by every row. Each detail tap replaces it with a newly built dialog, so
     * it only refers to the most recent one.
     */
    private var dialog: Dialog? = null

    /**
     * Builds a new title-less, cancelable dialog each time and fills five label/value rows from
     * the tapped item before showing it.
     */
    private fun showDetailDialog(context: Context, item: JobTemperatureSummaryItem) {
        dialog = Dialog(context, R.style.j)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setContentView(R.layout.z5)
        // Replaces the default window background with a transparent one, so only the content
        // layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // Invoice Number
        dialog?.findViewById<AppCompatTextView>(R.id.n60)?.text =
            buildLabelSpan(
                context = context,
                title = context.getString(R.string.hq),
                value = item.invoiceNumber
            )

        // Shipment Number
        dialog?.findViewById<AppCompatTextView>(R.id.Fg0)?.text =
            buildLabelSpan(
                context = context,
                title = context.getString(R.string.DJ),
                value = item.shipmentNumber
            )

        // Consignee Number
        dialog?.findViewById<AppCompatTextView>(R.id.gW)?.text =
            buildLabelSpan(
                context = context,
                title = context.getString(R.string.Fb),
                value = item.consigneeNumber
            )

        // Quantity
        dialog?.findViewById<AppCompatTextView>(R.id.Sd0)?.text =
            buildLabelSpan(
                context = context,
                title = context.getString(R.string.hF),
                value = item.quantity.toString()
            )

        // Product
        dialog?.findViewById<AppCompatTextView>(R.id.Ed0)?.text =
            buildLabelSpan(
                context = context,
                title = context.getString(R.string.cF),
                value = item.product
            )

        // Shows the dialog only when it is not already on screen.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }

        dialog?.setOnDismissListener {
            dialog?.dismiss()
        }
    }

    /**
     * Writes the odometer one digit per view, least significant digit first: 1234 puts 4 in
     * textView28, 3 in textView29, 2 in textView25 and 1 in textView26. Positions without a digit
     * are reset to 0, so 0 or a negative value shows all zeros.
     */
    private fun setStartOdometer(odometer: Long, binding: LayJobTemperatureSummaryCardBinding) {
        var remainingOdometer = odometer
        var index = 0

        // All seven digit views are reset before writing, because recycled rows keep their old
        // text. Without this, binding 42 after 98765 would leave the higher digits of 98765
        // visible.
        binding.textView28.text = "0"
        binding.textView29.text = "0"
        binding.textView25.text = "0"
        binding.textView26.text = "0"
        binding.textView30.text = "0"
        binding.textView31.text = "0"
        binding.textView27.text = "0"

        // Process each digit from right to left
        while (remainingOdometer > 0) {
            val currentDigit = remainingOdometer % 10
            // Only indexes 0 to 6 map to a view. Digits past the seventh are still divided off but
            // never shown, so 12345678 displays as 2345678.
            when (index) {
                0 -> binding.textView28.text = currentDigit.toString()
                1 -> binding.textView29.text = currentDigit.toString()
                2 -> binding.textView25.text = currentDigit.toString()
                3 -> binding.textView26.text = currentDigit.toString()
                4 -> binding.textView30.text = currentDigit.toString()
                5 -> binding.textView31.text = currentDigit.toString()
                6 -> binding.textView27.text = currentDigit.toString()
            }
            remainingOdometer /= 10
            index++
        }
    }

    /**
     * Works like setStartOdometer but on the end-odometer views. From the least significant digit
     * the order is textView13, textView14, textView10, textView11, textView15, textView16,
     * textView12, and unused positions are reset to 0.
     */
    private fun setEndOdometer(odometer: Long, binding: LayJobTemperatureSummaryCardBinding) {
        var remainingOdometer = odometer
        var index = 0

        binding.textView13.text = "0"
        binding.textView14.text = "0"
        binding.textView10.text = "0"
        binding.textView11.text = "0"
        binding.textView15.text = "0"
        binding.textView16.text = "0"
        binding.textView12.text = "0"

        // Process each digit from right to left
        while (remainingOdometer > 0) {
            val currentDigit = remainingOdometer % 10
            when (index) {
                0 -> binding.textView13.text = currentDigit.toString()
                1 -> binding.textView14.text = currentDigit.toString()
                2 -> binding.textView10.text = currentDigit.toString()
                3 -> binding.textView11.text = currentDigit.toString()
                4 -> binding.textView15.text = currentDigit.toString()
                5 -> binding.textView16.text = currentDigit.toString()
                6 -> binding.textView12.text = currentDigit.toString()
            }
            remainingOdometer /= 10
            index++
        }
    }

    /**
     * Runs for every row bind and overwrites every text and listener on the reused views, so
     * nothing from a previously bound item carries over.
     */
    override fun bindItem(
        binding: LayJobTemperatureSummaryCardBinding,
        item: JobTemperatureSummaryItem,
        position: Int
    ) {
        binding.apply {
            textView17.text = item.jobName

            // Status
            textView32.text = item.status
            // The colour is taken from the same status string that is displayed, so a status
            // outside the known set shows in the fallback colour.
            textView32.setTextColor(getStatusColor(item.status))

            //OBJECT LOAD STATUS
            textView18.text = item.objectLoadStatus

            //JOB DISTANCE
            textView6.text = "${item.jobDistance} ${item.speedUnit}"

            //JOB DURATION
            textView7.text = "${item.jobDuration} ${requireContext().getString(R.string.No)}"

            //START TEMPERATURE
            textView24.text = "${item.startTemperature} ${item.temperatureUnit}"

            //END TEMPERATURE
            textView9.text = "${item.endTemperature} ${item.temperatureUnit}"

            //AVERAGE TEMPERATURE
            textView4.text = "${item.averageTemperature} ${item.temperatureUnit}"

            //ALLOCATED POINTS
            textView1.text = "${item.allocatedPoints}"

            //VISITED POINTS
            textView36.text = "${item.visitedPoints}"

            //MISSED POINTS
            textView19.text = "${item.missedPoints}"

            //ACTUAL START TIME
            textView22.text = item.actualStartTime

            //ACTUAL END TIME
            textView8.text = item.actualEndTime

            //TOTAL EXPENSE
            textView35.text = "(${item.currencyUnit.getCurrencySymbol()}) ${item.totalExpense}"

            //JOB TEMPERATURE INFO
            imageView5.setOnClickListener {
                // Each tap constructs a new bottom sheet with this row's item. The lambda captures
                // the item bound at this time.
                JobTemperatureInfoBottomSheetDialog(
                    mContext = requireContext(),
                    item = item
                )
            }

            //DETAIL INFO
            imageView3.setOnClickListener {
                // Each tap builds and shows a fresh detail dialog for the item captured at bind
                // time.
                showDetailDialog(
                    context = requireContext(),
                    item = item
                )
            }

            //PREVIEW CLICK
            layoutSection3.setOnClickListener {
                // With no listener given, the preview tap does nothing.
                listener?.onPreviewClick(item)
            }

            //START ODOMETER
            setStartOdometer(
                odometer = item.startOdometer.toLong(),
                binding = binding
            )

            //END ODOMETER
            setEndOdometer(
                odometer = item.endOdometer.toLong(),
                binding = binding
            )
        }
    }

    /**
     * Callback through which the host receives the item whose preview section was tapped.
     */
    interface OnPreviewClickListener {
        fun onPreviewClick(jobTemperature: JobTemperatureSummaryItem)
    }
}
