/*
 * Binds each app usage record into a detail card showing model, app version, login and logout
 * times and device id. It registers the device model as the text the base adapter's filter matches
 * against. The card's first icon is chosen from where the login came from.
 */
package welratec.trakzee.reports.school.parentaccess.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayItemParentAppUsageDetailBinding
import welratec.trakzee.reports.school.parentaccess.ParentAppUsageItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParentAppUsageAdapter : BaseRecyclerAdapter<ParentAppUsageItem, LayItemParentAppUsageDetailBinding>(
    inflate = LayItemParentAppUsageDetailBinding::inflate) {

    init {
        // Filtering matches on the device model only, which is the same column marked searchable
        // in ParentAppUsageItem.
        addFilterConsumers(object : FilterConsumer<ParentAppUsageItem> {
            override fun apply(t: ParentAppUsageItem): String = t.model
        })
    }

    override fun bindItem(binding: LayItemParentAppUsageDetailBinding, item: ParentAppUsageItem, pos: Int) {
        binding.run {
            labelText1.text = item.model
            labelText2.text = item.installedVersion
            labelText3.text = item.login
            labelText4.text = item.logout
            labelText5.text = item.deviceUid
            firstIcon.setImageResource(
                if (item.loginFrom.startsWith("android", ignoreCase = true)) {
                    R.drawable.I0
                } else {
                    R.drawable.w3
                }
            )
        }
    }
}
