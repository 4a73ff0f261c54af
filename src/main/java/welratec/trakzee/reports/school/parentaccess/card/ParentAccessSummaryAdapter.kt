package welratec.trakzee.reports.school.parentaccess.card

import welratec.trakzee.databinding.LayItemParentAccessSummaryBinding
import welratec.trakzee.reports.school.parentaccess.ParentAccessItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParentAccessSummaryAdapter : BaseRecyclerAdapter<ParentAccessItem, LayItemParentAccessSummaryBinding>(
    classType = LayItemParentAccessSummaryBinding::inflate) {

    init {
        // Filtering matches on the school, which this card never displays, so a search can keep
        // cards whose visible text lacks the query.
        addFilterConsumers(object : FilterConsumer<ParentAccessItem> {
            override fun apply(t: ParentAccessItem): String = t.school
        })
    }

    override fun bindItem(binding: LayItemParentAccessSummaryBinding, item: ParentAccessItem, pos: Int) {
        binding.run {
            tvParentName.text = item.parentName
            tvStudents.text = item.students
            tvGrNumber.text = item.grNumbers
            tvRegisteredNumber.text = item.registeredNumber
            // toString() makes the counts show as text instead of being read as a string resource
            // ID.
            tvDevicesRegistered.text = item.devicesRegistered.toString()
            tvLoginDevices.text = item.loginDevices.toString()
            tvLogin.text = item.login
            tvLogout.text = item.logout
            tvAppAccess.text = item.appAccess
        }
    }
}
