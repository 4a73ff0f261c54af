package welratec.trakzee.reports.addannouncement

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.welratec.report.detail.componentes.ReportDetailTextView
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class AddAnnouncementWasteActivity : BaseFilePickerActivity<ActivityAddAnnouncementWasteBinding>(ActivityAddAnnouncementWasteBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private lateinit var saveItems: SaveAnnouncementItem
    private var selectedIds = StringBuilder()
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private var alWeekDays = arrayListOf<String>()
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var priority: String
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var announcementDialog: MultiSelectionDialog
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private lateinit var alAnnouncementVia: ArrayList<String>
    private lateinit var alMissingContact: ArrayList<String>
    private var isReceiverChanged = false
    private var scheduleType = "0"
    private var mode = 0
    private var days = "1"
    private var adminSubSelectedIds = "-1"
    private var adminList = arrayListOf<String>()
    private var announcementVia = "8"
    private var isAllReceivers = false

    private fun showAddUserDataDialog(title: String, list: ArrayList<String>, id: String) {
        addUserDataDialog.setDialogTitle(title)
        addUserDataDialog.setItems(list, id)
        addUserDataDialog.setSelectedIds(id)
        addUserDataDialog.show()
    }

    /**
     * Clears the value and shows the grey "select" hint in its place.
     */
    private fun resetValueView(valueText: ReportDetailTextView) {
        valueText.valueText = ""
        valueText.valueTextView?.hint = getString(R.string.select)
        valueText.valueTextView?.setHintTextColor(Color.parseColor("#808080"))
    }

    private fun saveAnnouncement() {
        // Without a connection nothing is written to saveItems and no request is sent.
        if (isInternetAvailable()) {
            saveItems.mode = mode
            saveItems.userLevelId = getSessionHelper().getUserLevelId()
            // priority is lateinit and must be assigned before saving, or this line throws.
            saveItems.priority = priority

            // Values "0" and "8" both send "notification" instead of a list. Any other value sends
            // the alAnnouncementVia entries joined with commas. The default "8" means the plain
            // notification path is used until announcementVia is changed.
            saveItems.announcementVia =
                if (announcementVia == "0" || announcementVia == "8") "notification" else
                    TextUtils.join(
                        ",",
                        alAnnouncementVia
                    )
            saveItems.message = binding.rdEtMessage.valueText.toString()
            // Throws if scheduleType is not an integer string.
            saveItems.schedule = scheduleType.toInt()
            saveItems.days = days
            mAnnouncementViewModel.saveAnnouncement(this@AddAnnouncementWasteActivity, saveItems)
            showLoading()
        } else {
            showNoInternetMessage()
        }
    }

    /**
     * Builds a comma-separated list with no leading comma: "3" then "5" gives "3,5". Duplicates
     * are not filtered.
     */
    private fun appendSelectedId(id: String) {
        if (selectedIds.isNotEmpty()) {
            selectedIds.append(",").append(id)
        } else {
            selectedIds.append(id)
        }
    }

    /**
     * Fields that cannot change on an existing announcement are hidden, and the message is
     * cleared.
     */
    private fun showAnnouncementDetail(item: AnnouncementOverViewWasteItem) {
        binding.rdTvAnnouncementFor.visibility = View.GONE
        binding.rdTvSubLevel.visibility = View.GONE
        binding.rdRbPriority.visibility = View.GONE
        binding.rdChkVia.visibility = View.GONE
        binding.rdEtMessage.visibility = View.GONE
        binding.rdTvAttachment.visibility = View.GONE
        binding.rdTvSchedule.m(true)
        binding.rdEtMessage.valueText = ""

        // Mode 1 marks an edit of the loaded announcement. A new one keeps the default 0, and
        // saveAnnouncement sends whichever is set.
        mode = 1
        saveItems.announcementId = item.announcementId
        scheduleType = item.scheduleType.toString()
        days = item.days
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate
        scheduleDialog.setItems(buildFrequencyItems(), scheduleType)
        binding.rdTvSchedule.valueText = scheduleDialog.getSelectedText()
        // Only schedules "3" (days of the week, multi-select) and "4" (day of the month) fill the
        // days field. Other values leave it untouched.
        when (scheduleType) {
            "3" -> {
                binding.rdTvDays.visibility = View.VISIBLE
                weekDaysDialog.setItems(buildWeekdayItems(), days)
                weekDaysDialog.adapter?.setCheckedIdsAndAll(days)
                binding.rdTvDays.valueText = weekDaysDialog.selectedSummary
                binding.rdTvDays.labelText = getString(R.string.day_of_week)
            }

            "4" -> {
                binding.rdTvDays.visibility = View.VISIBLE
                monthDialog.setItems(buildDayOfMonthItems(), days)
                binding.rdTvDays.valueText = monthDialog.getSelectedText()
                binding.rdTvDays.labelText = getString(R.string.day_of_month)
            }
        }

        // Hour, minute and second are zeroed so the shown date and startCalendar hold the start of
        // that day. Milliseconds are left as they were.
        val sS7c = Calendar.getInstance().apply {
            timeInMillis = item.startDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val sE7c = Calendar.getInstance().apply {
            timeInMillis = item.endDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // current7c is 23:59:59 today. A stored date earlier than that, meaning today or any past
        // day, gives true for the field below.
        val current7c = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        startCalendar.timeInMillis = sS7c.timeInMillis
        endCalendar.timeInMillis = sE7c.timeInMillis
        startDatePicker.setDateRange(startCalendar, startCalendar)
        endDatePicker.setDateRange(endCalendar, endCalendar)
        binding.rdTvStartDate.visibility = View.VISIBLE
        // Schedule "1" uses one date, so the end field is hidden and the start field is labelled
        // as the only date.
        if (scheduleType != "1") {
            binding.rdTvEndDate.visibility = View.VISIBLE
            binding.rdTvStartDate.labelText = getString(R.string.start_date)
        } else {
            binding.rdTvStartDate.labelText = getString(R.string.date)
            binding.rdTvEndDate.visibility = View.GONE
        }
        binding.rdTvStartDate.m(current7c.timeInMillis > item.startDate)
        binding.rdTvEndDate.m(current7c.timeInMillis > item.endDate)
        binding.rdTvStartDate.valueText = DateUtility.formatDate(getSessionHelper().getDateFormat(), sS7c.time)
        binding.rdTvEndDate.valueText = DateUtility.formatDate(getSessionHelper().getDateFormat(), sE7c.time)
    }


    fun showDateFields() {
        binding.rdTvDays.visibility = View.VISIBLE
        binding.rdTvStartDate.visibility = View.VISIBLE
        binding.rdTvEndDate.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                if (validateInput()) {
                    // Missing contacts are reported before saving instead of saving straight away.
                    if (alMissingContact.isNotEmpty()) {
                        showMissingContactDialog()
                    } else saveAnnouncement()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // The flag picks which picker reported: true means the start date, false means the end
        // date. Only calFrom is read; calTo is ignored.
        if (isReceiverChanged) {
            startCalendar.time = calFrom.time
            binding.rdTvStartDate.valueText =
                DateUtility.formatDate(getSessionHelper().getDateFormat(), startCalendar.time)
            // A schedule of "1" has a single date, so the end date is kept equal to the start
            // date.
            if (scheduleType == "1") {
                saveItems.endDate = startCalendar.timeInMillis
            }
            saveItems.startDate = startCalendar.timeInMillis
            endDatePicker.m(startCalendar.time)
            startDatePicker.dismiss()
        } else {
            endCalendar.time = calFrom.time
            binding.rdTvEndDate.valueText =
                DateUtility.formatDate(getSessionHelper().getDateFormat(), endCalendar.time)
            saveItems.endDate = endCalendar.timeInMillis
            endDatePicker.dismiss()
        }
    }

    override fun onPickerCancelled() {
    }

    /**
     * Returns the live builder, so any change the caller makes alters selectedIds.
     */
    fun getSelectedIds(): StringBuilder {
        return selectedIds
    }

    override fun onFileReady(file: File, isDocument: Boolean) {
        // Only non-document files are kept as the attachment; documents are ignored.
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.rdTvAttachment.valueText = file.name
        }
    }

    override fun onDialogClosed() {

    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    companion object
}
