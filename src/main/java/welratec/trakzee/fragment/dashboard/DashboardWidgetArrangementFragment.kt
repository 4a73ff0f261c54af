/*
 * Lets the user reorder dashboard widgets and open a sub-screen for each widget category. An
 * activity-scoped DashboardWidgetEditViewModel feeds its arrangement list to two adapters:
 * recyclerView2 holds the draggable list, and recyclerView1 holds the categories that lead to a
 * sub-screen. A drag starts when the arrangement adapter calls onStartDrag, which forwards to the
 * ItemTouchHelper attached in onViewReady. Tapping a category calls onOptionSelected, which swaps
 * in DashboardSubWidgetArrangementFragment.
 */
package welratec.trakzee.fragment.dashboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.adapter.DashboardWidgetArrangementAdapter
import welratec.trakzee.adapter.DashboardWidgetArrangementOptionAdapter
import welratec.trakzee.databinding.FragmentDashboardArrangementWidgetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.viewmodel.DashboardWidgetEditViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener
import welratec.trakzee.widget.dragablerecycler.SimpleItemTouchHelperCallback

class DashboardWidgetArrangementFragment :
    BaseFragment<FragmentDashboardArrangementWidgetBinding>(
        FragmentDashboardArrangementWidgetBinding::inflate
    ), OnStartDragListener,
    DashboardWidgetArrangementOptionAdapter.OnRecyclerViewClickListener {
    override fun getUserActionItem(): UserActionItem =
        UserActionItem("Dashboard Widget Arrangement")

    private lateinit var mDashboardWidgetArrangementAdapter: DashboardWidgetArrangementAdapter
    /**
     * Nullable, so onStartDrag does nothing if a drag is requested before onViewReady has attached
     * the helper.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var mDashboardWidgetArrangementOptionAdapter: DashboardWidgetArrangementOptionAdapter
    private lateinit var mDashboardWidgetEditViewModel: DashboardWidgetEditViewModel

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(Utility.translateLabel("3015", requireActivity().getString(R.string.arrange_widget)))
        mDashboardWidgetEditViewModel =
            ViewModelProvider(requireActivity()).get(DashboardWidgetEditViewModel::class.java)
        mDashboardWidgetArrangementAdapter = DashboardWidgetArrangementAdapter(requireActivity(), this)
        // The helper is attached to recyclerView2 only, so only the arrangement list can be
        // dragged.
        val callback = SimpleItemTouchHelperCallback(mDashboardWidgetArrangementAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView2)
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView2.adapter = mDashboardWidgetArrangementAdapter
        mDashboardWidgetArrangementOptionAdapter = DashboardWidgetArrangementOptionAdapter(
            requireActivity(), this
        )
        binding.recyclerView1.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView1.adapter = mDashboardWidgetArrangementOptionAdapter
        // Runs on each change of the arrangement while the view exists, and rebuilds both lists
        // from scratch each time.
        mDashboardWidgetEditViewModel.arrangement.observe(viewLifecycleOwner) {
            // Sorting before filtering keeps both lists in index order: items with index 3, 1, 2
            // are shown as 1, 2, 3. An item that is both checked and a sub-category appears in
            // both lists, and items without rights appear in neither.
            val data = it.sortedBy { x -> x.index }
            mDashboardWidgetArrangementAdapter.setItems(
                data.filter { x -> x.isCheck && x.isRights } as ArrayList<WidgetArrangementItem>
            )
            mDashboardWidgetArrangementOptionAdapter.setItems(
                data.filter { x -> x.isSubCategory && x.isRights } as ArrayList<WidgetArrangementItem>
            )
        }
    }

    override fun getReportTag(): String = "dashboard_arrangement_widget"

    /**
     * Replaces the content of widgetContainer instead of adding on top of it. The back stack entry
     * lets Back return to this screen, and the chosen item travels as a Serializable under
     * "widgetData".
     */
    override fun onOptionSelected(widgetArrangementItem: WidgetArrangementItem) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.widgetContainer, DashboardSubWidgetArrangementFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("widgetData", widgetArrangementItem)
                    }
                }
            ).addToBackStack(DashboardWidgetArrangementFragment::class.java.simpleName)
            .commit()
    }
}
