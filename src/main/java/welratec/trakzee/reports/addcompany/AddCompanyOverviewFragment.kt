/*
 * Shows the company overview report as a table, filtered by country and state. The filter dialog
 * calls onSelected, which stores both ids and reloads. reloadReport sends the stored ids to the
 * view model. A row tap opens the detail screen for that company, and the add menu item opens it
 * with no company id. Both are launched through detailLauncher, so the report reloads after the
 * detail screen returns RESULT_OK.
 */
package welratec.trakzee.reports.addcompany

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.addschool.AddSchoolDetailSmartBusActivity
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.FilterDialogAddCompany
import welratec.trakzee.R

class AddCompanyOverviewFragment : BaseReportFragment<AddCompanyItem>(),
    FilterDialogAddCompany.FilterClickIntegration {

    // Reload the list once the detail screen reports a saved change
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as backing out of the detail screen, skips both the
            // usage count and the reload.
            incrementUsageCount()
            reloadReport()
        }
    }

    override fun getTitle() = "2286"

    override fun getScreenType() = "Overview"

    override fun getToolbarTitle() = getString(R.string.company)

    override fun getHeaderText() = getString(R.string.company)

    override fun getScreenId() = "2301"

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun getAdapter(): BaseRecyclerAdapter<AddCompanyItem, *>? {
        return null
    }

    override fun getReportTag() = "add_company_overview"

    /**
     * Each reload requests "Open" entries with the current filter ids. Both ids are "0" until the
     * first filter choice.
     */
    override fun reloadReport() {
        super.reloadReport()
        reportViewModel.getAddCompanyOverview("Open", countryId, stateId)
        isFirstLoad = false;
        sessionHelper.setSubAction("")
    }

    override fun getTableCornerText() = getString(R.string.reseller)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AddCompanyItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AddCompanyItem.getTitleItems(requireActivity(), headers)
    }

    override fun createFilterDialog() = FilterDialogAddCompany(requireActivity(), this)

    /**
     * Only onSelected changes these ids, so every later reload uses the most recent filter choice.
     */
    private var countryId = "0"
    private var stateId = "0"

    private var isFirstLoad = true

    override fun onItemClick(item: AddCompanyItem) {
        val intent = if ("trakzee".contains("school", true)) {
            Intent(
                requireActivity(),
                AddSchoolDetailSmartBusActivity::class.java
            )
        } else {
            Intent(
                requireActivity(),
                AddCompanyDetailActivity::class.java
            )
        }
        intent.apply {
            // The row's company id travels under the "companyId" key. The add-menu path launches
            // the same screen without this extra.
            putExtra(
                "companyId", item?.companyId ?: 0
            )
        }
        detailLauncher.launch(intent)
        // The sub-action is cleared after launching, on the same path as the reload.
        sessionHelper.setSubAction("")
        Utility.hideKeyboard(
            activity,
            binding.root
        )
    }

    /**
     * Both ids must be stored before reloadReport runs, because the reload reads them. The filter
     * event is logged only after the new request has been issued.
     */
    override fun onSelected(countryId: String, stateId: String) {
        this.countryId = countryId
        this.stateId = stateId
        reloadReport()
        // getReportTag returns "add_company_overview", which tags this filter event.
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun refresh() {
        reloadReport()
    }

    override fun onDestroy() {
        // The launcher is unregistered before the superclass teardown. After this, no result can
        // reach the callback.
        detailLauncher.unregister()

        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) {
            // With no network, nothing is launched and the user is asked to enable it instead.
            if (isNetworkAvailable()) {
                val intent =
                    if ("trakzee".contains("school", true)) {
                        Intent(
                            requireActivity(),
                            AddSchoolDetailSmartBusActivity::class.java
                        )
                    } else Intent(
                        requireActivity(),
                        AddCompanyDetailActivity::class.java
                    )
                detailLauncher.launch(intent)
            } else {
                requestNetworkEnable()
            }
        }
        // Every item, including menu_add after it is handled, is also passed to the superclass,
        // and its result is returned.
        return super.onOptionsItemSelected(item)
    }

}
