package welratec.trakzee.adapter

import java.util.ArrayList

import welratec.trakzee.databinding.LayHealthIssueErrorCodeBinding
import welratec.trakzee.models.Error
import welratec.trakzee.widget.BaseRecyclerAdapter

class HealthIssueErrorAdapter : BaseRecyclerAdapter<Error, LayHealthIssueErrorCodeBinding>(LayHealthIssueErrorCodeBinding::inflate) {

    /**
     * Replaces the whole list and redraws every row, so no per-item change animations run.
     */
    fun setItems(arrayList: ArrayList<Error>) {
        this.setData(arrayList)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayHealthIssueErrorCodeBinding, item: Error, position: Int) {

        binding.txtMessage.text = item.title
        binding.txtTitle.text = item.subtitle
    }
}
