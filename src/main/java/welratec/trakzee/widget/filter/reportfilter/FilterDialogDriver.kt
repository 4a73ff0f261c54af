/*
 * Shows a filter dialog for driver reports with two radio tabs, company and branch, that swap
 * their adapters into one RecyclerView. Its views are set up in onCreate through initView, not in
 * the constructor. Apply checks that both selections are non-empty, needs a network connection,
 * records the ids in driverIds and vehicleTypeIds and calls FilterClickIntegration.onApply. The
 * back button and toolbar navigation restore those recorded ids and close the dialog. The search
 * box filters the list of the checked tab, and the filter result shows or hides the no-data view.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentDriverBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogDriver(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {

    private val binding: FilterFragmentDriverBinding =
        FilterFragmentDriverBinding.inflate(LayoutInflater.from(context))
    private val mainViewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
    private lateinit var reportViewModel: BaseReportViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    interface FilterClickIntegration {
        fun onApply(companyIds: String?, branchIds: String?)
    }

    fun getBinding(): FilterFragmentDriverBinding {
        return binding
    }

    /**
     * The company check comes before the branch check; an empty string shows a toast and stops the
     * apply.
     */
    private fun applySelection() {
        val companyIds: String = companyAdapter.getSelectedIdsString()
        val branchIds: String =  branchAdapter.getSelectedIds()

        if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        } else if (branchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }

        if (NetworkHelper.isInternetAvailable(context)) {
            // With a null clickIntegration, nothing is recorded and the dialog stays open.
            if (clickIntegration != null) {
                this.isReady = false
                this.driverIds = companyIds
                this.vehicleTypeIds = branchIds
                this.companyIds = companyIds
                this.branchIds = branchIds

                // The branch ids are read from the adapter again here, so they match branchIds
                // unless the selection changed in between.
                clickIntegration.onApply(companyIds, this.branchAdapter.getSelectedIds())

                Utility.hideKeyboard(context, binding.searchView)
                if (this.isShowing) this.dismiss()
                this.reloadFilters()
            }

        } else
            Toast.makeText(this.context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
    }

    /**
     * Discards unapplied edits by restoring the last applied ids, then closes. The close event is
     * true only while isReady is set and Utility.hasSingleItem() is false.
     */
    private fun saveAndClose() {
        this.viewModel.setCloseEvent(this.isReady &&  !Utility.hasSingleItem()
        )
        // Restore the last applied selection
        this.companyIds = this.driverIds
        this.branchIds = vehicleTypeIds
        this.reloadFilters()
        Utility.hideKeyboard(this.context, binding.searchView)
        if (this.isShowing) this.dismiss()
    }

    private fun initView() {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Taken from the activity's ViewModelProvider, so it is the instance shared with the
        // activity; initView must run before any use of this lateinit.
        reportViewModel = ViewModelProvider(activity).get(BaseReportViewModel::class.java)

        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            if (item!!.itemId == R.id.action_apply) {
                applySelection()
            }
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { view: View? -> saveAndClose() }
        reloadFilters()
        // Checking this runs onCheckedChanged, since the listener was attached above, and so shows
        // the company list first.
        binding.secondRadioButton.isChecked = true
        onSelectionChanged = { updateTabTitles() }

    }

    /**
     * Scrolls only when exactly one company is selected.
     */
    private fun scrollToSelected() {
        if (companyAdapter.getSelectedCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
        }

    }

    /**
     * Clears the query without submitting it, so the dialog reopens unfiltered.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(this.context, binding.searchView)
    }

    /**
     * The base handling runs first; saveAndClose then dismisses only if the dialog is still
     * showing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveAndClose()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, getBinding().searchView)
            return true
        }

        /**
         * Any tab other than the company tab filters the branch list.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            if (getBinding().radioGroup.checkedRadioButtonId == R.id.second_radioButton) {
                companyAdapter.getFilter()!!.filter(newText, TextChangeListener())
            }else{
                branchAdapter.filter!!.filter(newText, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * count is the number of items left after filtering.
         */
        override fun onFilterComplete(count: Int) {
            getBinding().layNoData.root.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }


    override fun onCheckedChanged(group: RadioGroup?, position: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(this.context, binding.searchView)

        // Posting the scroll lets it run after the new adapter is laid out; the branch tab does
        // not scroll.
        if (group?.checkedRadioButtonId == R.id.second_radioButton) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            binding.recyclerView.post { scrollToSelected() }
        }else if (group?.checkedRadioButtonId == R.id.first_radioButton) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
        }
    }

    /**
     * Builds titles such as "<branch label> ( 2 )" from the adapters' selection counts.
     */
    private fun updateTabTitles() {
        binding.secondRadioButton.text =
            activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.firstRadioButton.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }


}
