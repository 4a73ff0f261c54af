package welratec.trakzee.reports.addannouncement

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.componentes.ReportDetailTextView
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class AddAnnouncementActivity : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private var bottomSheetDialog2: BottomSheetDialog? = null
    private var countDownTimer: CountDownTimer? = null

    // Schedule Fields
    private var days = "1"
    private var scheduleType = "0"
    private var selectedUserId: String = "-1"
    private var otpText = ""
    private var isAllSelected = false

    // Data Storage
    private var accountList = ArrayList<Any>()

    private var announcementLevel = 5

    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    private var isEditMode: Boolean = false


    // Dialogs
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private lateinit var saveItems: SaveAnnouncementItem

    // State Tracking
    private var loadState = 0
    private var isDocumentPick: Boolean = false

    private var contactSelectionDialog: MultiSelectionDialog? = null

    /**
     * Shows a saved announcement for editing. Content fields are hidden and blanked, so only
     * schedule and dates show. saveItems and the dialogs must already be initialised.
     */
    private fun bindAnnouncementItem(item: AnnouncementOverViewItem) {
        listOf(
            binding.rdTvAnnouncementFor,
            binding.rdTvSubLevel,

            binding.rdRbPriority,
            binding.rdChkVia,

            binding.rdEtSubject,
            binding.rdEtSummary,
            binding.rdEtMessage,

            binding.rdTvAttachment,
        ).forEach { it.hideView() }
        binding.rdTvSchedule.setReadOnly(true)
        // Basic title/detail
        binding.rdEtMessage.setValueText("")
        binding.rdEtSubject.setValueText("")
        binding.rdEtSummary.setValueText("")

        // Marks that an existing item has been loaded. It is set before the schedule dialogs are
        // filled below.
        loadState = 1

        saveItems.announcementId = item.announcementId

        // Schedule
        scheduleType = item.scheduleType.toString()
        days = item.days
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate


        // The selection must be applied before getSelectedText() is read on the next line, or the
        // field shows a stale value.
        scheduleDialog.setItems(createRepeatTypeItems(), scheduleType)
        binding.rdTvSchedule.valueText = scheduleDialog.getSelectedText()

        // For type "3", days holds weekday ids. For type "4", it holds a day of the month. Other
        // types leave detailLabel12 as it is.
        if (scheduleType == "3") {
            binding.detailLabel12.visibility = View.VISIBLE
            weekDaysDialog.setItems(createWeekDayItems(), days)
            weekDaysDialog.adapter?.setCheckedIdsAndAll(days)
            binding.detailLabel12.valueText = weekDaysDialog.getSelectedSummary()
            binding.detailLabel12.labelText = getString(R.string.day_of_week)
        } else if (scheduleType == "4") {
            binding.detailLabel12.visibility = View.VISIBLE
            monthDialog.setItems(createDayOfMonthItems(), days)
            binding.detailLabel12.valueText = monthDialog.getSelectedText()
            binding.detailLabel12.labelText = getString(R.string.day_of_month)
        }


        // Start and end are cut to 00:00:00 of their day, so both the picker range and the
        // read-only checks work on whole days.
        val startCal = Calendar.getInstance().apply {
            timeInMillis = item.startDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
        }

        val endCal = Calendar.getInstance().apply {
            timeInMillis = item.endDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // The end of today, 23:59:59. Any stored date on or before today falls below it. For
        // example, a start of today at 00:00 locks the start field.
        val currentCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        startCalendar.timeInMillis = startCal.timeInMillis
        endCalendar.timeInMillis = endCal.timeInMillis

        // Min and max are the same calendar, so each picker can only offer the stored day.
        startDatePicker.setDateRange(startCalendar, startCalendar)
        endDatePicker.setDateRange(endCalendar, endCalendar)

        binding.rdTvStartDate.visibility = View.VISIBLE
        // Type "1" is a single date, so only one field shows, labelled as a plain date.
        if (scheduleType != "1") {
            binding.rdTvEndDate.visibility = View.VISIBLE
            binding.rdTvStartDate.labelText = getString(R.string.start_date)
        } else {
            binding.rdTvStartDate.labelText = getString(R.string.date)
            binding.rdTvEndDate.visibility = View.GONE
        }

        binding.rdTvStartDate.setReadOnly(currentCal.timeInMillis > item.startDate)
        binding.rdTvEndDate.setReadOnly(currentCal.timeInMillis > item.endDate)

        // Format and display dates
        binding.rdTvStartDate.valueText = DateUtility.formatDate(
            sessionHelper().getDateFormat(),
            startCal.time
        )
        binding.rdTvEndDate.valueText = DateUtility.formatDate(
            sessionHelper().getDateFormat(),
            endCal.time
        )
    }

    private fun setupAnnouncementLevels() {
        // Index 2 is the default priority. It assumes R.array.priority has at least three entries.
        binding.rdRbPriority.setValueRadioButtons(ArrayList(listOf(*resources.getStringArray(R.array.priority))))
        binding.rdRbPriority.setRadioButtonChecked(2, true)

        // User level decides who the announcement targets and which channels are offered. Level 1
        // loads "admin" users and sends level 2. Levels 2 to 4 load "subaccount" users and send
        // level 5. Other levels load no users and keep the default level of 5.
        when (sessionHelper().getUserLevel()) {
            1 -> {
                binding.rdTvAnnouncementFor.visibility = View.VISIBLE
                binding.rdTvSubLevel.labelText = getString(R.string.admin)

                binding.rdChkVia.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_admin))))

                // This is a safe call. If the dialog is not yet built, the title is skipped
                // without error.
                contactSelectionDialog?.setDialogTitle(getString(R.string.admin))

                loadAnnouncementUsers("admin")
                announcementLevel = 2
            }

            2 -> {
                binding.rdTvAnnouncementFor.visibility = View.VISIBLE
                binding.rdChkVia.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level))))
                setSubLevelLabel(
                    getString(R.string.admin_sub_account),
                    getString(R.string.select_admin_sub_account)
                )
                contactSelectionDialog?.setDialogTitle(getString(R.string.admin_sub_account))
                loadAnnouncementUsers("subaccount")
                announcementLevel = 5
            }

            3 -> {
                binding.rdTvAnnouncementFor.visibility = View.VISIBLE
                setSubLevelLabel(
                    getString(R.string.reseller_sub_account),
                    getString(R.string.select_reseller_sub_account)
                )
                contactSelectionDialog?.setDialogTitle(getString(R.string.reseller_sub_account))
                binding.rdChkVia.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level))))
                loadAnnouncementUsers("subaccount")

                announcementLevel = 5
            }

            4 -> {
                binding.rdTvAnnouncementFor.visibility = View.VISIBLE
                setSubLevelLabel(
                    getString(R.string.company_sub_account),
                    getString(R.string.select_company_sub_account)
                )
                contactSelectionDialog?.setDialogTitle(getString(R.string.company_sub_account))
                binding.rdChkVia.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level))))
                loadAnnouncementUsers("subaccount")
                announcementLevel = 5
            }

            else -> {
                binding.rdChkVia.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level))))
            }
        }
    }

    private fun setSubLevelLabel(label: String, tooltipLabel: String) {
        binding.rdTvSubLevel.labelText = label
        binding.rdTvSubLevel.labelTooltipText = tooltipLabel
    }

    /**
     * An empty id string means nothing is selected, so the field clears and shows the select-users
     * hint instead of a summary.
     */
    private fun setUserDataValue(checkId: String, detailLabel: ReportDetailTextView) {
        when (checkId) {
            "" -> {
                detailLabel.valueText = ""
                detailLabel.valueTextView?.hint = getString(R.string.select_users)
            }

            else -> {
                detailLabel.valueText = addUserDataDialog.getSelectedSummary()
            }
        }
    }

    private fun showAuthDialog() {
        // This local binding shadows the activity binding. Inside this method, binding refers to
        // the OTP sheet.
        val binding = BottomSheetAnnouncementOtpBinding.inflate(layoutInflater)

        bottomSheetDialog2 = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        bottomSheetDialog2?.setContentView(binding.root)
        bottomSheetDialog2?.behavior?.O0(false)

        startResendTimer(binding)
        binding.otpView.setOnClickListener { binding.otpView.requestFocus() }
        // Submit stays disabled until the OTP view reports a complete code. Its click listener is
        // only attached at that point.
        binding.secondButton.isEnabled = false
        binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_disabled))

        binding.otpView.setOtpCompletionListener { otp ->
            otpText = otp ?: ""
            binding.secondButton.isEnabled = true
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_enabled))
            binding.secondButton.setOnClickListener {
                // Whitespace-only input is treated as empty and rejected with a message.
                if (otpText.trim().equals("", ignoreCase = true)) {
                    showMessage(getString(R.string.enter_otp))
                } else {
                    submitOtp(otpText)
                }
            }
        }

        binding.imageView.setOnClickListener {
            isDocumentPick = false
            // Both references are dropped, so the next showAuthDialog() builds a fresh sheet.
            countDownTimer = null
            bottomSheetDialog2?.dismiss()
            bottomSheetDialog2 = null
        }

        binding.otpView.addTextChangedListener(
            AuthDialogTextWatcher(
                binding, this@AddAnnouncementActivity
            )
        )

        // Resend disables submit and clears the entered code. The button comes back only when a
        // new full code is entered.
        binding.firstLabel.setOnClickListener {
            isDocumentPick = true
            binding.secondButton.isEnabled = false
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_disabled))
            resendOtp()
            binding.otpView.text?.clear()
            startResendTimer(binding)
        }

        bottomSheetDialog2?.show()
    }

}
