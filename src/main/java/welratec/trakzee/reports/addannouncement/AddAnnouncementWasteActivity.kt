/*
 * Collects an announcement (message, announcement-for type, channels, priority, schedule,
 * receivers at each hierarchy level, optional attachment) and hands a SaveAnnouncementItem to
 * AnnouncementViewModel. setupViews builds the dialogs, starts the loads and wires each row; in
 * edit mode it then fills the schedule from the passed item. Receiver rows rebuild their lists
 * from the loaded hierarchies, filtered by the ids picked above them. They share one dialog whose
 * callback writes ids by Constants.defaultRole and resets lower rows. Saving runs validateInput,
 * optionally the missing-contact dialog, then saveAnnouncement. Several properties delegate to
 * others, so pairs such as announcementForId and announcementVia store one value.
 */
package welratec.trakzee.reports.addannouncement

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.AnnouncementReceiver
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

// The form's rows under the generic names the binding gives them (its fields follow the rows' own
// ids in alphabetical order). The recipients row is the sub-level row, and the schedule checks read
// the start and end date rows.
private val ActivityAddAnnouncementWasteBinding.rdTvAdmin get() = textView1
private val ActivityAddAnnouncementWasteBinding.rdTvAdminSubUser get() = textView2
private val ActivityAddAnnouncementWasteBinding.rdTvAnnouncementFor get() = textView3
private val ActivityAddAnnouncementWasteBinding.rdTvAttachment get() = textView4
private val ActivityAddAnnouncementWasteBinding.rdTvCompany get() = textView5
private val ActivityAddAnnouncementWasteBinding.rdTvCompanySubUser get() = textView6
private val ActivityAddAnnouncementWasteBinding.rdTvDays get() = textView7
private val ActivityAddAnnouncementWasteBinding.rdTvDriverNew get() = textView8
/**
 * rdTvEndDate and rdTvScheduleTo are the same row, so the end date the picker writes is what the
 * schedule-to checks in validateInput read; rdTvStartDate and rdTvScheduleFrom below share a row
 * in the same way.
 */
private val ActivityAddAnnouncementWasteBinding.rdTvEndDate get() = textView9
private val ActivityAddAnnouncementWasteBinding.rdTvScheduleTo get() = textView9
private val ActivityAddAnnouncementWasteBinding.rdTvJob get() = textView10
private val ActivityAddAnnouncementWasteBinding.rdTvReseller get() = textView11
private val ActivityAddAnnouncementWasteBinding.rdTvResellerSubUser get() = textView12
private val ActivityAddAnnouncementWasteBinding.rdTvSchedule get() = textView13
private val ActivityAddAnnouncementWasteBinding.rdTvStartDate get() = textView14
private val ActivityAddAnnouncementWasteBinding.rdTvScheduleFrom get() = textView14
/**
 * rdTvSubLevel, rdTvContact and tvRecipients all name one row. Hiding the sub-level row in edit
 * mode therefore also hides the recipients row, which setLabel relabels and the recipients dialog
 * fills.
 */
private val ActivityAddAnnouncementWasteBinding.rdTvSubLevel get() = textView15
private val ActivityAddAnnouncementWasteBinding.rdTvContact get() = textView15
private val ActivityAddAnnouncementWasteBinding.tvRecipients get() = textView15
private val ActivityAddAnnouncementWasteBinding.rdTvTown get() = textView16
private val ActivityAddAnnouncementWasteBinding.rdTvWard get() = textView17
private val ActivityAddAnnouncementWasteBinding.rdTvZone get() = textView18
/**
 * The channel checkboxes under both names: validateInput reads them by index, and edit mode hides
 * them through rdChkVia.
 */
private val ActivityAddAnnouncementWasteBinding.rdChkVia get() = checkBox
private val ActivityAddAnnouncementWasteBinding.viewAnnouncementVia get() = checkBox
/**
 * Both names reach the same priority widget: one sets its buttons and checked index, the other
 * receives the change listener.
 */
private val ActivityAddAnnouncementWasteBinding.rdRbPriority get() = radioButton
private val ActivityAddAnnouncementWasteBinding.rdRgPriority get() = radioButton
/**
 * rdEtAnnouncement and rdEtMessage are one field, so the text that validateInput requires is the
 * text saveAnnouncement sends as the message.
 */
private val ActivityAddAnnouncementWasteBinding.rdEtAnnouncement get() = editText
private val ActivityAddAnnouncementWasteBinding.rdEtMessage get() = editText

/**
 * Uses BaseFilePickerActivity for the attachment, whose results arrive in onFileReady. It also
 * receives date picks from both DateTimePickDialogs through onDateRangeSelected.
 */
