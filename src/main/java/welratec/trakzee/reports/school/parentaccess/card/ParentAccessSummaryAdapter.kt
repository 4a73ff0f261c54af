/*
 * Binds each parent access summary item into a card of nine labels. It also registers the school
 * name as the text the base adapter's filter matches against. The device counts are shown through
 * toString, and the student and GR number text come from the item's own formatting methods.
 */
package welratec.trakzee.reports.school.parentaccess.card

import welratec.trakzee.databinding.LayItemParentAccessSummaryBinding
import welratec.trakzee.reports.school.parentaccess.ParentAccessItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParentAccessSummaryAdapter : BaseRecyclerAdapter<ParentAccessItem, LayItemParentAccessSummaryBinding>(
    inflate = LayItemParentAccessSummaryBinding::inflate) {

    init {
        // Filtering matches on school only, so parent names and other shown fields are not
        // searched.
        addFilterConsumers(object : FilterConsumer<ParentAccessItem> {
            override fun apply(t: ParentAccessItem): String = t.school
        })
    }

    override fun bindItem(binding: LayItemParentAccessSummaryBinding, item: ParentAccessItem, pos: Int) {
        binding.run {
            labelText1.text = item.parentName
            labelText2.text = item.getStudents()
            labelText3.text = item.getGrNumbers()
            labelText4.text = item.registeredNumber
            // Both counts are numbers and need converting to text for the labels.
            labelText5.text = item.devicesRegistered.toString()
            labelText6.text = item.loginDevices.toString()
            labelText7.text = item.login
            labelText8.text = item.logout
            labelText9.text = item.appAccess
        }
    }
}
