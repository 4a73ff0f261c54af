/*
 * Runs the payment report screen: it loads payment rows for a date range, filtered by invoice-for,
 * admin, reseller and company ids. On refresh it either loads at once, taking invoice-for from the
 * session, or opens FilterDialogPayment, whose submit callback stores the four ids and reloads.
 * The same four id fields feed both reportViewModel.getPaymentHistory and the cloud export
 * request, so export follows the latest filter. The table adapter receives this fragment as a
 * TotalClickIntegration, and onTotalClick opens a dialog listing the item's objectList.
 */
package welratec.trakzee.reports.payment

import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.adapter.PaymentHistoryAdapter
import welratec.trakzee.adapter.PaymentOverviewAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.reportfilter.FilterDialogPayment

class PaymentHistory : BaseReportFragment<PaymentHistoryItem>(), FilterDialogPayment.FilterClickIntegration,
    TotalClickIntegration {

    /**
     * Filter ids kept as strings; admin, reseller and company start at "0" and invoice-for at ""
     * until submit or the single-item path replaces them.
     */
    private var adminIds = "0"
    private var resellerIds = "0"
    private var companyIds = "0"
    private var invoiceForIds = ""

    override fun getTitle(): String = "2818"
    override fun getScreenType(): String = "Overview"
    override fun getScreenId(): String = "2818"
    override fun getToolbarTitle(): String = getString(R.string.payment)
    override fun getHeaderText(): String = getString(R.string.payment)
    override fun getTableCornerText(): String = getString(R.string.entity_name)
    override fun getShimmerConfig() = Pair(R.layout.item_payment_history_shimmer, 5)
    override fun getAdapter(): PaymentOverviewAdapter = PaymentOverviewAdapter(this)
    override fun getReportTag(): String = "payment_overview"

    override fun createFilterDialog() = FilterDialogPayment(requireActivity() as BaseActivity<*>, this)

    override fun refresh() {
        if (Utility.hasSingleItem()) {
            // No dialog is shown on this path, so invoice-for comes from the session and the
            // filter menu is hidden; the other three ids keep their current values.
            invoiceForIds = sessionHelper.getRechargeFor()
            filterMenuItem?.isVisible = false
            reloadReport()
        } else filterDialog?.show()
        // The lambda reads the id fields when an export is triggered, not when refresh runs, so a
        // later submit changes what is exported.
        exportListener = { exportTypeId: String ->
            reportViewModel.saveCloudDownloadReport(startCalendar, endCalendar, exportTypeId, getScreenId(),
                RequestParamFilter(
                    companyId = companyIds,
                    resellerEntityId = resellerIds,
                    adminEntityId = adminIds,
                    invoiceFor = invoiceForIds)
            )
            clearNavigation()
        }
        // If tableAdapter is still null here, the safe call skips it and no left-column color
        // binder is installed.
        tableAdapter?.setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.report_left_text))
        }
    }

    override fun reloadReport() {
        // The base reload runs before the request is issued.
        super.reloadReport()
        reportViewModel.getPaymentHistory(
            invoiceForIds,adminIds,resellerIds,companyIds,
            startCalendar.timeInMillis, endCalendar.timeInMillis
        )
    }

    override fun onItemClick(item: PaymentHistoryItem) {

    }

    /**
     * Reached through the TotalClickIntegration reference handed to PaymentHistoryAdapter in
     * createTableAdapter.
     */
    override fun onTotalClick(item: PaymentHistoryItem) {
        showObjectListDialog(item)
    }

    private fun showObjectListDialog(data: PaymentHistoryItem) {
        // An empty objectList opens nothing and gives no feedback.
        if (data.objectList.size > 0) {
            val builder = CustomAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_object_list, null)
            builder.setView(dialogView)
            builder.setTitle(getString(R.string.objects))
            // Not cancelable, so the OK button is the only way to close the dialog.
            builder.setCancelable(false)
            val rvPort = dialogView.findViewById<RecyclerView>(R.id.rvObjectList) as RecyclerView
            val missingContactDetailAdapter = MissingContactDetailAdapter()
            rvPort.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = missingContactDetailAdapter
            }
            // Items are set after the adapter is attached to the RecyclerView, so the list shows
            // them directly.
            missingContactDetailAdapter.setItems(data.objectList)
            builder
                .setPositiveButton(getString(R.string.ok)
                ) { di: DialogInterface, i: Int -> dismissDialog(di, i) }

            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * Parameter order is invoice-for, admin, reseller, company; swapping arguments at the caller
     * silently moves ids into the wrong filter.
     */
    override fun submit(
        invoiceForIds: String,
        mAdmin: String,
        mReseller: String,
        mCompany: String
    ) {
        // Fields must be assigned before reloadReport, which reads them to build the request.
        this.invoiceForIds = invoiceForIds
        adminIds = mAdmin
        resellerIds = mReseller
        companyIds = mCompany
        requireActivity().invalidateOptionsMenu()
        // Marks the load as filter-driven before reloading.
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return PaymentHistoryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<PaymentHistoryItem> {
        return PaymentHistoryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }
}
