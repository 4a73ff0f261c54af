/*
 * Binds each parent notification item into its row, showing the student name, the notification
 * count, the relation and the parent name. The constructor registers the student name as the text
 * the base adapter's filter uses for each item.
 */
package welratec.trakzee.reports.school.parentnotification.adapter

import welratec.trakzee.databinding.LayItemParentNotificationBinding
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParentNotificationAdapter : BaseRecyclerAdapter<ParentNotificationItem, LayItemParentNotificationBinding>(
    LayItemParentNotificationBinding::inflate
) {

    init {
        // Only the student name is handed to the filter, so the parent name and relation shown in
        // the row are not passed to it by this class.
        addFilterConsumers(object :
            FilterConsumer<ParentNotificationItem> {
            override fun apply(item: ParentNotificationItem): String {
                return item.studentName
            }
        })
    }

    override fun bindItem(
        binding: LayItemParentNotificationBinding,
        item: ParentNotificationItem,
        position: Int
    ) {
        binding.apply {
            labelText5.text = item.studentName
            // The count is a number, so it is turned into a string before it is set as the label's
            // text.
            labelText2.text = item.noOfNotification.toString()
            // A separator is appended after the relation so that it reads as a lead-in to the
            // parent name set on the next line.
            labelText4.text = item.relation + " - "
            labelText3.text = item.parentName
        }
    }
}
