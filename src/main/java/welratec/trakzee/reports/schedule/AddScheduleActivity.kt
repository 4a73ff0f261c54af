/*
 * Reads the intent extras into fields, then either takes the passed report (edit) or starts an
 * empty one for screenId. setUpViews copies the report into the radio groups and text fields and
 * builds the report and object dialogs, whose picks write straight into item. On save, isValid
 * gates saveSchedule, which copies the remaining fields from the views into the same item, posts
 * it as JSON and finishes with RESULT_OK on success.
 */
package welratec.trakzee.reports.schedule

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityAddScheduleBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Adds or edits one scheduled report of ScheduleReportDetailActivity's screen: its name, how often
 * it runs, the file format, the relative period, the summary or detail report, the objects and the
 * e-mail it is sent to. Saving answers RESULT_OK, which reloads the list.
 */
class AddScheduleActivity :
    BaseActivity<ActivityAddScheduleBinding>(ActivityAddScheduleBinding::inflate) {

    /**
     * The report being built; dialog picks change it at once, while the text fields and radio
     * groups are read into it only in saveSchedule.
     */
    private var item = ScheduleReportDetailItem()
    private var isEditMode = false
    private var screenId = ""
    /**
     * Empty or "0" means the screen has no detail report to offer.
     */
    private var detailScreenId = ""
    private var hideReportType = false
    private lateinit var reportDialog: SingleSelectionDialog
    private lateinit var objectDialog: MultiSelectionDialog

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Add Schedule Report Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        screenId = intent.getStringExtra("screenId") ?: ""
        detailScreenId = intent.getStringExtra("detailScreenId") ?: ""
        hideReportType = intent.getBooleanExtra("isHideReportType", false)
        if (isEditMode) {
            // A missing or wrongly typed extra keeps the empty item, whose screenId of 0
            // setUpViews then replaces with screenId.
            item = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("scheduleReportData", ScheduleReportDetailItem::class.java)
            } else {
                intent.getSerializableExtra("scheduleReportData") as? ScheduleReportDetailItem
            }) ?: item
        } else {
            // A non-numeric screenId gives 0.
            item.screenId = screenId.toIntOrNull() ?: 0
        }
        setActionBarTitle(getString(if (isEditMode) R.string.edit_schedule else R.string.schedule_report))
        setUpViews()
    }

    private fun setUpViews() {
        binding.scheduleOptionSchedule.setValueRadioButtons(
            resources.getStringArray(R.array.schedule_type_array).toCollection(ArrayList())
        )
        binding.scheduleOptionEmail.setValueRadioButtons(
            arrayListOf(getString(R.string.export_pdf), getString(R.string.export_excel))
        )
        binding.scheduleOptionFtp.setValueRadioButtons(
            resources.getStringArray(R.array.schedule_relative_array).toCollection(ArrayList())
        )
        binding.scheduleName.setValueText(item.reportName)
        // An out-of-range stored type is clamped, so 5 checks index 3 and -1 checks index 0.
        binding.scheduleOptionSchedule.setRadioButtonChecked(item.scheduleType.coerceIn(0, 3), true)
        // "xls" in any case checks the Excel button (index 1); anything else, empty included,
        // checks PDF.
        binding.scheduleOptionEmail.setRadioButtonChecked(if (item.format.equals("xls", true)) 1 else 0, true)
        binding.scheduleOptionFtp.setRadioButtonChecked(item.relativeType.coerceIn(0, 3), true)
        binding.optionEmail.recipientEditText.setValueText(item.email)
        binding.optionEmail.subjectEditText.setValueText(item.subject)
        // Reports go out by e-mail; the FTP upload and the per-action copies of the choices stay hidden.
        binding.optionFtp.root.setVisible(false)
        listOf(
            binding.txtFormat, binding.txtFormatFtp, binding.txtFormatEmail,
            binding.txtObjectFtp, binding.txtReportFtp, binding.txtReportEmail
        ).forEach { it.setVisible(false) }

        // The summary or the detail report of the screen; fixed when the caller hides the choice.
        reportDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            setDialogTitle(getString(R.string.report))
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // The picked id is one of screenId or detailScreenId from the reports list
                    // below.
                    item.screenId = checkId.toInt()
                    binding.txtScheduleReport.setValueText(checkName)
                }
            }
        }
        // Summary always comes first, under screenId; the detail report is added only for a real
        // detailScreenId.
        val reports = arrayListOf(SpinnerItem(screenId, getString(R.string.summary)))
        if (detailScreenId.isNotEmpty() && detailScreenId != "0") {
            reports.add(SpinnerItem(detailScreenId, getString(R.string.report)))
        }
        // A report with screenId 0 falls back to screenId, so with screenId "12" the summary entry
        // "12" is checked.
        val reportId = if (item.screenId == 0) screenId else item.screenId.toString()
        reportDialog.setItems(reports, reportId)
        binding.txtScheduleReport.setValueText(reportDialog.getSelectedText())
        binding.txtScheduleReport.setVisible(!hideReportType)
        binding.txtScheduleReport.onValueTextViewClick = { reportDialog.show() }

        objectDialog = MultiSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            setDialogTitle(getString(R.string.`object`))
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    item.vehicle = checkId
                    binding.txtObject.setValueText(checkName)
                }
            })
        }
        // item.vehicle holds comma-separated ids, e.g. "3,7" gives ["3","7"]; an empty value marks
        // every object selected instead.
        val selected = item.vehicle.split(",")
        // Objects come from every filter group's vehicles, flattened into one list.
        val objects = VTSApplication.getInstance().filterData.flatMap { it.vehicleData }.mapTo(ArrayList()) {
            SpinnerItem(it.vehicleId.toString(), it.vehicleNo, item.vehicle.isEmpty() || selected.contains(it.vehicleId.toString()))
        }
        objectDialog.setItems(objects, item.vehicle)
        binding.txtObject.setValueText(objectDialog.getSelectedSummary())
        binding.txtObject.onValueTextViewClick = { objectDialog.show() }
    }

    private fun isValid(): Boolean {
        // The first failing check's message is shown; a blank name shows the schedule_report text,
        // and only when both checks pass does the method return true.
        val message = when {
            binding.scheduleName.getValueText().isNullOrBlank() -> getString(R.string.schedule_report)
            !Utility.isValidEmail(binding.optionEmail.recipientEditText.getValueText()) -> getString(R.string.enter_valid_email)
            else -> return true
        }
        showShortToast(message)
        return false
    }

    private fun saveSchedule() {
        // Offline, nothing is read or sent and the settings screen opens instead.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        item.reportName = binding.scheduleName.getValueText() ?: ""
        // The first checked index from 0 to 3 is stored; with none checked it falls back to 0.
        item.scheduleType = (0..3).firstOrNull { binding.scheduleOptionSchedule.isRadioButtonChecked(it) } ?: 0
        // Mirrors the load rule above: index 1 saves "xls", otherwise "pdf".
        item.format = if (binding.scheduleOptionEmail.isRadioButtonChecked(1)) "xls" else "pdf"
        item.relativeType = (0..3).firstOrNull { binding.scheduleOptionFtp.isRadioButtonChecked(it) } ?: 0
        // Always "email", since the FTP options stay hidden.
        item.actionType = "email"
        item.email = binding.optionEmail.recipientEditText.getValueText() ?: ""
        item.subject = binding.optionEmail.subjectEditText.getValueText() ?: ""
        showProgressHud()
        // The request runs on the io scheduler and its result is handled on the main thread; only
        // success closes the screen.
        vtsService.saveSchedule(Gson().toJson(item))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<Any>>(this) {
                override fun onSuccess(t: ApiResponse<Any>) {
                    showShortToast(getString(R.string.data_saved_successfully))
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        // These two save items are hidden; action_save is the one handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.save)?.isVisible = false
        menu.findItem(R.id.menu_save)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An invalid form only shows a toast; super is called for every item, including after a
        // save starts.
        if (item.itemId == R.id.action_save && isValid()) saveSchedule()
        return super.onOptionsItemSelected(item)
    }
}
