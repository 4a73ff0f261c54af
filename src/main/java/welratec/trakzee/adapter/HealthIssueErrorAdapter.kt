/*
 * Fills the error-code row layout from Error items, putting title into txtMessage and subtitle
 * into txtTitle.
 */
package welratec.trakzee.adapter


import welratec.trakzee.databinding.LayHealthIssueErrorCodeBinding
import welratec.trakzee.models.Error
import welratec.trakzee.widget.BaseRecyclerAdapter

class HealthIssueErrorAdapter : BaseRecyclerAdapter<Error, LayHealthIssueErrorCodeBinding>(LayHealthIssueErrorCodeBinding::inflate) {

    override fun bindItem(binding: LayHealthIssueErrorCodeBinding, item: Error, position: Int) {

        // imgBullet is never changed here, unlike in HealthIssueDTCAdapter, which hides it.
        binding.txtMessage.text = item.title
        binding.txtTitle.text = item.subtitle
    }
}
