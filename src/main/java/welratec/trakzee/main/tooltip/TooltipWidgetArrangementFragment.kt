/*
 * Shows the view model's tooltip widget items as a list the user can reorder by dragging. The view
 * model is scoped to the activity, so the list sorted here is the same one other screens of that
 * activity read. The fragment passes itself to the adapter as the OnStartDragListener, and
 * onStartDrag hands the holder to the ItemTouchHelper built around the adapter.
 */
package welratec.trakzee.main.tooltip

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.adapter.TooltipWidgetArrangementAdapter
import welratec.trakzee.databinding.FragmentTooltipWidgetArrangementBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener
import welratec.trakzee.widget.dragablerecycler.SimpleItemTouchHelperCallback

class TooltipWidgetArrangementFragment :
    BaseFragment<FragmentTooltipWidgetArrangementBinding>(
        FragmentTooltipWidgetArrangementBinding::inflate
    ), OnStartDragListener {
    override fun getReportTag(): String {
        return "tooltip_edit_widget"
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("Widget Arrangement ToolTip")

    companion object {


    }
    private lateinit var adapter: TooltipWidgetArrangementAdapter

    private val viewModel by activityViewModels<TooltipViewModel>()

    /**
     * Null until onViewReady runs, so a drag request that comes earlier is ignored by the safe
     * call.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(Utility.translateLabel("3015", getString(R.string.arrange_widget)))

        adapter = TooltipWidgetArrangementAdapter(requireActivity(), this, viewModel)
        val callback = SimpleItemTouchHelperCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        // Sorts the shared list in place with checked items first, then by index: a checked item
        // with index 5 comes before an unchecked one with index 0.
        viewModel.widgetRightsItems.sortWith(compareBy({ !it.isCheck }, { it.index }))
        val filteredList = ArrayList<TooltipWidgetRightsItem>()
        // Items in categories 60 and 61 are left out of the adapter but stay in the view model's
        // list.
        viewModel.widgetRightsItems.forEach { item -> if (item.categoryId != 60 && item.categoryId != 61) filteredList.add(item) }
        adapter.setWidgetItems(filteredList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().navigateUp()
            else -> {}
        }
        // Returns false even after navigating up, so the event is still reported as unhandled.
        return false
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }
}
