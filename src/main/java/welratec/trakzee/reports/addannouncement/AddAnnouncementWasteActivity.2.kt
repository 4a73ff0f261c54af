package welratec.trakzee.reports.addannouncement

import android.graphics.Color
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.widget.DateTimePickDialog

class AddAnnouncementWasteActivity : BaseFilePickerActivity<ActivityAddAnnouncementWasteBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private var isDraft: Boolean = false
    private lateinit var saveItem: SaveAnnouncementItem

    private var isAllReceivers = false
    private lateinit var alAnnouncementVia: ArrayList<String>
    private var isValid: Boolean = false
    private lateinit var alMissingContact: ArrayList<String>
    private var scheduleType: String = "0"

    private var filterText: String = ""

    private var adminIds = ArrayList<String>()
    private var adminSubUserIds = ArrayList<String>()
    private var driverItems = ArrayList<String>()
    private var resellerSubUserIds = ArrayList<String>()

    private var companyIds = ArrayList<String>()
    private var companySubUserIds = ArrayList<String>()
    private var alWeekDays = ArrayList<String>()
    private var adminSubaccountItems = ArrayList<String>()
    private var contactList = ArrayList<String>()
    private var companySubaccountItems = ArrayList<String>()
    private var jobIds = ArrayList<String>()

    private var adminLabel: String = "Admin"
    private var adminSubLabel: String = "Admin Subaccount"
    private var resellerLabel: String = "Reseller"
    private var resellerSubLabel: String = "Reseller Subaccount"
    private var companyLabel: String = "Company"
    private var companySubLabel: String = "Company Subaccount"
    private var driverLabel: String = "Driver"

    private var townLabel: String = "Town"
    private var zoneLabel: String = "Zone"
    private var wardLabel: String = "Ward"
    private var jobLabel: String = "Job"

    private var filterKeyword: String = ""
    private var announcementVia: String = "8"
    private var adminId2 = "-1"
    private var resellerId: String = "-1"
    private var companySelectedIds: String = "-1"
    private var adminSubSelectedIds: String = "-1"
    private var driverId: String = "-1"
    private var companySubSelectedIds: String = "-1"
    private var driverSelectedIds: String = "-1"
    private var selectedCategoryId: String = "-1"
    private var jobId: String = "-1"
    private var selectedAudioId: String = "-1"
    private var jobSelectedIds: String = "-1"

    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    /**
     * Returns true only when every check passes. Checks never stop at the first failure, so each
     * invalid field shows its own message. Drafts skip the text, announcement-for and channel
     * checks, but schedule and receiver checks still run.
     */
    private fun validateInput(): Boolean {
        // Reset on every call so a failure from an earlier attempt does not stick.
        isValid = true
        if (!isDraft) {
            if (binding.rdEtAnnouncement.valueText.isNullOrEmpty()) {
                isValid = false
                binding.rdEtAnnouncement.valueEditText?.hint = resources.getString(R.string.please_enter_announcement)
                binding.rdEtAnnouncement.valueEditText?.setHintTextColor(Color.parseColor("#b3922523"))
                showErrorMessage(resources.getString(R.string.please_enter_announcement))
            }
            if (binding.rdTvAnnouncementFor.valueText.isNullOrEmpty()) {
                isValid = false
                binding.rdTvAnnouncementFor.valueTextView?.hint = getString(R.string.select_announcement_for)
                binding.rdTvAnnouncementFor.valueTextView?.setHintTextColor(Color.parseColor("#b3922523"))
                showMessage(getString(R.string.please_select_announcement_for))
            }

            // Rebuilt from the checkboxes on each call, so an unchecked box drops its channel.
            alAnnouncementVia.clear()
            // Checkbox positions mean different channels per level. Level 1 uses 0 for email and 1
            // for notification. Other levels use 0 for SMS, 1 for email and 2 for notification.
            if (helper.userTypeLevel == 1) {
                if (binding.viewAnnouncementVia.isChecked(0)) {
                    if (!alAnnouncementVia.contains("email")) {
                        alAnnouncementVia.add("email")
                    }
                }
                if (binding.viewAnnouncementVia.isChecked(1)) {
                    if (!alAnnouncementVia.contains("notification")) {
                        alAnnouncementVia.add("notification")
                    }
                }
            } else {
                if (binding.viewAnnouncementVia.isChecked(0)) {
                    if (!alAnnouncementVia.contains("sms")) {
                        alAnnouncementVia.add("sms")
                    }
                }
                // When all receivers are chosen, only SMS can be collected from the boxes.
                if (!isAllReceivers) {
                    if (binding.viewAnnouncementVia.isChecked(1)) {
                        if (!alAnnouncementVia.contains("email")) {
                            alAnnouncementVia.add("email")
                        }
                    }
                    if (binding.viewAnnouncementVia.isChecked(2)) {
                        if (!alAnnouncementVia.contains("notification")) {
                            alAnnouncementVia.add("notification")
                        }
                    }
                }
            }
            // With announcementVia "0" or "8", an empty channel list is accepted.
            if (announcementVia != "0" && announcementVia != "8") {
                if (alAnnouncementVia.size == 0) {
                    isValid = false
                    showErrorMessage(getString(R.string.please_select_announcement_via))
                }
            }

        }
        // Type "1" needs a start, "2" needs a start and an end, and "3" also needs the chosen days
        // to be in range. Type "4" adds a date range test. Any other value, including the default
        // "0", gets no schedule checks.
        when (scheduleType) {
            "1" -> {
                if (binding.rdTvScheduleFrom.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_from))
                    isValid = false
                }
            }

            "2" -> {
                if (binding.rdTvScheduleFrom.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_from))
                    isValid = false
                }
                if (binding.rdTvScheduleTo.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_to))
                    isValid = false
                }
            }
            "3" -> {
                if (binding.rdTvScheduleFrom.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_from))
                    isValid = false
                }
                if (binding.rdTvScheduleTo.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_to))
                    isValid = false
                }
                if (!areSelectedDaysInRange()) {
                    showErrorMessage(getString(R.string.invalid_schedule_days))
                    isValid = false
                }
            }
            "4" -> {
                if (binding.rdTvScheduleFrom.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_from))
                    isValid = false
                }
                if (binding.rdTvScheduleTo.valueText.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_to))
                    isValid = false
                }
                // Fails only when both the start and the end date are out of range. One in-range
                // date is enough to pass.
                if (!isDateInRange(getDateKey(startCalendar.time))
                    && !isDateInRange(getDateKey(endCalendar.time))
                ) {
                    showErrorMessage(getString(R.string.invalid_schedule_days))
                    isValid = false
                }
            }
        }
        // Emptied on every call, drafts included, before the receiver checks run.
        saveItem.receiverData.clear()
        // Each user level validates only the receiver groups at or below it; jobs are always validated
        val userTypeLevel = helper.userTypeLevel
        // User levels outside 1..4 skip every receiver check, the job receiver included.
        if (userTypeLevel in 1..4) {
            // With announcementVia "8", only the job receiver below is checked.
            if (announcementVia != "8") {
                if (userTypeLevel == 1) {
                    validateReceiver(
                        adminId2,
                        adminIds,
                        adminLabel,
                        binding.rdTvAdmin
                    )
                }
                // Levels 1 and 2 check these groups. Level 1 has already checked the admin group
                // above.
                if (userTypeLevel <= 2) {
                    validateReceiver(
                        adminSubSelectedIds,
                        adminSubUserIds,
                        adminSubLabel,
                        binding.rdTvAdminSubUser
                    )
                    validateReceiver(
                        resellerId,
                        driverItems,
                        resellerLabel,
                        binding.rdTvReseller
                    )
                }
                // Levels 1 to 3 reach this block. Level 4 starts at the company subaccount group.
                if (userTypeLevel <= 3) {
                    validateReceiver(
                        driverId,
                        resellerSubUserIds,
                        resellerSubLabel,
                        binding.rdTvResellerSubUser
                    )
                    validateReceiver(
                        companySelectedIds,
                        companyIds,
                        companyLabel,
                        binding.rdTvCompany
                    )
                }
                validateReceiver(
                    companySubSelectedIds,
                    companySubUserIds,
                    companySubLabel,
                    binding.rdTvCompanySubUser
                )
                validateReceiver(
                    driverSelectedIds,
                    alWeekDays,
                    driverLabel,
                    binding.rdTvDriverNew
                )
                validateReceiver(
                    selectedCategoryId,
                    adminSubaccountItems,
                    townLabel,
                    binding.rdTvTown
                )
                validateReceiver(
                    jobId,
                    contactList,
                    zoneLabel,
                    binding.rdTvZone
                )
                validateReceiver(
                    selectedAudioId,
                    companySubaccountItems,
                    wardLabel,
                    binding.rdTvWard
                )
            }
            validateReceiver(
                jobSelectedIds,
                jobIds,
                jobLabel,
                binding.rdTvJob
            )
        }
        "validationControls: $adminId2 $adminSubSelectedIds $resellerId $driverId $companySelectedIds $companySubSelectedIds $selectedCategoryId $jobId $selectedAudioId $jobSelectedIds"
        // The result also stays in isValid after this call returns.
        return isValid
    }

}
