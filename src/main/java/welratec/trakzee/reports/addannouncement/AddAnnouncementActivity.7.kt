package welratec.trakzee.reports.addannouncement

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog

class AddAnnouncementActivity :
    BaseFilePickerActivity<ActivityAddAnnouncementBinding>(ActivityAddAnnouncementBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private var isScheduled = false
    private var isDocumentPick = false
    private var scheduleType = "0"
    private var adminRole = "Admin"
    private var announcementFor = "-1"
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private lateinit var saveItems: SaveAnnouncementItem
    private lateinit var alMissingContact: ArrayList<String>
    private var calendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    private var countDownTimer: CountDownTimer? = null

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // The same callback serves both pickers: isScheduled selects whether the picked time
        // becomes the start or the end date, and only calFrom is read.
        if (isScheduled) {
            calendar.time = calFrom.time
            binding.tvStartDate.setValueText(
                DateUtility.formatDate(
                    helper.dateTimeFormat,
                    calendar.time
                )
            )
            // With schedule type "1" the end date is kept equal to the start date, so picking a
            // start also sets the end.
            if (scheduleType == "1") {
                saveItems.endDate = calendar.timeInMillis
            }
            saveItems.startDate = calendar.timeInMillis
            endDatePicker.m(calendar.time)
            startDatePicker.f()
        } else {
            endCalendar.time = calFrom.time
            binding.tvEndDate.setValueText(
                DateUtility.formatDate(
                    helper.dateTimeFormat,
                    endCalendar.time
                )
            )
            saveItems.endDate = endCalendar.timeInMillis
            endDatePicker.f()
        }
    }

    override fun onDialogClosed() {

    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2907")
    }
    override fun onPickerCancelled() {}

    override fun onFileReady(file: File, isDocument: Boolean) {
        // Only a non-document pick is stored as the attachment. A document pick leaves the path
        // and label unchanged.
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.tvAttachment.setValueText(file.name)
        }
    }

    fun showDateFields() {
        binding.tvScheduleTitle.visibility = View.VISIBLE
        binding.tvStartDate.visibility = View.VISIBLE
        binding.tvEndDate.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Nothing happens unless the save item was tapped and validateInputs() returns true.
        if (item.itemId == R.id.action_save && validateInputs()) {
            // Checks run in order. Missing contacts are reported first, OTP is sent next, and the
            // announcement is saved directly only when neither applies.
            if (alMissingContact.size > 0) {
                showMissingContactDialog()
            } else if (mAnnouncementViewModel.helper.isOtpEnabled()) {
                resendOtp()
            } else {
                saveAnnouncement2()
            }
        }
        // The superclass call runs whether or not a save was started.
        return super.onOptionsItemSelected(item)
    }

    companion object
}
