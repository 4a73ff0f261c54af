/*
 * Shows the alert status report as a table or as cards, lets the user attach a reason and comment
 * to an alert, and shows an alert's SOP text in a dialog. refresh registers the view-model
 * observers, loads alert types and severity types into the filter dialog, and opens it. Applying
 * the filter stores the type and severity ids and reloads the report. Tapping a row's comment icon
 * stores the row and requests that company's comment reasons; when they arrive the observer
 * rebuilds spinnerItems and opens the comment sheet. A successful save closes the sheet and
 * reloads the report.
 */
package welratec.trakzee.reports.alertstatus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.AlertStatusTableAdapter
import welratec.trakzee.adapter.card.AlertStatusCardAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomDialogAlertCommentBinding
import welratec.trakzee.databinding.LayAlertStatusSopDialogBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogAlertStatus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * The table's and the card's comment-icon callbacks both go through selectItem, so either view
 * opens the same comment flow.
 */
class AlertStatusSummary : BaseReportFragment<AlertStatusItem>(),
    FilterDialogAlertStatus.FilterClickIntegration,
    AlertStatusTableAdapter.OnIconClickListener,
    AlertStatusCardAdapter.OnCardIconClickListener {

    /**
     * Sent as sAlertId on every load and as alertType on export; it stays "0" until onApply
     * replaces it.
     */
    private var typeId = "0"
    /**
     * Sent as sSeverityId; it stays "-1" until onApply replaces it.
     */
    private var severityId: String = "-1"
    /**
     * Assigned a new sheet in each showCommentDialog call; the save-result observer dismisses
     * whichever sheet was assigned last.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var commentBinding: BottomDialogAlertCommentBinding? = null
    /**
     * Id of the reason chosen in the open sheet; -1 matches the "add new" entry that the reasons
     * observer appends.
     */
    private var reasonId: Int = -1
    private var reportFilterDialog: FilterDialogAlertStatus? = null
    /**
     * Cleared and refilled on each successful reasons load, with the "add new" entry (id "-1")
     * always last.
     */
    private var spinnerItems: ArrayList<SpinnerItem> = arrayListOf()
    private var singleSelectionDialog: SingleSelectionDialog? = null
    /**
     * Set to true only by showCommentPanel and reset by applyReason for a listed reason; passed
     * unchanged to addAlertComment.
     */
    private var commentShown: Boolean = false
    /**
     * Row whose icon was tapped; the reasons observer reads it once the request it started comes
     * back.
     */
    private var selectedItem: AlertStatusItem? = null

    override fun getTitle(): String = "2670"
    override fun getScreenType(): String = "Overview"
    override fun getHeaderText(): String = getString(R.string.alert_status)
    override fun getToolbarTitle(): String = getString(R.string.alert_status)
    override fun getTableCornerText(): String = getString(R.string.alert_date_time)
    override fun getScreenId(): String = "2670"
    override fun getReportTag(): String = "alert_status"

    override fun getShimmerConfig() = Pair(R.layout.lay_alert_status_shimmer, 3)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlertStatusItem.buildCustomTitleItems(requireActivity(), headers)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        reportFilterDialog = FilterDialogAlertStatus(requireActivity(), this)
        // Kept in a field so the alert-type and severity callbacks can push their lists into it
        // later; both reach it null-safely.
        return reportFilterDialog!!
    }

    override fun reloadReport() {
        super.reloadReport()
        // Vehicle is fixed to "0"; only the dates, alert type and severity vary.
        reportViewModel.loadAlertStatusSummary(
            startCalendar,
            endCalendar,
            sAlertId = typeId,
            vehicleId = "0",
            sSeverityId = severityId
        )
    }

    override fun onApply(
        companyIds: String?,
        branchIds: String?,
        typeIds: String?,
        severityId: String?
    ) {
        // A null argument becomes "", so the request then carries an empty string rather than the
        // "0" default.
        typeId = typeIds.orEmpty()
        this.severityId = severityId.orEmpty()
        reloadReport()
    }

    override fun refresh() {
        observeViewModel()
        loadAlertTypes()
        // The filter's apply callback, onApply, is the step here that leads to reloadReport.
        filterDialog?.show()
        singleSelectionDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme)
        binding.reportTableView.tableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(requireActivity(), R.color.table_header_text))
        // The export request carries the current date range, the chosen format type, this screen's
        // id and typeId.
        setExportListener { type ->
            reportViewModel.saveCloudDownloadReport(startCalendar, endCalendar,
                type,
                getScreenId(),
                RequestParamFilter(
                    alertType = typeId
                )
            )
            clearNavigation()
        }
        // The result arrives through the severityTypes observer, which hands it to the filter
        // dialog.
        reportViewModel.getSeverityTypesData()
    }

    private fun loadAlertTypes() {
        // Without a network, nothing is requested and the filter keeps its current alert types.
        if (isNetworkAvailable()) {
            remoteService.getAlertTypes(sessionHelper.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>>) {
                        try {
                            response.getData()?.run {
                                forEach {
                                    // Every returned type is pre-checked, so the filter starts
                                    // with all alert types selected.
                                    it.isCheck = true
                                }
                                reportFilterDialog?.setAlertTypes(this)
                            }
                        } catch (e: Exception) {
                            // A failure while filling the filter is only printed; the dialog keeps
                            // its previous list.
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    fun observeViewModel() {
        // Each successful reasons load opens a new comment sheet for selectedItem.
        reportViewModel.getCommentReasons().observe(viewLifecycleOwner) { data ->
            hideProgress()
            when (data) {
                is Result.Success -> {
                    spinnerItems.clear()
                    spinnerItems.addAll(data.data)
                    // The appended entry uses id "-1", the value that sends applyReason into the
                    // free-text reason branch.
                    spinnerItems.add(SpinnerItem("-1", getString(R.string.add_new)))
                    showCommentDialog(selectedItem)
                }

                is Result.Error -> {
                    data.showResultError(requireActivity())
                }
                else -> {}
            }
        }
        // On success the comment box is blanked and the report reloads, so the saved comment shows
        // in the list.
        reportViewModel.getAlertCommentResult().observe(viewLifecycleOwner) { data ->
            showHideShimmerView(false)
            when (data) {
                is Result.Success -> {
                    showMessage(getString(R.string.comment_saved_successfully))
                    bottomSheetDialog.dismiss()
                    commentBinding?.firstEditText?.setText("")
                    reloadReport()
                }
                is Result.Error -> {
                    data.showResultError(requireActivity())
                }
                else -> {}
            }
        }

        reportViewModel.severityTypes
            .observe(viewLifecycleOwner) { data ->
                hideProgress()
                when (data) {
                    is Result.Success -> {
                        // Severity data reaches the filter only if createFilterDialog has already
                        // run.
                        reportFilterDialog?.setSeverityTypes(data.data)
                    }

                    is Result.Error -> {
                        showToast(data.message)
                    }
                    else -> {}
                }
            }
    }

    override fun getAdapter(): BaseRecyclerAdapter<AlertStatusItem, *> {
        // Tapping a card opens its SOP dialog; the card's comment icon calls back into this
        // fragment.
        val adapter = AlertStatusCardAdapter(this)
        adapter.setItemClickListener {
            showSopDialog(it)
        }
        return adapter
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<AlertStatusItem> {
        val adapter = AlertStatusTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
        // The table may pass a null item; nothing opens in that case.
        adapter.sopClickListener = {
            it?.let { item -> showSopDialog(item) }
        }
        return adapter
    }

    private fun showCommentDialog(alertStatusItem: AlertStatusItem?) {
        // With no item, reasonId starts at -1, the "add new" path.
        reasonId = alertStatusItem?.reasonId ?: -1
        commentShown = false
        bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        commentBinding = BottomDialogAlertCommentBinding.inflate(layoutInflater)
        commentBinding?.root?.let { bottomSheetDialog.setContentView(it) }
        // A maximal peek height makes the sheet open fully expanded instead of half-collapsed.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()
        commentBinding?.run {
            // A stored reason id above 0 makes the reason field read-only; 0 or -1 leave it
            // editable.
            detailText.applyReadOnlyMode(reasonId > 0, reasonId > 0)
            secondEditText.setText(alertStatusItem?.reason)
            // Unchecking puts the "--" placeholder in the comment field and disables it, so
            // validateComment skips it.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked.not()) commentBinding?.firstEditText?.setText("--")
                commentBinding?.firstEditText?.isEnabled = isChecked
            }
            // a stored reason id of 0 is shown as the reason with id "1"
            applyReason(
                if (reasonId == 0) "1" else reasonId.toString(),
                (if (reasonId == 0) spinnerItems.firstOrNull { it.spinnerId == "1" }?.spinnerText else (alertStatusItem?.reason ?: "")) ?: ""
            )
            // applyReason may already have written "--" into the box; this overwrites it with the
            // stored comment.
            firstEditText.setText(alertStatusItem?.comment)
            firstEditText.setSelection(firstEditText.text?.length ?: 0)
            // Looked up after applyReason has run, so a stored id of 0 is matched as "1"; an id
            // not in the list leaves the comment box disabled.
            val considerComment =
                spinnerItems.firstOrNull { it.spinnerId == reasonId.toString() }?.considerComment
            firstEditText.isEnabled = considerComment ?: false
            detailText.onValueTextViewClick = {
                singleSelectionDialog?.setItems(spinnerItems, reasonId.toString())
                singleSelectionDialog?.show()
            }
            // The save button gets a listener only when an item exists; both parameters receive
            // this same item.
            alertStatusItem?.let { item ->
                secondLabel.setOnClickListener { onSaveComment(item, alertStatusItem, it) }
            }
            imageView.setOnClickListener {
                showCommentPanel(it)
            }
            // The shared selection dialog gets a new callback each time a sheet opens, so later
            // picks update only the newest sheet.
            singleSelectionDialog?.integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    applyReason(checkId, checkName)
                }
            })
            singleSelectionDialog?.setDialogTitle(getString(R.string.reason))
        }
    }

    /**
     * Opening the panel makes checkBox follow the current reason's considerComment; changing
     * checkBox fires the listener, which enables or disables the comment.
     */
    private fun showCommentPanel(view: View?) {
        commentShown = true
        commentBinding?.group?.visibility = View.VISIBLE
        val spinnerItem = spinnerItems.firstOrNull { it.spinnerId == reasonId.toString() }
        commentBinding?.checkBox?.isChecked = spinnerItem?.considerComment == true
    }

    private fun onSaveComment(
        selectedItem: AlertStatusItem,
        alertStatusItem: AlertStatusItem,
        view: View?
    ) {
        // Nothing is sent if validation fails; its message stays on screen and the sheet stays
        // open.
        if (validateComment()) reportViewModel.addAlertComment(
            commentBinding?.firstEditText?.text.toString(),
            selectedItem.alertId,
            reasonId,
            alertStatusItem.companyId,
            commentBinding?.secondEditText?.text.toString(),
            commentShown,
            commentBinding?.checkBox?.isChecked ?: false,
            selectedItem.status
        )
    }

    /**
     * The reason text is required only while its field is visible, and the comment only while its
     * field is enabled; the "--" placeholder counts as non-empty.
     */
    fun validateComment(): Boolean {
        // Check if secondEditText is visible
        commentBinding?.secondEditText?.apply {
            if (visibility == View.VISIBLE) {  // Check visibility here
                if (text?.isEmpty() == true) {
                    showMessage(getString(R.string.please_enter_reason))
                    return false
                }
            }
        }

        commentBinding?.firstEditText?.apply {
            if (isEnabled) {
                if (text?.isEmpty() == true) {
                    showMessage(getString(R.string.please_enter_comment))
                    return false
                }
            }
        }

        return true
    }

    private fun applyReason(checkId: String, checkName: String) {
        // checkId is parsed with toInt, so a non-numeric id throws NumberFormatException.
        reasonId = checkId.toInt()
        // Example: id 4 for a user whose level is not 5 shows the comment button; id 2, or any id
        // at level 5, hides it.
        val showCommentBtn =
            listOf(2, 3, 1, -1).contains(checkId.toInt()) || sessionHelper.userLevel == 5
        commentBinding?.imageView?.visibility =
            if (showCommentBtn) View.GONE else View.VISIBLE

        // A listed reason hides the free-text group and puts the reason name in secondEditText; -1
        // shows the group with blank, typeable text and the comment disabled.
        if (reasonId != -1) {
            commentShown = false
            commentBinding?.group?.visibility = View.GONE
            val considerComment =
                spinnerItems.firstOrNull { it.spinnerId == reasonId.toString() }?.considerComment
            setCommentEnabled(considerComment ?: false)
            commentBinding?.secondEditText?.setText(checkName)
        } else {
            commentBinding?.group?.visibility = View.VISIBLE
            commentBinding?.checkBox?.isChecked = false
            commentBinding?.secondEditText?.setText("")
            setCommentEnabled(false)
        }
        commentBinding?.detailText?.setValueText(checkName)
    }

    private fun setCommentEnabled(enabled: Boolean) {
        // A disabled comment gets "--" instead of staying empty, so validation and the saved text
        // never see a blank value from it.
        if (enabled.not()) commentBinding?.firstEditText?.setText("--")
        commentBinding?.firstEditText?.isEnabled = enabled
    }

    private fun selectItem(selectedItem: AlertStatusItem?) {
        this.selectedItem = selectedItem
        // A null item or companyId requests company 0; the result reaches the reasons observer,
        // which opens the sheet.
        reportViewModel.getCommentReason(selectedItem?.companyId ?: 0)
        clearNavigation()
    }

    override fun onIconClick(it: AlertStatusItem) {
        selectItem(it)
    }

    override fun onCommentIconClick(it: AlertStatusItem?) {
        selectItem(it)
    }

    fun onItemIgnored(selectedItem: AlertStatusItem) {

    }

    private fun showSopDialog(item: AlertStatusItem) {
        // A new dialog and binding are built on each tap, so nothing from a previous SOP carries
        // over.
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(requireActivity())
        val binding = LayAlertStatusSopDialogBinding.inflate(LayoutInflater.from(context))
        val dialog: AlertDialog = builder.create()
        dialog.setView(binding.root)
        dialog.setCancelable(true)

        binding.run {
            // Without LinkMovementMethod, links in the HTML SOP would render but not respond to
            // taps.
            sopSecondText.movementMethod = LinkMovementMethod.getInstance()
            sopSecondText.text = HtmlCompat.fromHtml(item.sop, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // The button only closes the dialog; the dialog can also be cancelled with back or an
            // outside tap.
            sopButton.setOnClickListener { dismissDialog(dialog, it) }
        }

        dialog.show()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }
}
