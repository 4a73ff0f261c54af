/*
 * Fills each detail row with one notification's alert number, type, description and generated
 * time, copying the values from the item as they are. Unlike the summary adapter, it registers no
 * filter consumer.
 */
package welratec.trakzee.reports.school.parentnotification.adapter

import welratec.trakzee.databinding.LayItemParentNotificationDetailBinding
import welratec.trakzee.reports.school.parentnotification.ParentNotificationDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParentNotificationDataAdapter : BaseRecyclerAdapter<ParentNotificationDetailItem, LayItemParentNotificationDetailBinding>(
    LayItemParentNotificationDetailBinding::inflate
) {

    override fun bindItem(
        binding: LayItemParentNotificationDetailBinding,
        item: ParentNotificationDetailItem,
        position: Int
    ) {
        binding.apply {
            // The alert number is numeric, so it is converted to a string for the label.
            alertNoText.text = item.alertNo.toString()
            typeText.text =  item.type
            descriptionText.text =  item.description
            // The generated time is shown exactly as the item holds it, with no date formatting
            // here.
            generatedTimeText.text =  item.generatedTime
        }
    }
}
