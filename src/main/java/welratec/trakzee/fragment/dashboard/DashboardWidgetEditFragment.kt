/*
 * Lets the user pick which dashboard widgets are shown, then saves that choice. The fragment
 * watches an activity-scoped view model. Each arrangement it emits is kept as widgetItems, counted
 * to set checkedCount, and flattened into the rows the adapter shows. Checkbox callbacks change
 * those same item objects, so saving sends widgetItems with the user's edits in it. A successful
 * save stores the list as JSON in the session, returns RESULT_OK with isReloadWidget to the caller
 * and finishes the activity. An error result is shown to the user instead.
 */
package welratec.trakzee.fragment.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welratec.report.detail.widget.CustomCheckBox

import welratec.trakzee.R
import welratec.trakzee.adapter.DashboardWidgetEditAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDashboardWidgetEditBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.viewmodel.DashboardWidgetEditViewModel
import welratec.trakzee.widget.BaseFragment

class DashboardWidgetEditFragment :
    BaseFragment<FragmentDashboardWidgetEditBinding>(FragmentDashboardWidgetEditBinding::inflate),
    DashboardWidgetEditAdapter.RecyclerViewItemClickListener {

    private lateinit var viewModel: DashboardWidgetEditViewModel
    private lateinit var adapter: DashboardWidgetEditAdapter
    private var widgetItems: ArrayList<WidgetArrangementItem>? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(Utility.translateLabel("3015", getString(R.string.cg)))
        // Scoped to the activity, so the view model outlives this fragment while the arrangement
        // screen replaces it.
        viewModel = ViewModelProvider(requireActivity())[DashboardWidgetEditViewModel::class.java]
        adapter = DashboardWidgetEditAdapter(requireActivity(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.relativeLayout.setOnClickListener {
            // The arrangement screen takes over widgetContainer and goes on the back stack, so
            // Back returns to this list.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.widgetContainer, DashboardWidgetArrangementFragment())
                .addToBackStack(DashboardWidgetEditFragment::class.java.simpleName)
                .commit()
        }
        //Observer
        viewModel.arrangement.observe(viewLifecycleOwner) { data ->
            this.widgetItems = data
            // Counts on the raw list, before flattening, so checked sub-widgets count even when
            // their parent lacks rights.
            countCheckedWidgets()
            val updatedData = ArrayList<WidgetArrangementItem>()
            if (data.size > 1) {
                // sortWith sorts data in place, and data is widgetItems. The saved list therefore
                // follows index order too.
                data.sortWith(compareBy { it.index })
            }
            // groupBy keeps keys in order of first appearance. After the sort, each category sits
            // where its lowest index falls.
            val group = data.groupBy { it.categoryId }
            group.forEach { (_, value) ->
                value.forEach { widget ->
                    if (widget.isRights) {
                        // The parent row is never shown. Its sub-widgets take its category name
                        // and id, are sorted by index, and only those with rights are listed. A
                        // parent without rights hides all its sub-widgets.
                        if (widget.isSubCategory) {
                            widget.subWidget.forEach { subWidget ->
                                subWidget.categoryName = widget.categoryName
                                subWidget.categoryId = widget.categoryId
                            }
                            if (widget.subWidget.size > 1) {
                                widget.subWidget.sortWith(compareBy { it.index })
                            }
                            updatedData.addAll(widget.subWidget.filter { it.isRights })
                        } else {
                            updatedData.add(widget)
                        }
                    }
                }
            }
            adapter.setItems(updatedData)
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is Result.Success) {
                showMessage(Utility.translateLabel("3015", result.data))
                // Stores the edited list so the session copy matches what was just saved.
                sessionHelper.setDashboardWidgetArrangementJson(Gson().toJson(widgetItems))
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("isReloadWidget", true))
                requireActivity().finish()
            } else if (result is Result.Error) result.showResultError(requireActivity())

        }
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("Dashboard Widget Edit Screen")


    override fun onWidgetChecked(
        widget: WidgetArrangementItem,
        cbWidget: CustomCheckBox,
        isChecked: Boolean
    ) {
        // Any toggle, even a refused one, flags that there are unsaved changes.
        viewModel.updateDiscardDialogStatus(true)
        // Widget 1 is forced back on and never changes checkedCount.
        if (widget.widgetId == 1) { // widget 1 always stays checked
            cbWidget.isChecked = true
            widget.isCheck = true
        } else {
            // The count changes before the check. Example: with 15 checked, ticking one more makes
            // 16, which is over 15. The box is cleared, the message is formatted with 15, and the
            // count drops back to 15. Unticking can never pass the limit.
            checkedCount = if (isChecked) checkedCount + 1 else checkedCount - 1
            if (checkedCount <= 15) {
                widget.isCheck = isChecked
                cbWidget.isChecked = isChecked
            } else {
                cbWidget.isChecked = false
                val message = getString(R.string.Yw)
                showMessage(String.format(message, 15))
                checkedCount--
            }
        }
    }


    /**
     * The total across plain widgets and sub-widgets. It is rebuilt on every arrangement the view
     * model emits.
     */
    private var checkedCount = 0

    private fun countCheckedWidgets() {
        checkedCount = 0
        // Sub-category parents are skipped here. Only their checked sub-widgets are counted below.
        widgetItems?.filter { !it.isSubCategory }?.filter { it.isCheck }?.run {
            checkedCount += this.size
        }
        widgetItems?.filter { it.isSubCategory }?.forEach { subCategory ->
            checkedCount += subCategory.subWidget.filter { it.isCheck }?.size ?: 0
        }
    }

    override fun getReportTag(): String = "dashboard_edit_widget"
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.C, menu)
        // A menu item with its own action view gets clicks on that view, so both this listener and
        // onOptionsItemSelected call saveData.
        menu.findItem(R.id.Sr).actionView?.setOnClickListener {
            saveData()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Sr -> {
                saveData()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the whole list, unchecked and rights-less items included, along with the session's
     * rights mode. Nothing is sent before an arrangement has arrived.
     */
    private fun saveData() {
        if (widgetItems != null) {
            val data =
                Gson().toJsonTree(
                    widgetItems!!,
                    object : TypeToken<List<WidgetArrangementItem>>() {}.type
                )
            viewModel.saveDashboardWidgetRights(sessionHelper.getDashboardWidgetRightsMode(), data)
            clearNavigation()
        }
    }
}
