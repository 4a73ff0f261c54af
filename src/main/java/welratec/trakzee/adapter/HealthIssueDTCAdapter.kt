/*
 * Binds each DtcDescription item into a LayHealthIssueErrorCodeBinding row through the base
 * adapter's bindItem hook.
 */
package welratec.trakzee.adapter

import android.view.View

import welratec.trakzee.databinding.LayHealthIssueErrorCodeBinding
import welratec.trakzee.models.DtcDescription
import welratec.trakzee.widget.BaseRecyclerAdapter

class HealthIssueDTCAdapter : BaseRecyclerAdapter<DtcDescription, LayHealthIssueErrorCodeBinding>(LayHealthIssueErrorCodeBinding::inflate) {


    override fun bindItem(binding: LayHealthIssueErrorCodeBinding, item: DtcDescription, position: Int) {

        // The bullet is hidden on every bind, so a recycled row never shows it; label fills
        // txtMessage and value fills txtTitle.
        binding.imgBullet.visibility = View.GONE
        binding.txtMessage.text = item.label
        binding.txtTitle.text = item.value
    }
}
