/*
 * Screen for reordering a widget's sub-widgets. It reads the widget from the arguments, sets the
 * toolbar title from a translation built with the widget's name, and shows the checked sub-widgets
 * the user has rights to in a vertical list whose rows can be dragged. The adapter reports drag
 * starts back through onStartDrag, which hands them to the touch helper built over that same
 * adapter.
 */
package welratec.trakzee.fragment.dashboard

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.adapter.DashboardWidgetArrangementAdapter
import welratec.trakzee.databinding.FragmentDashboardSubWidgetArrangementBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener
import welratec.trakzee.widget.dragablerecycler.SimpleItemTouchHelperCallback

class DashboardSubWidgetArrangementFragment : BaseFragment<FragmentDashboardSubWidgetArrangementBinding>(
    FragmentDashboardSubWidgetArrangementBinding::inflate
), OnStartDragListener {

    private lateinit var dashboardWidgetArrangementAdapter: DashboardWidgetArrangementAdapter
    /**
     * Stays null until onViewReady builds it, so a drag request that arrives earlier is ignored.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Fuel Sensor")
    }

    override fun getReportTag(): String = "dashboard_arrangement_sub_widget"

    /**
     * Called by the adapter, which receives this fragment as its listener, so the touch helper
     * starts dragging the given row.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Reads the item stored under "widgetData". On API 33 and later the typed overload is
        // used, and older versions cast with as?, so missing arguments or a value of the wrong
        // type fall back to a default WidgetArrangementItem.
        val widgetItem =
            arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("widgetData", WidgetArrangementItem::class.java)
                } else {
                    getSerializable("widgetData") as? WidgetArrangementItem
                }
            } ?: WidgetArrangementItem()
        setToolbarTitle(
            Utility.getTranslation(
                "3015",
                widgetItem.widgetName
            )
        )
        dashboardWidgetArrangementAdapter =
            DashboardWidgetArrangementAdapter(requireActivity(), this)
        // The callback wraps the adapter, so moves made by the touch helper are applied to the
        // adapter's items.
        val callback: ItemTouchHelper.Callback =
            SimpleItemTouchHelperCallback(dashboardWidgetArrangementAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = dashboardWidgetArrangementAdapter
        // The empty-state text is shown only when no sub-widget is checked.
        val isHasSubWidget: Boolean = widgetItem.subWidget.any { it.isCheck }
        if (isHasSubWidget) {
            binding.textView.visibility = View.GONE
            //Sort list dua tren truong index
            if (widgetItem.subWidget.size > 1) {
                // Sorts the item's own subWidget list in place by index before filtering, so the
                // rows appear in their saved order.
                widgetItem.subWidget.sortBy { it.index }
            }
            // Example: indexes 3, 1 and 2 with isCheck true, false, true and isRights true, true,
            // null sort to 1, 2, 3, and only index 3 is kept, because null rights fail the == true
            // test.
            val list = widgetItem.subWidget.filter { it.isCheck && it.isRights == true }
            dashboardWidgetArrangementAdapter.setItems(ArrayList(list))
        } else {
            binding.textView.visibility = View.VISIBLE
        }
    }

}
