/*
 * Renders one summary card per tracked object, with the object number as the title and two labels
 * for the counts of SMS and email sent. The object number is also the string that the registered
 * FilterConsumer hands to the base adapter. Tapping the title builds a one-entry VehicleInfoItem
 * list holding the object model. It then passes that list to ReportBottomSheetDialog along with
 * the object number.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LaySmsemailSummaryCardItemBinding
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SmsEmailSummaryCardAdapter : BaseRecyclerAdapter<SMSEmailSummayModel, LaySmsemailSummaryCardItemBinding>(
    LaySmsemailSummaryCardItemBinding::inflate) {

    init {
        addFilterConsumers(object : FilterConsumer<SMSEmailSummayModel> {
            override fun apply(item: SMSEmailSummayModel): String? {
                return item.objectNumber
            }

        })
    }

    override fun bindItem(
        binding: LaySmsemailSummaryCardItemBinding,
        item: SMSEmailSummayModel,
        position: Int
    ) {
        binding.txtTitle.text = item.objectNumber
        // Each count is joined to a localized suffix with a space, so sentSms 5 gives "5 "
        // followed by the sms string.
        binding.txtDelivered.text = item.sentSms.toString() + " " + requireContext().getString(R.string.sms)
        binding.txtDeliveredCount.text = item.sentEmail.toString() + " " + requireContext().getString(R.string.email)
        // The listener is set again on every bind, so a recycled row captures the item it
        // currently shows.
        binding.txtTitle.setOnClickListener {
            val list = arrayListOf<VehicleInfoItem>()
            list.add(
                VehicleInfoItem(requireContext().getString(R.string.object_model), item.objectModel, R.drawable.ic_object_model)
            )
            ReportBottomSheetDialog(
                requireContext(), item.objectNumber, list)
        }
    }
}