class AddAnnouncementWasteActivity : BaseFilePickerActivity<ActivityAddAnnouncementWasteBinding>(AddAnnouncementWasteActivityInflater),
    DateTimePickDialog.DateTimePickerClickIntegration {
    /**
     * Static accessors that let other classes read the recipients dialog and read or replace the
     * picked contact ids of a given instance; getAnnouncementDialog returns null until setupViews
     * has created the dialog.
     */
    companion object {
        fun getAnnouncementDialog(activity: AddAnnouncementWasteActivity) = activity.announcementDialog

        fun getSelectedContactIds(activity: AddAnnouncementWasteActivity) = activity.contactIds

        fun setSelectedContactIds(activity: AddAnnouncementWasteActivity, contactIds: String) {
            activity.contactIds = contactIds
        }
    }

    /**
     * 0 for a new announcement, 1 once showAnnouncementDetail loads an existing one; copied to
     * saveItems.mode on save.
     */
    private var mode = 0
    /**
     * While true, validateInput skips the message, announcement-for and channel checks. It still
     * checks the schedule and rebuilds the receivers.
     */
    private var isDraft = false

    /**
     * Set true at the start of each validateInput and cleared by any failing check there or in
     * validateReceiver. Every check still runs, so several messages can show for one save.
     */
    private var isValid = false
    private var isReceiverChanged = false
    /**
     * For user levels other than 1, while true the email and notification checkboxes are ignored
     * and only SMS can be collected as a channel.
     */
    private var isAllReceivers = false

    /**
     * Also the storage behind announcementForId, so it holds the id picked in the announcement-for
     * dialog. "0" and "8" mean notification only: validateInput then needs no checked channel, and
     * saveAnnouncement sends "notification". "8" also skips every receiver group except jobs.
     */
    private var announcementVia: String = "8"
    private var announcementForId: String by this::announcementVia
    /**
     * One of the frequency ids "0" to "4" from buildFrequencyItems. It picks the date checks in
     * validateInput and is sent through toInt, so it must stay numeric.
     */
    private var scheduleType: String = "0"

    /**
     * Created in setupViews; every click handler and callback that touches these dialogs assumes
     * setupViews has already run.
     */
    private lateinit var announcementForDialog: SingleSelectionDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private var announcementDialog: MultiSelectionDialog? = null
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var addUserDataDialog: MultiSelectionDialog

    private var startDateDialog: DateTimePickDialog? = null
    private var endDateDialog: DateTimePickDialog? = null

    /**
     * Set to today with hour, minute and second zeroed in setupViews, then replaced by picks or by
     * an edited item. startCalendar also gives both pickers their minimum date.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    /**
     * Set to "low" in setupViews, matching the radio button checked at index 2 in
     * setupAnnouncementVia; after that only onPriorityChanged changes it.
     */
    private lateinit var priority: String
    /**
     * Also read and written as selectedDays. Weekly schedules keep comma-separated weekday ids 1
     * to 7 here, monthly ones a single day of the month. areSelectedDaysInRange and getDateKey
     * parse it, and saveAnnouncement sends it as saveItems.days.
     */
    private var days = "1"
    private var selectedDays: String by this::days
    private var fixedDate = ""
    /**
     * Written through contactIds by the recipients dialog callback, and again from the dialog's
     * saved items after each recipients load; loadAnnouncementRecipients passes it to setItems
     * along with the new items.
     */
    private var searchText = ""
    // The recipients dialog's picks, kept to preselect them when its list is reloaded.
    private var contactIds: String by this::searchText
    /**
     * Decides what a recipients pick means. While true, the picked ids become branchId and the
     * driver recipients are reloaded with that filter. While false, they become contactIds and
     * refresh alMissingContact.
     */
    private var isInitialized = false

    private var announcementViaIndex = 5

    private var adminItems = arrayListOf<String>()
    /**
     * Also accessed as alAdmin. handleAdminResult fills it with an "All" item with id "0",
     * followed by one item per admin, and the admin row shows it as is.
     */
    private var adminIds: ArrayList<SpinnerItem> = arrayListOf()
    private var adminSubaccountItems = arrayListOf<String>()
    private var adminSubUserIds = arrayListOf<String>()

    private var resellerItems = arrayListOf<String>()
    private var resellerIds = arrayListOf<String>()
    private var resellerSubUserIds = arrayListOf<String>()

    private var companyItems = arrayListOf<String>()
    private var companyIds = arrayListOf<String>()
    private var companySubaccountItems = arrayListOf<String>()
    private var companySubUserIds = arrayListOf<String>()

    private var driverItems = arrayListOf<String>()

    private var jobIds = arrayListOf<String>()

    private var contactList = arrayListOf<String>()

    private var alWeekDays = ArrayList<String>()

    /**
     * Comma-joined ids collected by appendSelectedId from the admin results and from every list
     * the reseller, company, town, zone, ward and job rows build. When the pick is "All", the
     * dialog callback replaces the id "0" with this string and then clears it. Example: a reseller
     * list appends 4 and 9, so with nothing else collected since the last clear, picking All sets
     * resellerId to "4,9".
     */
    private var selectedIds = StringBuilder()
    /**
     * The same builder as selectedIds, under the name the dialog callback uses.
     */
    private val allItems get() = selectedIds

    private var companyList: ArrayList<String>? = null

    /**
     * Created in setupViews before any observer, picker or edit-mode fill writes to it. It carries
     * the user, project, receivers, dates and file path between those steps and saveAnnouncement.
     */
    private lateinit var saveItems: SaveAnnouncementItem

    /**
     * These label strings double as the user type sent in each AnnouncementReceiver and as the
     * suffix of the "please select" hint. validateReceiver also compares against the town, zone
     * and ward labels to leave those rows out, so renaming a label changes what is sent.
     */
    private var adminLabel: String = "Admin"
    private var adminSubLabel: String = "Admin Subaccount"

    private var resellerLabel = "Reseller"
    private var resellerSubLabel = "Reseller Subaccount"

    private var companyLabel = "Company"
    private var companySubLabel = "Company Subaccount"

    private var driverLabel = "Driver"
    private var townLabel = "Town"
    private var zoneLabel = "Zone"
    private var wardLabel = "Ward"

    private var jobLabel = "Job"

    private var filterText = ""
    private var branchId: String by this::filterText
    private var companyFilter: String = ""
    private var jobFilter: String = ""
    private var filterKeyword: String = ""
    /**
     * Receiver ids use "-1" for nothing picked, otherwise one id or comma-joined ids. An "All"
     * pick is stored as the joined list, not as "0".
     */
    private var adminId = "-1"
    private var announcementTitle = ""
    private var announcementDescription = ""

    private var adminSubSelectedIds = "-1"

    private var resellerId = "-1"

    private var subaccountId = "-1"

    private var companyId: String = "-1"
    private var companySelectedIds = "-1"
    private var companySubSelectedIds = "-1"

    private var driverId = "-1"
    private var driverSelectedIds = "-1"

    private var selectedCategoryId = "-1"

    private var jobId = "-1"

    private var jobSelectedIds = "-1"

    /**
     * Names of picked recipients that also appear in alContact. When this list is not empty, the
     * save menu asks for confirmation before saving.
     */
    private lateinit var alMissingContact: ArrayList<String>

    private lateinit var announcementViewModel: AnnouncementViewModel

    /**
     * Per user level, fills the channel checkboxes from a level-specific array, titles and labels
     * the recipients row, and loads its recipients for "admin" (level 1) or "subaccount" (levels 2
     * to 4). The arrays' order matters: validateInput reads level 1's boxes as email then
     * notification, and the other levels' boxes as SMS, email, notification. Any other level only
     * gets the priority buttons.
     */
    private fun setupAnnouncementVia() {
        binding.rdRbPriority.setValueRadioButtons(
            ArrayList(listOf(*resources.getStringArray(R.array.priority)))
        )
        // Index 2 is "low" in onPriorityChanged, matching the default priority; the change
        // listener is only attached later in setupViews.
        binding.rdRbPriority.setRadioButtonChecked(2, true)
        when (helper.userLevel) {
            1 -> {
                binding.textView3.visibility = View.VISIBLE
                binding.textView15.setLabelText(getString(R.string.admin))
                binding.checkBox.setValueCheckBoxes(
                    ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_admin)))
                )
                // Safe call: this does nothing while announcementDialog is still null.
                announcementDialog?.setDialogTitle(getString(R.string.admin))
                loadAnnouncementRecipients("admin")
                announcementViaIndex = 2
            }

            2 -> {
                binding.textView3.visibility = View.VISIBLE
                binding.checkBox.setValueCheckBoxes(
                    ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level)))
                )
                setLabel(
                    getString(R.string.admin_sub_account), getString(R.string.select_admin_sub_account)
                )
                announcementDialog?.setDialogTitle(getString(R.string.admin_sub_account))
                loadAnnouncementRecipients("subaccount")
                announcementViaIndex = 5
            }

            3 -> {
                binding.textView3.visibility = View.VISIBLE

                setLabel(
                    getString(R.string.reseller_sub_account), getString(R.string.select_reseller_sub_account),
                )
                announcementDialog?.setDialogTitle(getString(R.string.reseller_sub_account))

                binding.checkBox.setValueCheckBoxes(
                    ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level)))
                )

                loadAnnouncementRecipients("subaccount")
                announcementViaIndex = 5
            }

            4 -> {
                binding.textView3.visibility = View.VISIBLE

                setLabel(
                    getString(R.string.company_sub_account), getString(R.string.select_company_sub_account),
                )
                announcementDialog?.setDialogTitle(getString(R.string.company_sub_account))
                binding.checkBox.setValueCheckBoxes(
                    ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level)))
                )
                loadAnnouncementRecipients("subaccount")
                announcementViaIndex = 5
            }
        }
    }

    /**
     * Both texts go to the shared sub-level row, the same row that shows the recipients summary.
     */
    private fun setLabel(text: String, tooltipText: String) {
        binding.textView15.setLabelText(text)
        binding.textView15.setLabelTooltipText(tooltipText)
    }

    /**
     * With a non-empty id the row shows the receiver dialog's summary of its checked items;
     * otherwise the row is cleared and given the select hint.
     */
    private fun setSelectedValue(checkId: String, view: ReportDetailTextView) {
        if (checkId != "") {
            view.setValueText(addUserDataDialog.getSelectedSummary())
        } else {
            view.setValueText("")
            view.valueTextView?.hint = getString(R.string.hint_select)
        }
    }

    /**
     * Lists the alMissingContact names with Proceed and Cancel buttons, and cannot be dismissed by
     * tapping outside. Proceed calls saveAnnouncement without validating again; Cancel closes the
     * dialog and saves nothing.
     */
    private fun showMissingContactDialog() {
        val alertDialog =
            CustomAlertDialogBuilder(this, R.style.AlertDialogStyle)
        val layNewUserList = LayMissingContactListBinding.inflate(LayoutInflater.from(this))
        alertDialog.setView(layNewUserList.root)
        alertDialog.setTitle(getString(R.string.missing_contact))
        alertDialog.setCancelable(false)
        val missingContactDetailAdapter = MissingContactDetailAdapter()
        layNewUserList.recyclerView.layoutManager = LinearLayoutManager(this)
        layNewUserList.recyclerView.adapter = missingContactDetailAdapter
        missingContactDetailAdapter.setItems(alMissingContact)
        alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, id ->
            dialog?.dismiss()
        }
        alertDialog.setPositiveButton(getString(R.string.proceed)) { _, _ ->
            saveAnnouncement()
        }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * Turns one receiver row into save data. A picked id adds AnnouncementReceiver(userType,
     * checkId), for example ("Company", "4,7") after two companies were picked. An unpicked row
     * ("-1") fails only if its list has items. For most rows that means the row's dialog was
     * opened, but the admin list is filled as soon as admins load.
     */
    private fun validateReceiver(
        checkId: String,
        al: ArrayList<*>,
        userType: String,
        view: ReportDetailTextView,
    ) {
        if (checkId != "-1") {
            // Town, zone and ward selections are not sent as receivers
            if (userType != townLabel && userType != zoneLabel && userType != wardLabel) {
                saveItems.receiverData.add(
                    AnnouncementReceiver(
                        userType, checkId
                    )
                )
            }
        } else {
            // The hint becomes the please_select text followed by the row's label, in the same
            // error color validateInput uses, and the save is blocked.
            if (al.size > 0) {
                view.valueTextView?.hint = getString(R.string.please_select) + " $userType"
                view.valueTextView?.setHintTextColor(Color.parseColor("#b3922523"))
                isValid = false
            }
        }
    }

    private lateinit var saveItem: SaveAnnouncementItem

    /**
     * Rebuilt from the checkboxes on every validateInput and joined with commas by
     * saveAnnouncement, for example "sms,email".
     */
    private lateinit var alAnnouncementVia: ArrayList<String>
    private var adminId2: String = "-1"
    private var selectedAudioId: String = "-1"
    /**
     * Returns whether the form may be saved, showing a message for each failed check. In order it
     * checks the message and announcement-for (unless isDraft), the channel list, the schedule
     * dates, then the receivers, which it also rebuilds into saveItems.receiverData. It must run
     * before saveAnnouncement, since alAnnouncementVia and receiverData are filled only here.
     */
    private fun validateInput(): Boolean {
        isValid = true
        if (!isDraft) {
            // In edit mode the message row is hidden, so no text is required.
            if (!isEditMode && binding.rdEtAnnouncement.valueText.isNullOrEmpty()) {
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

            // Cleared first, so a repeated save does not keep channels from an earlier attempt.
            alAnnouncementVia.clear()
            // Level 1's boxes are email then notification; the other levels' boxes are SMS, email,
            // notification, so index 0 means a different channel per level.
            if (helper.userLevel == 1) {
                if (binding.viewAnnouncementVia.isCheckBoxChecked(0)) {
                    if (!alAnnouncementVia.contains("email")) {
                        alAnnouncementVia.add("email")
                    }
                }
                if (binding.viewAnnouncementVia.isCheckBoxChecked(1)) {
                    if (!alAnnouncementVia.contains("notification")) {
                        alAnnouncementVia.add("notification")
                    }
                }
            } else {
                if (binding.viewAnnouncementVia.isCheckBoxChecked(0)) {
                    if (!alAnnouncementVia.contains("sms")) {
                        alAnnouncementVia.add("sms")
                    }
                }
                if (!isAllReceivers) {
                    if (binding.viewAnnouncementVia.isCheckBoxChecked(1)) {
                        if (!alAnnouncementVia.contains("email")) {
                            alAnnouncementVia.add("email")
                        }
                    }
                    if (binding.viewAnnouncementVia.isCheckBoxChecked(2)) {
                        if (!alAnnouncementVia.contains("notification")) {
                            alAnnouncementVia.add("notification")
                        }
                    }
                }
            }
            // Announcement-for ids "0" and "8" send by notification whatever the boxes say, so
            // only the other ids need at least one checked channel.
            if (announcementVia != "0" && announcementVia != "8") {
                if (alAnnouncementVia.size == 0) {
                    isValid = false
                    showErrorMessage(getString(R.string.please_select_announcement_via))
                }
            }

        }
        // "0" (now) needs no dates and "1" needs the date. "2" needs start and end. "3" also needs
        // every picked weekday to occur between them. "4" needs the picked day of month to fall in
        // range in the start month or the end month.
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
                // Fails only when neither key is in range. Example: start on the 10th of one
                // month, end on the 5th of the next. Day "20" gives the 20th of the start month,
                // inside the range, so it passes. Day "7" gives the 7th of both months, before the
                // start and after the end, so it fails.
                if (!isDateInRange(startCalendar.time.getDateKey())
                    && !isDateInRange(endCalendar.time.getDateKey())
                ) {
                    showErrorMessage(getString(R.string.invalid_schedule_days))
                    isValid = false
                }
            }
        }
        // Receivers are rebuilt from the current ids on each validation, so earlier attempts leave
        // nothing behind.
        saveItems.receiverData.clear()
        // Each user level validates only the receiver groups at or below it; jobs are always validated
        val userTypeLevel = helper.userLevel
        // Levels outside 1 to 4 add no receivers at all.
        if (userTypeLevel in 1..4) {
            // For announcement-for "8", only the job row below is checked.
            if (announcementVia != "8") {
                if (userTypeLevel == 1) {
                    validateReceiver(
                        adminId,
                        alAdmin,
                        adminLabel,
                        binding.rdTvAdmin
                    )
                }
                if (userTypeLevel <= 2) {
                    validateReceiver(
                        adminSubUserId,
                        alAdminSubUser,
                        adminSubLabel,
                        binding.rdTvAdminSubUser
                    )
                    validateReceiver(
                        resellerId,
                        alReseller,
                        resellerLabel,
                        binding.rdTvReseller
                    )
                }
                if (userTypeLevel <= 3) {
                    validateReceiver(
                        resellerSubUserId,
                        alResellerSubUser,
                        resellerSubLabel,
                        binding.rdTvResellerSubUser
                    )
                    validateReceiver(
                        companyId,
                        alCompany,
                        companyLabel,
                        binding.rdTvCompany
                    )
                }
                validateReceiver(
                    companySubUserId,
                    alCompanySubUser,
                    companySubLabel,
                    binding.rdTvCompanySubUser
                )
                validateReceiver(
                    driverId,
                    alDriver,
                    driverLabel,
                    binding.rdTvDriverNew
                )
                validateReceiver(
                    townId,
                    alTown,
                    townLabel,
                    binding.rdTvTown
                )
                validateReceiver(
                    zoneId,
                    alZone,
                    zoneLabel,
                    binding.rdTvZone
                )
                validateReceiver(
                    wardId,
                    alWard,
                    wardLabel,
                    binding.rdTvWard
                )
            }
            // Runs for every level from 1 to 4, whatever the announcement-for id.
            validateReceiver(
                jobId,
                alJob,
                jobLabel,
                binding.rdTvJob
            )
        }
        "validationControls: $adminId2 $adminSubSelectedIds $resellerId $driverId $companySelectedIds $companySubSelectedIds $selectedCategoryId $jobId $selectedAudioId $jobSelectedIds"
        return isValid
    }

    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private var isEditMode: Boolean = false
    /**
     * Tells onDateRangeSelected which picker answered: a start-row click sets it and an end-row
     * click clears it.
     */
    private var isStartDateSelected: Boolean = false
    /**
     * Recipients that lack the contact or email flag. loadAnnouncementRecipients fills it, and
     * picks are matched against it to build alMissingContact.
     */
    private lateinit var alContact: ArrayList<SpinnerItem>
    /**
     * Admin hierarchy from the drop-down load: each admin with sub users and resellers, resellers
     * with sub users and companies, companies with sub users and drivers. Also reachable as
     * adminList.
     */
    private var alAddAnnouncement: ArrayList<AddAnnouncementItemNew> = arrayListOf()
    /**
     * Citizen hierarchy (reseller, company, town, zone, ward, job under each top-level id) from
     * loadCitizenAnnouncements; also reachable as citizenAnnouncementList.
     */
    private var alCitizenAnnouncement: ArrayList<CitizenAnnouncementItemNew> = arrayListOf()
    private var alAdmin: ArrayList<SpinnerItem> by this::adminIds
    /**
     * Names of the last picks. A name of "All" makes the matching row preselect "0" when reopened,
     * because the id then holds a joined list that no single item matches.
     */
    private var adminName: String = ""
    private var companyName: String = ""
    private var townName: String = ""
    private var zoneName: String = ""
    private var wardName: String = ""
    private var companySubUserId: String = "-1"
    private var adminSubUserId = "-1"
    private var resellerSubUserId = "-1"
    private var townId = "-1"
    private var zoneId = "-1"
    private var wardId = "-1"
    private var resellerName = ""
    private var jobName = ""
    private var alAdminSubUser = arrayListOf<SpinnerItem>()
    private var alReseller = arrayListOf<SpinnerItem>()
    private var alResellerSubUser = arrayListOf<SpinnerItem>()
    private var alCompany = arrayListOf<SpinnerItem>()
    private var alCompanySubUser = arrayListOf<SpinnerItem>()
    private var alDriver = arrayListOf<SpinnerItem>()
    private var alTown = arrayListOf<SpinnerItem>()
    private var alZone = arrayListOf<SpinnerItem>()
    private var alWard = arrayListOf<SpinnerItem>()
    private var alJob = arrayListOf<SpinnerItem>()
    /**
     * Builds the screen in an order later steps rely on. The view model, dialogs, lists and
     * saveItems exist before the observers are registered and the loads start. announcementDialog
     * exists before setupAnnouncementVia uses it. The intent's edit data is read last, when every
     * dialog and picker that showAnnouncementDetail fills is ready.
     */
    private fun setupViews() {
        setupToolbar()

        setToolbarTitle(getString(R.string.announcement_detail))
        binding.rdTvAnnouncementFor.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvAdmin.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvAdminSubUser.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvReseller.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvResellerSubUser.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvCompany.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvCompanySubUser.valueTextView?.run {
            hint = getString(R.string.select)
        }
        binding.rdTvDriverNew.valueTextView?.run {
            hint = getString(R.string.select)
        }
        mAnnouncementViewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        monthDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        weekDaysDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        announcementForDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        startDatePicker = DateTimePickDialog(this, false)
        endDatePicker = DateTimePickDialog(this, false)
        addUserDataDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        alAnnouncementVia = arrayListOf()
        alContact = arrayListOf()
        alMissingContact = arrayListOf()

        saveItems = SaveAnnouncementItem()
        saveItems.userId = sessionHelper.userId
        saveItems.projectId = sessionHelper.selectedProjectId

        // Results of loadAnnouncementFor go to handleAnnouncementForResult, which fills the list
        // the announcement-for dialog shows.
        mAnnouncementViewModel.announcementForData.observe(this) {
            handleAnnouncementForResult(it)
        }

        requestAnnouncementCount()

        // Drop-down results fill the admin hierarchy and the admin list; each request shows the
        // loader and each handler hides it.
        mAnnouncementViewModel.dropDownData.observe(this) {
            handleAdminResult(it)
        }

        requestAnnouncements()
        // Both calendars start at today with hour, minute and second zeroed; the pickers below
        // take their minimum date from startCalendar.
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0

        endCalendar[Calendar.HOUR_OF_DAY] = 0
        endCalendar[Calendar.MINUTE] = 0
        endCalendar[Calendar.SECOND] = 0
        observeCitizenAnnouncements()
        requestRecipientList()
        // Rows above the user's level are hidden and emptied. The announcement-for dialog hides
        // them again each time it reveals rows.
        when (sessionHelper.userLevel) {
            2 -> binding.rdTvAdmin.run { resetDetailView(this) }
            3 -> {
                binding.rdTvAdmin.run { resetDetailView(this) }
                binding.rdTvAdminSubUser.run { resetDetailView(this) }
                binding.rdTvReseller.run { resetDetailView(this) }
            }

            4 -> {
                binding.rdTvAdmin.run { resetDetailView(this) }
                binding.rdTvAdminSubUser.run { resetDetailView(this) }
                binding.rdTvReseller.run { resetDetailView(this) }
                binding.rdTvResellerSubUser.run { resetDetailView(this) }
                binding.rdTvCompany.run { resetDetailView(this) }
            }
        }

        // The recipients dialog; its pick is shown on the shared sub-level row.
        announcementDialog = MultiSelectionDialog(this, R.style.DialogTheme).apply {
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    if (isInitialized) {
                        branchId = announcementDialog?.getSavedItems().toString()
                        if (!branchId.equals("", ignoreCase = true)) {
                            loadAnnouncementRecipients("driver")
                        }
                    } else {
                        contactIds = announcementDialog?.getSavedItems().toString()
                        alMissingContact.clear()
                        for (item in alContact) {
                            // Example: picks "3,8" where only user 8 is in alContact leave just
                            // user 8's name in alMissingContact, which the save menu then shows.
                            if (contactIds.split(",").contains(item.spinnerId)) {
                                alMissingContact.add(item.spinnerText)
                            }
                        }
                    }

                    binding.rdTvContact.valueText = checkName
                }

            })
        }

        binding.rdTvContact.onValueTextViewClick = {
            announcementDialog?.show()
        }
        if (isEditMode.not()) {
            setupAnnouncementVia()
        }
        priority = "low"

        // Priority changes come back as index 0, 1 or 2 and are mapped in onPriorityChanged.
        binding.rdRgPriority.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            onPriorityChanged(this, group, checkedId)
        }

        scheduleDialog = SingleSelectionDialog(this, R.style.DialogTheme)

        // Shows the date and days rows the chosen frequency needs. The id is stored last, so
        // validateInput and saveAnnouncement see the new type.
        scheduleDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSchedule.valueText = scheduleDialog.getSelectedText()
                when (checkId) {
                    "0" -> {
                        binding.rdTvDays.isVisible = false
                        binding.rdTvStartDate.isVisible = false
                        binding.rdTvEndDate.isVisible = false
                    }

                    "1" -> {
                        binding.rdTvDays.isVisible = false
                        binding.rdTvStartDate.isVisible = true
                        binding.rdTvEndDate.isVisible = false
                        binding.rdTvStartDate.setLabelText(getString(R.string.date))
                    }

                    "2" -> {
                        binding.rdTvDays.isVisible = false
                        binding.rdTvStartDate.isVisible = true
                        binding.rdTvEndDate.isVisible = true
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }

                    "3" -> {
                        // Weekly: the weekday dialog is loaded with the current days string so
                        // earlier picks stay checked, and the row shows the dialog's summary.
                        showDateFields()
                        weekDaysDialog.setItems(weekDayItems, selectedDays)
                        weekDaysDialog.getAdapter()?.setCheckedIdsAndAll(selectedDays)
                        binding.rdTvDays.valueText = weekDaysDialog.getSelectedSummary()
                        binding.rdTvDays.setLabelText(getString(R.string.day_of_week))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }

                    "4" -> {
                        showDateFields()
                        // Monthly: the day list follows the current month's length, and the days
                        // value keeps the picked day.
                        monthDialog.setItems(dayOfMonthItems, selectedDays)
                        binding.rdTvDays.valueText = monthDialog.getSelectedText()
                        binding.rdTvDays.setLabelText(getString(R.string.day_of_month))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }
                }

                scheduleType = checkId
            }

        })

        scheduleDialog.setDialogTitle(getString(R.string.schedule))
        // scheduleType starts as "0", so the row first shows the first frequency item.
        scheduleDialog.setItems(frequencyItems, scheduleType)
        binding.rdTvSchedule.run {
            valueText = scheduleDialog.getSelectedText()
            onValueTextViewClick = {
                scheduleDialog.show()
            }
        }

        // Writing announcementForId writes announcementVia, so this pick also decides the channel
        // and receiver rules in validateInput. Town, zone, ward and job are hidden first, and only
        // some ids show them again. Every id then hides the rows above the user's level.
        announcementForDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvAnnouncementFor.valueText = announcementForDialog.getSelectedText()
                announcementForId = checkId
                hideView(binding.rdTvTown)
                hideView(binding.rdTvZone)
                hideView(binding.rdTvWard)
                hideView(binding.rdTvJob)

                // Show the receiver fields of the chosen type and hide the ones it does not use
                when (checkId) {
                    "0" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvAdminSubUser.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.rdTvResellerSubUser.isVisible = true
                        binding.rdTvCompany.isVisible = true
                        binding.rdTvCompanySubUser.isVisible = true
                        binding.rdTvTown.isVisible = true
                        binding.rdTvZone.isVisible = true
                        binding.rdTvWard.isVisible = true
                        binding.rdTvJob.isVisible = true
                        binding.layoutReceiver.isVisible = false
                    }

                    "1" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvReseller)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompany)
                        hideView(binding.rdTvCompanySubUser)
                        hideView(binding.rdTvDriverNew)
                    }

                    "2" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvAdminSubUser.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvReseller)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompany)
                        hideView(binding.rdTvCompanySubUser)
                        hideView(binding.rdTvDriverNew)
                    }

                    "3" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompany)
                        hideView(binding.rdTvCompanySubUser)
                        hideView(binding.rdTvDriverNew)
                    }

                    "4" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.rdTvResellerSubUser.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvCompany)
                        hideView(binding.rdTvCompanySubUser)
                        hideView(binding.rdTvDriverNew)
                    }

                    "5" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.rdTvCompany.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompanySubUser)
                        hideView(binding.rdTvDriverNew)
                    }

                    "6" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.rdTvCompany.isVisible = true
                        binding.rdTvCompanySubUser.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvDriverNew)
                    }

                    "7" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvCompany.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.rdTvDriverNew.isVisible = true
                        binding.layoutReceiver.isVisible = true
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompanySubUser)
                    }

                    "8" -> {
                        binding.rdTvAdmin.isVisible = true
                        binding.rdTvCompany.isVisible = true
                        binding.rdTvReseller.isVisible = true
                        binding.rdTvTown.isVisible = true
                        binding.rdTvZone.isVisible = true
                        binding.rdTvWard.isVisible = true
                        binding.rdTvJob.isVisible = true
                        binding.layoutReceiver.isVisible = false
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompanySubUser)
                        hideView(binding.rdTvDriverNew)
                    }
                }

                // Levels above the user's own are never shown
                when (sessionHelper.userLevel) {
                    3 -> {
                        hideView(binding.rdTvAdmin)
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvReseller)
                    }

                    4 -> {
                        hideView(binding.rdTvAdmin)
                        hideView(binding.rdTvAdminSubUser)
                        hideView(binding.rdTvReseller)
                        hideView(binding.rdTvResellerSubUser)
                        hideView(binding.rdTvCompany)
                    }

                    2 -> hideView(binding.rdTvAdmin)
                }
            }

        })

        announcementForDialog.setDialogTitle(
            getString(
                R.string.announcement_for
            )
        )
        binding.rdTvAnnouncementFor.run {
            // The row starts with the job text while no id is picked. Items are set on every click
            // so that the current id stays checked.
            valueText = getString(R.string.job)
            onValueTextViewClick = {
                announcementForDialog.setItems(alAnnouncementFor, announcementForId)
                announcementForDialog.show()
            }
        }

        // One dialog serves every receiver level. Constants.defaultRole holds the role that
        // the opening click handler set just before showing it, and that role decides which id is
        // written. A new field must set its role before calling showSelectionDialog, or its pick
        // lands in another level's branch. An empty checkId writes nothing and only shows a toast.
        addUserDataDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (checkId != "") {
                    showLoading()
                    // Each branch stores the id. For parent levels it also clears the rows and ids
                    // below, because lower lists are filtered by these ids and would otherwise
                    // keep picks made under another parent.
                    when (Constants.defaultRole) {
                        "companySubuser" -> {
                            companySubUserId = checkId
                            setSelectedValue(checkId, binding.rdTvCompanySubUser)
                        }

                        "driver" -> {
                            driverId = checkId
                            setSelectedValue(checkId, binding.rdTvDriverNew)
                        }

                        "resellerSubuser" -> {
                            resellerSubUserId = checkId
                            binding.rdTvResellerSubUser.valueText = checkName
                        }

                        "reseller" -> {
                            // A reseller pick resets sub users, companies, drivers and the citizen
                            // rows below it; the admin level is kept.
                            resellerId = checkId
                            resellerName = checkName
                            binding.rdTvReseller.valueText = checkName
                            resetView(binding.rdTvResellerSubUser)
                            resetView(binding.rdTvCompany)
                            // "0" is the All item: the id becomes the ids collected into allItems
                            // while the list was built, then allItems is emptied for the next row.
                            if (resellerId == "0") {
                                resellerId = allItems.toString()
                            }
                            allItems.clear()
                            resetView(binding.rdTvResellerSubUser)
                            resetView(binding.rdTvCompany)
                            resetView(binding.rdTvCompanySubUser)
                            resetView(binding.rdTvDriverNew)
                            resetView(binding.rdTvTown)
                            resetView(binding.rdTvZone)
                            resetView(binding.rdTvWard)
                            resetView(binding.rdTvJob)
                            resellerSubUserId = "-1"
                            companyId = "-1"
                            companySubUserId = "-1"
                            driverId = "-1"
                            townId = "-1"
                            zoneId = "-1"
                            wardId = "-1"
                            jobId = "-1"
                        }

                        "job" -> {
                            jobId = checkId
                            jobName = checkName
                            binding.rdTvJob.valueText = checkName
                            if (jobId == "0") {
                                jobId = allItems.toString()
                            }
                            allItems.clear()
                        }

                        "town" -> {
                            // A town pick resets zone, ward and job, whose lists hang below towns.
                            binding.rdTvTown.valueText = checkName
                            townId = checkId
                            townName = checkName
                            if (townId == "0") {
                                townId = allItems.toString()
                            }
                            allItems.clear()
                            resetView(binding.rdTvZone)
                            resetView(binding.rdTvWard)
                            resetView(binding.rdTvJob)
                            zoneId = "-1"
                            wardId = "-1"
                            jobId = "-1"
                            // Cached lower lists are emptied so no stale zone, ward or job items
                            // remain; each row rebuilds its list when opened.
                            alZone.clear()
                            alWard.clear()
                            alJob.clear()
                        }

                        "ward" -> {
                            binding.rdTvWard.valueText = checkName
                            wardId = checkId
                            wardName = checkName
                            alJob.clear()
                            if (wardId == "0") {
                                wardId = allItems.toString()
                            }
                            allItems.clear()
                            resetView(binding.rdTvJob)
                            jobId = "-1"
                            alJob.clear()
                        }

                        "zone" -> {
                            binding.rdTvZone.valueText = checkName
                            zoneId = checkId
                            zoneName = checkName
                            if (zoneId == "0") {
                                zoneId = allItems.toString()
                            }
                            allItems.clear()
                            resetView(binding.rdTvWard)
                            resetView(binding.rdTvJob)
                            wardId = "-1"
                            jobId = "-1"
                            alWard.clear()
                            alJob.clear()
                        }

                        "admin" -> {
                            // An admin pick clears receiverData and every lower row and id, since
                            // all lower lists are filtered by adminId.
                            saveItems.receiverData.clear()
                            adminId = checkId
                            adminName = checkName
                            if (adminId == "0") {
                                adminId = allItems.toString()
                            }
                            allItems.clear()
                            binding.rdTvAdmin.valueText = checkName
                            resetView(binding.rdTvAdminSubUser)
                            resetView(binding.rdTvReseller)
                            resetView(binding.rdTvResellerSubUser)
                            resetView(binding.rdTvCompany)
                            resetView(binding.rdTvCompanySubUser)
                            resetView(binding.rdTvDriverNew)
                            resetView(binding.rdTvTown)
                            resetView(binding.rdTvZone)
                            resetView(binding.rdTvWard)
                            resetView(binding.rdTvJob)
                            adminSubUserId = "-1"
                            resellerId = "-1"
                            resellerSubUserId = "-1"
                            companyId = "-1"
                            companySubUserId = "-1"
                            driverId = "-1"
                            townId = "-1"
                            zoneId = "-1"
                            wardId = "-1"
                            jobId = "-1"
                        }

                        "company" -> {
                            // A company pick resets its sub users, drivers and every citizen row,
                            // and empties their cached lists.
                            companyId = checkId
                            companyName = checkName
                            binding.rdTvCompany.valueText = checkName
                            if (companyId == "0") {
                                companyId = allItems.toString()
                            }
                            allItems.clear()
                            resetView(binding.rdTvCompanySubUser)
                            resetView(binding.rdTvDriverNew)
                            resetView(binding.rdTvTown)
                            resetView(binding.rdTvZone)
                            resetView(binding.rdTvWard)
                            resetView(binding.rdTvJob)
                            companySubUserId = "-1"
                            driverId = "-1"
                            townId = "-1"
                            zoneId = "-1"
                            wardId = "-1"
                            jobId = "-1"
                            alTown.clear()
                            alZone.clear()
                            alWard.clear()
                            alJob.clear()
                        }

                        "adminSubuser" -> {
                            // Sub-user picks have no dependent rows, so nothing below is reset.
                            adminSubUserId = checkId
                            binding.rdTvAdminSubUser.valueText = checkName
                        }
                    }
                    hideLoading()
                } else {
                    makeToast(getString(R.string.select_at_least_one))
                }

                // Debug text of the applied selection; it is built but not used further
                "onApplyClick: $checkId"
                "onApplyClick: a= $adminId as= $adminSubUserId r= $resellerId rs= $resellerSubUserId c= $companyId cs= $companySubUserId job= $jobId"
            }
        })

        // alAdmin already holds All plus every admin from handleAdminResult, so this list is not
        // rebuilt on click.
        binding.rdTvAdmin.onValueTextViewClick = {
            Constants.defaultRole = "admin"
            showSelectionDialog(
                title = getString(R.string.admin),
                items = alAdmin,
                selectedId = if (adminName == "All") "0" else adminId
            )
        }

        // Lists the sub users of the admins in adminId, matching each id exactly after splitting
        // on commas, with All first when any exist.
        binding.rdTvAdminSubUser.onValueTextViewClick = {
            Constants.defaultRole = "adminSubuser"
            alAdminSubUser.clear()
            for (i in alAddAnnouncement.indices) {

                // With no admin picked, the first entry's admin becomes adminId here and stays
                // set, so validateInput later sends it as a receiver. The rows below default
                // resellerId and companyId in the same way.
                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                if (adminId.split(",").contains(alAddAnnouncement[i].adminId.toString())) {
                    for (subUser in alAddAnnouncement[i].subUser) {
                        alAdminSubUser.add(
                            SpinnerItem(
                                subUser.id.toString(),
                                subUser.name
                            )
                        )
                    }
                }

            }

            if (alAdminSubUser.size > 0) {
                alAdminSubUser.add(
                    0,
                    SpinnerItem("0", "All")
                )
            }

            showSelectionDialog(
                title = getString(R.string.admin_sub_user),
                items = alAdminSubUser,
                selectedId = adminSubUserId
            )
        }

        binding.rdTvReseller.onValueTextViewClick = {
            Constants.defaultRole = "reseller"
            alReseller.clear()
            for (i in alAddAnnouncement.indices) {

                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                if (adminId.contains(alAddAnnouncement[i].adminId.toString())) {
                    for (reseller in alAddAnnouncement[i].reseller) {
                        alReseller.add(
                            SpinnerItem(
                                reseller.id.toString(),
                                reseller.name
                            )
                        )
                        // Each listed id is appended to selectedIds, so an All pick can turn into
                        // the full list.
                        setReceiverData(reseller.id.toString())
                    }
                }

            }

            if (alReseller.size > 0) {
                alReseller.add(
                    0,
                    SpinnerItem("0", "All")
                )
            }
            if (resellerName == "All") {
                // After an All pick resellerId holds joined ids, so "0" is passed to keep the All
                // item checked.
                showSelectionDialog(
                    title = getString(R.string.reseller),
                    items = alReseller,
                    selectedId = "0"
                )
            } else {
                showSelectionDialog(
                    title = getString(R.string.reseller),
                    items = alReseller,
                    selectedId = resellerId
                )
            }
        }

        // Filters first by admin, then by reseller; resellerId defaults to the first reseller of
        // the matching admin when none was picked.
        binding.rdTvResellerSubUser.onValueTextViewClick = {
            Constants.defaultRole = "resellerSubuser"
            alResellerSubUser.clear()
            for (i in alAddAnnouncement.indices) {

                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                if (adminId.contains(alAddAnnouncement[i].adminId.toString())) {
                    for (reseller in alAddAnnouncement[i].reseller) {
                        if (resellerId == "-1") {
                            resellerId = reseller.id.toString()
                        }
                        if (resellerId.contains(reseller.id.toString())) {
                            for (subUser in reseller.subUser) {
                                alResellerSubUser.add(
                                    SpinnerItem(
                                        subUser.id.toString(),
                                        subUser.name
                                    )
                                )
                            }
                        }
                    }
                }

            }

            if (alResellerSubUser.size > 0) {
                alResellerSubUser.add(
                    0,
                    SpinnerItem("0", "All")
                )
            }

            showSelectionDialog(
                title = getString(R.string.reseller_sub_user),
                items = alResellerSubUser,
                selectedId = resellerSubUserId
            )
        }

        // Lists the companies of the picked resellers of the picked admins, appending each company
        // id for a possible All pick.
        binding.rdTvCompany.onValueTextViewClick = {
            Constants.defaultRole = "company"
            alCompany.clear()
            for (i in alAddAnnouncement.indices) {
                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                if (adminId.contains(alAddAnnouncement[i].adminId.toString())) {
                    for (reseller in alAddAnnouncement[i].reseller) {
                        if (resellerId == "-1") {
                            resellerId = reseller.id.toString()
                        }
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                alCompany.add(
                                    SpinnerItem(
                                        company.id.toString(),
                                        company.name
                                    )
                                )
                                setReceiverData(company.id.toString())
                            }
                        }

                    }
                }
            }

            if (alCompany.size > 0) {
                alCompany.add(
                    0,
                    SpinnerItem("0", "All")
                )
            }

            if (companyName == "All") {
                showSelectionDialog(
                    title = getString(R.string.company),
                    items = alCompany,
                    selectedId = "0"
                )
            } else {
                showSelectionDialog(
                    title = getString(R.string.company),
                    items = alCompany,
                    selectedId = companyId
                )
            }
        }

        // Walks down to companies in the same way, defaulting companyId to the first company when
        // none was picked, then lists their sub users.
        binding.rdTvCompanySubUser.onValueTextViewClick = {
            Constants.defaultRole = "companySubuser"
            alCompanySubUser.clear()
            for (i in alAddAnnouncement.indices) {
                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                if (adminId.contains(alAddAnnouncement[i].adminId.toString())) {
                    for (reseller in alAddAnnouncement[i].reseller) {
                        if (resellerId == "-1") {
                            resellerId = reseller.id.toString()
                        }
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                if (companyId == "-1") {
                                    companyId = company.id.toString()
                                }
                                if (companyId.contains(company.id.toString())) {
                                    for (subUser in company.subUser) {
                                        alCompanySubUser.add(
                                            SpinnerItem(
                                                subUser.id.toString(),
                                                subUser.name
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
            }

            if (alCompanySubUser.size > 0) alCompanySubUser.add(0, SpinnerItem("0", "All"))
            showSelectionDialog(
                title = getString(R.string.company_sub_user),
                items = alCompanySubUser,
                selectedId = companySubUserId
            )
        }

        // Same walk as the company sub-user row, but lists the drivers of the picked companies.
        binding.rdTvDriverNew.onValueTextViewClick = {
            Constants.defaultRole = "driver"
            alDriver.clear()
            for (i in alAddAnnouncement.indices) {
                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                if (adminId.contains(alAddAnnouncement[i].adminId.toString())) {
                    for (reseller in alAddAnnouncement[i].reseller) {
                        if (resellerId == "-1") {
                            resellerId = reseller.id.toString()
                        }
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                if (companyId == "-1") {
                                    companyId = company.id.toString()
                                }
                                if (companyId.contains(company.id.toString())) {
                                    for (driver in company.driver) {
                                        alDriver.add(
                                            SpinnerItem(
                                                driver.id.toString(),
                                                driver.name
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
            }
            if (alDriver.size > 0) alDriver.add(0, SpinnerItem("0", "All"))
            showSelectionDialog(
                title = getString(R.string.driver),
                items = alDriver,
                selectedId = driverId
            )
        }

        // Walks the citizen hierarchy instead, matching its top level against adminId by each
        // entry's own id. Missing picks default to the first admin, reseller and company, as in
        // the rows above.
        binding.rdTvTown.onValueTextViewClick = {
            Constants.defaultRole = "town"
            alTown.clear()
            for (i in alCitizenAnnouncement.indices) {
                if (adminId == "-1") {
                    adminId = alCitizenAnnouncement[i].id.toString()
                }
                if (adminId.contains(alCitizenAnnouncement[i].id.toString())) {
                    for (reseller in alCitizenAnnouncement[i].reseller) {
                        if (resellerId == "-1") {
                            resellerId = reseller.id.toString()
                        }
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                if (companyId == "-1") {
                                    companyId = company.id.toString()
                                }
                                if (companyId.contains(company.id.toString())) {
                                    for (town in company.town) {
                                        alTown.add(
                                            SpinnerItem(
                                                town.id.toString(),
                                                town.name
                                            )
                                        )
                                        setReceiverData(town.id.toString())
                                    }
                                }
                            }
                        }

                    }
                }
            }

            if (alTown.size > 0) alTown.add(0, SpinnerItem("0", "All"))
            if (townName == "All") {
                showSelectionDialog(
                    title = getString(R.string.town),
                    items = alTown,
                    selectedId = "0"
                )
            } else {
                showSelectionDialog(
                    title = getString(R.string.town),
                    items = alTown,
                    selectedId = townId
                )
            }
        }

        binding.rdTvZone.onValueTextViewClick = {
            Constants.defaultRole = "zone"
            alZone.clear()
            for (i in alCitizenAnnouncement.indices) {
                // Unlike the rows above, zone, ward and job do not default missing ids; they list
                // only items under the ids already stored.
                if (adminId.contains(alCitizenAnnouncement[i].id.toString())) {
                    for (reseller in alCitizenAnnouncement[i].reseller) {
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                if (companyId.contains(company.id.toString())) {
                                    for (town in company.town) {
                                        if (townId.contains(town.id.toString())) {
                                            for (zone in town.zone) {
                                                alZone.add(
                                                    SpinnerItem(
                                                        zone.id.toString(),
                                                        zone.name
                                                    )
                                                )
                                                setReceiverData(zone.id.toString())
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            if (alZone.size > 0) alZone.add(0, SpinnerItem("0", "All"))
            if (zoneName == "All") {
                showSelectionDialog(
                    title = getString(R.string.zone),
                    items = alZone,
                    selectedId = "0"
                )
            } else {
                showSelectionDialog(
                    title = getString(R.string.zone),
                    items = alZone,
                    selectedId = zoneId
                )
            }
        }

        // Walks down to the picked zones and lists their wards, appending each id for a possible
        // All pick.
        binding.rdTvWard.onValueTextViewClick = {
            Constants.defaultRole = "ward"
            alWard.clear()
            for (citizen in alCitizenAnnouncement) {
                if (adminId.contains(citizen.id.toString())) {
                    for (reseller in citizen.reseller) {
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                if (companyId.contains(company.id.toString())) {
                                    for (town in company.town) {
                                        if (townId.contains(town.id.toString())) {
                                            for (zone in town.zone) {
                                                if (zoneId.contains(zone.id.toString())) {
                                                    for (ward in zone.ward) {
                                                        alWard.add(
                                                            SpinnerItem(
                                                                ward.id.toString(),
                                                                ward.name
                                                            )
                                                        )
                                                        setReceiverData(ward.id.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            if (alWard.size > 0) alWard.add(0, SpinnerItem("0", "All"))
            if (wardName == "All") {
                showSelectionDialog(
                    title = getString(R.string.ward),
                    items = alWard,
                    selectedId = "0"
                )
            } else {
                showSelectionDialog(
                    title = getString(R.string.ward),
                    items = alWard,
                    selectedId = wardId
                )
            }
        }

        // The deepest walk: lists the jobs under every picked ward, appending each job id for a
        // possible All pick.
        binding.rdTvJob.onValueTextViewClick = {
            Constants.defaultRole = "job"
            alJob.clear()
            for (citizen in alCitizenAnnouncement) {
                if (adminId.contains(citizen.id.toString())) {
                    for (reseller in citizen.reseller) {
                        if (resellerId.contains(reseller.id.toString())) {
                            for (company in reseller.company) {
                                if (companyId.contains(company.id.toString())) {
                                    for (town in company.town) {
                                        if (townId.contains(town.id.toString())) {
                                            for (zone in town.zone) {
                                                if (zoneId.contains(zone.id.toString())) {
                                                    for (ward in zone.ward) {
                                                        if (wardId.contains(ward.id.toString())) {
                                                            for (job in ward.job) {
                                                                alJob.add(
                                                                    SpinnerItem(
                                                                        job.id.toString(),
                                                                        job.name
                                                                    )
                                                                )
                                                                setReceiverData(job.id.toString())
                                                            }

                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            if (alJob.size > 0) alJob.add(0, SpinnerItem("0", "All"))
            if (jobName == "All") {
                showSelectionDialog(
                    title = getString(R.string.job),
                    items = alJob,
                    selectedId = "0"
                )
            } else {
                showSelectionDialog(
                    title = getString(R.string.job),
                    items = alJob,
                    selectedId = jobId
                )
            }
        }

        // The weekday pick is stored as the days value, the comma-separated ids that
        // areSelectedDaysInRange checks.
        weekDaysDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvDays.valueText = weekDaysDialog.getSelectedSummary()
                selectedDays = checkId
            }
        })
        weekDaysDialog.setDialogTitle(
            getString(
                R.string.days
            )
        )

        // The monthly pick replaces the days value with one day-of-month id.
        monthDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvDays.valueText = monthDialog.getSelectedText()
                selectedDays = checkId
            }
        })
        monthDialog.setDialogTitle(
            getString(
                R.string.days
            )
        )
        // Opens the dialog for the current schedule type; other types open nothing. The month list
        // is rebuilt on each open so its checked item follows selectedDays.
        binding.rdTvDays.onValueTextViewClick = {
            when (scheduleType) {
                "3" -> {
                    weekDaysDialog.show()
                }

                "4" -> {
                    monthDialog.setItems(dayOfMonthItems, selectedDays)
                    monthDialog.show()
                }
            }
        }

        // The chosen file comes back through onFileReady.
        binding.rdTvAttachment.onValueTextViewClick = {
            showCaptureSourceDialog(Utility.createFileName("Announcement"))
        }

        startDatePicker.run {
            setSingleDateMode(true)
            displayHours(false)
            displayMinutes(false)
            title(getString(R.string.start_date))
            setClickIntegration(this@AddAnnouncementWasteActivity, 31)
            minDateRange(startCalendar.time)
        }

        // Marks the start as the date being picked and opens the picker at the current start date.
        binding.rdTvStartDate.onValueTextViewClick = {
            isStartDateSelected = true
            startDatePicker.setDateRange(startCalendar, startCalendar)
            startDatePicker.display()
        }

        endDatePicker.run {
            setSingleDateMode(true)
            displayHours(false)
            displayMinutes(false)
            title(getString(R.string.end_date))
            minDateRange(startCalendar.time)
            setClickIntegration(this@AddAnnouncementWasteActivity, 31)
        }

        // If the start picker was not opened just before, the end picker opens at the start date.
        // Either way the flag is cleared, so onDateRangeSelected writes the end date.
        binding.rdTvEndDate.onValueTextViewClick = {
            if (isStartDateSelected.not()) {
                endDatePicker.setDateRange(startCalendar, startCalendar)
            }
            isStartDateSelected = false
            endDatePicker.display()
        }

        // Success returns RESULT_OK to the caller and closes the screen; an error is shown and the
        // form stays open.
        mAnnouncementViewModel.saveResult.observe(this) {
            hideLoading()
            if (it is Result.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it is Result.Error) {
                it.showResultError(this)
            }
        }

        intent?.let {
            isEditMode = it.getBooleanExtra("isEditMode", false)
            if (isEditMode) {
                // API 33 and later use the typed getSerializableExtra; older versions cast the
                // untyped result.
                val info: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("announcementData", AnnouncementOverViewWasteItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("announcementData") as? AnnouncementOverViewWasteItem
                }
                // Edit mode requires the announcementData extra: a missing extra gives null, and
                // the non-null cast then throws.
                showAnnouncementDetail(info as AnnouncementOverViewWasteItem)
            }
        }
    }

    private var announcementForList: ArrayList<SpinnerItem> = arrayListOf()
    private var alAnnouncementFor: ArrayList<SpinnerItem> by this::announcementForList
    private var citizenAnnouncementList: ArrayList<CitizenAnnouncementItemNew> by this::alCitizenAnnouncement
    /**
     * These are getters, so each access builds a fresh list with current strings and, for days of
     * the month, the current month's length.
     */
    private val weekDayItems get() = buildWeekdayItems()
    private val dayOfMonthItems get() = buildDayOfMonthItems()
    private val frequencyItems get() = buildFrequencyItems()
    private var adminList: ArrayList<AddAnnouncementItemNew> by this::alAddAnnouncement
    private var endTime: String = ""
    private var description: String = ""
    /**
     * Inclusive on both ends, comparing the dates as millis.
     */
    private fun isDateInRange(selectDay: Long): Boolean {
        return selectDay <= endCalendar.time.time && selectDay >= startCalendar.time.time
    }

    // Checks that every selected day of week occurs between the start and end dates
    private fun areSelectedDaysInRange(): Boolean {
        // Collects the day of week (field 7) of every date from start to end, end included; field
        // 5 steps one day at a time. Example: Monday to Wednesday gives {2, 3, 4}, so days "2,4"
        // passes and "1,2" fails. Any range of seven or more days contains all seven values. Each
        // part of days must parse as an Int, or parseInt throws.
        val set = HashSet<Int>()
        val tempCal = Calendar.getInstance()
        tempCal.timeInMillis = startCalendar.timeInMillis
        val end = Calendar.getInstance()
        end.timeInMillis = endCalendar.timeInMillis
        while (tempCal.before(end)) {
            set.add(tempCal[7])
            tempCal.add(5, 1)
        }
        set.add(end[7])
        var allInRange = true
        val split = days.split(",")
        if (split.isNotEmpty()) {
            for (s in split) {
                if (!set.contains(Integer.parseInt(s))) {
                    allInRange = false
                }
            }
        }
        return allInRange
    }

    /**
     * Starts the drop-down load that handleAdminResult receives. Offline, it shows the no-internet
     * dialog and loads nothing.
     */
    private fun requestAnnouncements() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.loadDropDownData()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Starts the announcement-for load that handleAnnouncementForResult receives; offline, it only
     * shows the no-internet dialog.
     */
    private fun requestAnnouncementCount() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.loadAnnouncementFor()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Starts the citizen hierarchy load observed in observeCitizenAnnouncements; offline, it shows
     * the dialog and returns.
     */
    private fun requestRecipientList() {
        if (!isInternetAvailable()) {
            showNoInternetDialog()
            return
        } else {
            showLoading()
            mAnnouncementViewModel.loadCitizenAnnouncements()
        }
    }

    // Selected day of month in the month and year of this date, as millis
    private fun Date.getDateKey(): Long {
        // Builds a date from the days value plus this date's month and year. For example, days
        // "15" with a date in March gives "15-03-" followed by the year, which DateUtility parses.
        // days must be a single day number here, which monthly schedules keep.
        return DateUtility.parseDateOnlyMillis(days + "-" + DateUtility.formatMillis(
            "MM-yyyy",
            time
        )
        )
    }

    private fun buildDayOfMonthItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        // Field 5 is the day of the month, so its actual maximum gives 28 to 31 items depending on
        // the current month, for example "1" to "30" in a 30-day month.
        for (day in 1..Calendar.getInstance().getActualMaximum(5)) {
            items.add(SpinnerItem(day.toString(), day.toString()))
        }
        return items
    }

    /**
     * The item ids are the schedule types that validateInput, the schedule dialog callback and
     * saveAnnouncement switch on.
     */
    private fun buildFrequencyItems(): ArrayList<SpinnerItem> {
        val text = getString(R.string.now)
        return arrayListOf(
            SpinnerItem("0", text),
            SpinnerItem("1", getString(R.string.fixed_date)),
            SpinnerItem("2", getString(R.string.daily)),
            SpinnerItem("3", getString(R.string.weekly)),
            SpinnerItem("4", getString(R.string.monthly))
        )
    }

    /**
     * Loads recipients for one announcement-for type with the current branch filter (filterText).
     * It builds an All item plus one item per user, hands them to the dialog with searchText, and
     * shows the dialog's summary on the recipients row. Results arrive on the main thread, and
     * failures go to BaseObserver.
     */
    private fun loadAnnouncementRecipients(announcementFor: String) {
        if (isInternetAvailable()) {
            // Items from the previous load are cleared first, so none stay if this request fails.
            announcementDialog?.getAdapter()?.clearAll()
            showLoading()
            val params = BaseParameter.toJsonObject(
                Pair("announcement_for", announcementFor),
                Pair("user_id", sessionHelper.userId),
                Pair("user_structure_level", sessionHelper.userLevel),
                Pair("project_id", sessionHelper.selectedProjectId),
                Pair("branch_id", filterText)
            )
            apiService.getAnnouncementUsers(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAnnouncementItem>>>(this) {
                    override fun onSuccess(r: ApiResponse<ArrayList<AddAnnouncementItem>>) {
                        alContact.clear()
                        val items = ArrayList<welratec.trakzee.models.SpinnerItem>()
                        val spinnerItem = welratec.trakzee.models.SpinnerItem()
                        spinnerItem.spinnerId = "0"
                        spinnerItem.spinnerText = "All"
                        items.add(spinnerItem)
                        // A null data list leaves only the All item.
                        r.data?.forEach {
                            val spinnerItem = SpinnerItem()
                            spinnerItem.spinnerId = it.id
                            spinnerItem.spinnerText = it.name
                            // Users lacking either the contact flag or the email flag are kept for
                            // the missing-contact check.
                            if (!it.isContact || !it.isEmail) {
                                alContact.add(welratec.trakzee.models.SpinnerItem(it.id, it.name))
                            }
                            items.add(spinnerItem)
                        }
                        announcementDialog?.setItems(items, searchText)
                        // searchText is refreshed from what the dialog holds as saved after
                        // setItems.
                        searchText = announcementDialog?.getSavedItems().toString()
                        announcementDialog?.let { dialog ->
                            dialog.getSelectedSummary().let {
                                this@AddAnnouncementWasteActivity.binding.tvRecipients.setValueText(it)
                            }
                        }
                    }
                })
            return
        } else {
            showNoInternetDialog()
            return
        }
    }

    /**
     * Ids 1 (Sunday) to 7 (Saturday) match Calendar's day-of-week values, which
     * areSelectedDaysInRange compares against.
     */
    private fun buildWeekdayItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        items.add(SpinnerItem("1", getString(R.string.su)))
        items.add(SpinnerItem("2", getString(R.string.mo)))
        items.add(SpinnerItem("3", getString(R.string.tu)))
        items.add(SpinnerItem("4", getString(R.string.we)))
        items.add(SpinnerItem("5", getString(R.string.th)))
        items.add(SpinnerItem("6", getString(R.string.fr)))
        items.add(SpinnerItem("7", getString(R.string.sa)))
        return items
    }

    /**
     * hideView hides a row and clears its text; resetView below only clears it and restores the
     * grey hint. Neither changes the stored id.
     */
    private fun hideView(view: ReportDetailTextView) = resetDetailView(view)

    private fun resetView(view: ReportDetailTextView) = resetValueView(view)

    /**
     * setReceiverData only appends to selectedIds for a later All pick; the receivers themselves
     * are built in validateReceiver.
     */
    private fun setReceiverData(id: String) = appendSelectedId(id)

    private fun resetDetailView(view: ReportDetailTextView) {
        view.visibility = View.GONE
        view.setValueText("")
        view.valueTextView?.hint = this.getString(R.string.select)
    }

    /**
     * Maps index 0, 1 and 2 to high, medium and low; any other index returns early and keeps the
     * current priority.
     */
    private fun onPriorityChanged(activity: AddAnnouncementWasteActivity, group: RadioGroup, checkedId: Int) {
        val newPriority: String = when (checkedId) {
            0 -> "high"
            1 -> "medium"
            2 -> "low"
            else -> return
        }
        activity.priority = newPriority
    }

    /**
     * Replaces the admin hierarchy and the admin list on each result, so a repeated load does not
     * duplicate items. On error both stay empty and the exception is toasted. Each admin id is
     * also appended to selectedIds.
     */
    private fun handleAdminResult(data: Result<*>) {
        hideLoading()
        adminList.clear()
        adminIds.clear()
        if (data is Result.Success<*>) {
            adminList.addAll(data.data as ArrayList<AddAnnouncementItemNew>)
            adminIds.add(0, SpinnerItem("0", "All"))
            for (aain in adminList) {
                adminIds.add(SpinnerItem(aain.adminId.toString(), aain.adminName))
                appendSelectedId(aain.adminId.toString())
            }
        } else if (data is Result.Error) {
            Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Rebuilds the announcement-for list on each result; an item with a null name makes the !!
     * throw.
     */
    private fun handleAnnouncementForResult(data: Result<*>) {
        hideLoading()
        announcementForList.clear()
        if (data is Result.Success<*>) {
            for (item in data.data as ArrayList<AnnouncementForItem>) {
                val id = item.id.toString()
                val name = item.name
                announcementForList.add(
                    SpinnerItem(
                        id,
                        name!!
                    )
                )
            }
        } else if (data is Result.Error) {
            Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Replaces the citizen hierarchy on each result; an error leaves it empty and shows the
     * exception message.
     */
    private fun observeCitizenAnnouncements() {
        mAnnouncementViewModel.citizenAnnouncementData
            .observe(this, Observer { result ->
                hideLoading()
                citizenAnnouncementList.clear()
                if (result is Result.Success<*>) {
                    citizenAnnouncementList.addAll(result.data as ArrayList<CitizenAnnouncementItemNew>)
                } else if (result is Result.Error) {
                    showMessage(result.exception.message)
                }
            })
    }

    /**
     * Reuses the one receiver dialog: the title and items are replaced on every open, and
     * selectedId is passed both with the items and as the selection.
     */
    private fun showSelectionDialog(title: String, items: ArrayList<SpinnerItem>, selectedId: String) {
        addUserDataDialog.setDialogTitle(title)
        addUserDataDialog.setItems(items, selectedId)
        addUserDataDialog.setSelection(selectedId)
        addUserDataDialog.show()
    }

    /**
     * Also returns the hint to grey, undoing the error color that validateReceiver sets.
     */
    private fun resetValueView(valueText: ReportDetailTextView) {
        valueText.setValueText("")
        valueText.valueTextView?.hint = getString(R.string.select)
        valueText.valueTextView?.setHintTextColor(Color.parseColor("#808080"))
    }

    /**
     * Copies the remaining form state into saveItems and starts the save. Receivers, channels and
     * dates were filled earlier by validateInput and the pickers. The saveResult observer hides
     * the loader shown here.
     */
    private fun saveAnnouncement() {
        if (isInternetAvailable()) {
            saveItems.mode = mode
            saveItems.userLevelId = sessionHelper.getUserLevelId()
            saveItems.priority = priority
            saveItems.announcementFor = announcementForId

            // Example: id "3" with SMS and email checked sends "sms,email"; ids "0" and "8" send
            // "notification".
            saveItems.announcementVia =
                if (announcementVia == "0" || announcementVia == "8") "notification" else
                    TextUtils.join(
                        ",",
                        alAnnouncementVia
                    )
            saveItems.message = binding.rdEtMessage.valueText.toString()
            saveItems.schedule = scheduleType.toInt()
            saveItems.days = days
            mAnnouncementViewModel.saveAnnouncement(this@AddAnnouncementWasteActivity, saveItems)
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Joins ids with commas: appending 4 and then 9 to an empty builder gives "4,9".
     */
    private fun appendSelectedId(id: String) {
        if (selectedIds.isNotEmpty()) {
            selectedIds.append(",").append(id)
        } else {
            selectedIds.append(id)
        }
    }

    /**
     * Fills the form for editing. It hides the rows that cannot change, the shared sub-level row
     * among them, and sets mode 1 and the announcement id. It restores schedule type, days and
     * dates from the item, and makes each date row read-only once its date is reached.
     */
    private fun showAnnouncementDetail(item: AnnouncementOverViewWasteItem) {
        binding.rdTvAnnouncementFor.visibility = View.GONE
        binding.rdTvSubLevel.visibility = View.GONE
        binding.rdRbPriority.visibility = View.GONE
        binding.rdChkVia.visibility = View.GONE
        binding.rdEtMessage.visibility = View.GONE
        binding.rdTvAttachment.visibility = View.GONE
        binding.rdTvSchedule.applyReadOnlyMode(true)
        binding.rdEtMessage.valueText = ""

        mode = 1
        saveItems.announcementId = item.announcementId
        scheduleType = item.scheduleType.toString()
        days = item.days
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate
        scheduleDialog.setItems(buildFrequencyItems(), scheduleType)
        binding.rdTvSchedule.valueText = scheduleDialog.getSelectedText()
        when (scheduleType) {
            "3" -> {
                binding.rdTvDays.visibility = View.VISIBLE
                weekDaysDialog.setItems(buildWeekdayItems(), days)
                weekDaysDialog.getAdapter()?.setCheckedIdsAndAll(days)
                binding.rdTvDays.valueText = weekDaysDialog.getSelectedSummary()
                binding.rdTvDays.setLabelText(getString(R.string.day_of_week))
            }

            "4" -> {
                binding.rdTvDays.visibility = View.VISIBLE
                monthDialog.setItems(buildDayOfMonthItems(), days)
                binding.rdTvDays.valueText = monthDialog.getSelectedText()
                binding.rdTvDays.setLabelText(getString(R.string.day_of_month))
            }
        }

        // Both stored dates are taken to midnight so they line up with the calendars set in
        // setupViews.
        val startDay = Calendar.getInstance().apply {
            timeInMillis = item.startDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val endDay = Calendar.getInstance().apply {
            timeInMillis = item.endDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // endOfToday is 23:59:59 today. A stored date earlier than that, meaning today or any past
        // day, gives true for the field below.
        val endOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        // The calendars take these days, so validateInput's range checks and any later pick start
        // from the stored schedule.
        startCalendar.timeInMillis = startDay.timeInMillis
        endCalendar.timeInMillis = endDay.timeInMillis
        startDatePicker.setDateRange(startCalendar, startCalendar)
        endDatePicker.setDateRange(endCalendar, endCalendar)
        binding.rdTvStartDate.visibility = View.VISIBLE
        if (scheduleType != "1") {
            binding.rdTvEndDate.visibility = View.VISIBLE
            binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
        } else {
            binding.rdTvStartDate.setLabelText(getString(R.string.date))
            binding.rdTvEndDate.visibility = View.GONE
        }
        binding.rdTvStartDate.applyReadOnlyMode(endOfToday.timeInMillis > item.startDate)
        binding.rdTvEndDate.applyReadOnlyMode(endOfToday.timeInMillis > item.endDate)
        binding.rdTvStartDate.valueText = DateUtility.formatDate(sessionHelper.getUserDateFormat(), startDay.time)
        binding.rdTvEndDate.valueText = DateUtility.formatDate(sessionHelper.getUserDateFormat(), endDay.time)
    }

    /**
     * Shows the days, start and end rows that weekly and monthly schedules use.
     */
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

    /**
     * Save runs validation first. A valid form with missing contacts asks for confirmation;
     * otherwise it saves at once. Other items go to the base class.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                if (validateInput()) {
                    if (alMissingContact.isNotEmpty()) {
                        showMissingContactDialog()
                    } else saveAnnouncement()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only calFrom is read, since both pickers run in single-date mode. A start pick also moves
     * the end picker's minimum, and for a fixed-date schedule ("1") it is written as the end date
     * too.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        if (isStartDateSelected) {
            startCalendar.time = calFrom.time
            binding.rdTvStartDate.valueText =
                DateUtility.formatDate(sessionHelper.getUserDateFormat(), startCalendar.time)
            if (scheduleType == "1") {
                saveItems.endDate = startCalendar.timeInMillis
            }
            saveItems.startDate = startCalendar.timeInMillis
            endDatePicker.minDateRange(startCalendar.time)
            startDatePicker.close()
        } else {
            endCalendar.time = calFrom.time
            binding.rdTvEndDate.valueText =
                DateUtility.formatDate(sessionHelper.getUserDateFormat(), endCalendar.time)
            saveItems.endDate = endCalendar.timeInMillis
            endDatePicker.close()
        }
    }

    override fun onPickerCancelled() {
    }

    /**
     * Returns the live builder, not a copy, so callers see and change the same ids.
     */
    fun getSelectedIds(): StringBuilder {
        return selectedIds
    }

    /**
     * Only non-document files are attached; a document result is ignored.
     */
    override fun onFileReady(file: File, isDocument: Boolean) {
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.rdTvAttachment.valueText = file.name
        }
    }

    override fun onDialogClosed() {

    }

    /**
     * Gives the base class an action item with an empty string.
     */
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("")

}
