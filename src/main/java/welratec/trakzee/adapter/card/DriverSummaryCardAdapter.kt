/*
 * Binds driver alert summary cards. Each card shows an icon chosen by alert type, the alert count
 * and duration, each followed by a string resource, and a severity label whose drawable and colour
 * depend on severityTypeId. Tapping the alert icon opens a dialog showing the driver's mobile and
 * employee numbers. The driver name is the text given to the base adapter's filter consumers.
 */
package welratec.trakzee.adapter.card

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDriverAlertSummaryCardItemBinding
import welratec.trakzee.databinding.LayDriverAlertSummaryInfoDialogBinding
import welratec.trakzee.extension.setLeftDrawable
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.widget.BaseRecyclerAdapter

class DriverSummaryCardAdapter :
    BaseRecyclerAdapter<DriverAlertSummaryModel, LayDriverAlertSummaryCardItemBinding>(
        LayDriverAlertSummaryCardItemBinding::inflate
    ) {

    init {
        addFilterConsumers(object : FilterConsumer<DriverAlertSummaryModel> {
            override fun apply(item: DriverAlertSummaryModel) = item.driver
        })
    }

    override fun bindItem(
        binding: LayDriverAlertSummaryCardItemBinding,
        item: DriverAlertSummaryModel,
        position: Int
    ) {
        // The context comes from the base adapter's requireContext and is used for the icon lookup
        // and the unit strings.
        val context = requireContext()
        binding.statusIcon
            .setImageResource(
                ImageHelper.getInstance(context)
                    .getDriverReportIconResId(item.alertType)
            )

        binding.speedText.text = item.driver
        binding.timeText.text = item.alertType
        // For example, noOfAlerts 5 shows "5 " followed by the R.string.c7 text.
        binding.primaryText.text = item.noOfAlerts.toString() + " " + context.getString(R.string.c7)
        binding.secondaryText.text =
            item.alertDuration.toString() + " " + context.getString(R.string.No)
        applySeverityStyle(binding, item)
    }

    private fun applySeverityStyle(
        binding: LayDriverAlertSummaryCardItemBinding,
        item: DriverAlertSummaryModel
    ) {
        val context = requireContext()
        binding.countText.text = item.severity

        // Example: severityTypeId 1 gives w6 with I3, 2 gives u6 with G3, and any other value,
        // such as 0 or 3, gives v6 with H3.
        val severity = item.severityTypeId

        // The 0 is overwritten in every when branch, so setLeftDrawable never receives it.
        var drawableRes = 0
        val textColor = when (severity) {
            1 -> {
                drawableRes = R.drawable.w6
                R.color.I3
            }

            2 -> {
                drawableRes = R.drawable.u6
                R.color.G3
            }

            else -> {
                drawableRes = R.drawable.v6
                R.color.H3
            }
        }
        binding.countText.setLeftDrawable(drawableRes)
        binding.countText.setTextColor(
            ContextCompat.getColor(context, textColor)
        )

        // The listener is set again on every bind so it captures the item currently shown in this
        // recycled view.
        binding.alertIcon.setOnClickListener { view ->
            onInfoClicked(item, view)
        }
    }

    private fun onInfoClicked(item: DriverAlertSummaryModel, view: View) {
        showInfoDialog(item)
    }

    private fun showInfoDialog(item: DriverAlertSummaryModel) {

        // The dialog is created from the builder before its view is set, and shown without buttons
        // or a title.
        val alertDialogBuilder: AlertDialog.Builder = CustomAlertDialogBuilder(requireContext())

        val bindingDialogView = LayDriverAlertSummaryInfoDialogBinding
            .inflate(LayoutInflater.from(requireContext()))

        val dialog = alertDialogBuilder.create()
        dialog.setView(bindingDialogView.root)

        alertDialogBuilder.setCancelable(true)

        // Only the mobile and employee numbers are filled in; the other dialog fields keep their
        // layout values.
        bindingDialogView.secondText.text = item.mobileNumber
        bindingDialogView.fourthText.text = item.employeeNumber

        dialog.show()
    }
}
