/*
 * Runs the screen that composes or edits an announcement. It loads the receiver hierarchy and the
 * target options through AnnouncementViewModel, lets the user narrow receivers row by row, and
 * collects a schedule, a priority, delivery channels and an attachment. Each hierarchy row writes
 * Constants.defaultRole before opening the one shared addUserDataDialog, and that dialog's
 * callback reads the role to decide which id to store and which child lists to rebuild. Saving
 * starts from the menu and passes through validateInputs, then the missing-contact dialog, the OTP
 * sheet or a direct saveAnnouncement. The save result finishes the activity.
 */
package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.componentes.ReportDetailCheckBox
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.core.ReportRadioButton
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.extension.createCountDownTimer
import welratec.trakzee.extension.hasId
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.AnnouncementReceiver
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Prefix handed to Utility.createFileName when the attachment row opens the capture source dialog.
 */
private const val IMAGE_SOURCE_TAG = "Announcement"

// The screen's rows under the generic names the binding gives them (its fields follow the rows'
// own ids in alphabetical order).
private val ActivityAddAnnouncementBinding.rdTvAdmin get() = detailLabel1
private val ActivityAddAnnouncementBinding.rdTvAdminSubUser get() = detailLabel2
private val ActivityAddAnnouncementBinding.rdTvAnnouncementFor get() = detailLabel3
private val ActivityAddAnnouncementBinding.rdTvAttachment get() = detailLabel4
/**
 * Same row as rdTvAttachment; onFileReady writes the picked file's name through this alias.
 */
private val ActivityAddAnnouncementBinding.tvAttachment get() = detailLabel4
private val ActivityAddAnnouncementBinding.rdTvCompany get() = detailLabel5
private val ActivityAddAnnouncementBinding.rdTvCompanySubUser get() = detailLabel6
private val ActivityAddAnnouncementBinding.rdTvDriverNew get() = detailLabel7
private val ActivityAddAnnouncementBinding.rdTvEndDate get() = detailLabel8
/**
 * Same row as rdTvEndDate, used under this name by onDateRangeSelected and showDateFields.
 */
private val ActivityAddAnnouncementBinding.tvEndDate get() = detailLabel8
private val ActivityAddAnnouncementBinding.rdTvReseller get() = detailLabel9
private val ActivityAddAnnouncementBinding.rdTvResellerSubUser get() = detailLabel10
private val ActivityAddAnnouncementBinding.rdTvSchedule get() = detailLabel11
private val ActivityAddAnnouncementBinding.rdTvSelectDays get() = detailLabel12
/**
 * Same row as rdTvSelectDays, so when showDateFields makes the schedule title visible it also
 * reveals the day-of-week or day-of-month picker.
 */
private val ActivityAddAnnouncementBinding.tvScheduleTitle get() = detailLabel12
private val ActivityAddAnnouncementBinding.rdTvStartDate get() = detailLabel13
private val ActivityAddAnnouncementBinding.tvStartDate get() = detailLabel13
private val ActivityAddAnnouncementBinding.rdTvSubAccount get() = detailLabel14
/**
 * Shares detailLabel14 with rdTvSubAccount: setupAnnouncementLevels sets its label, and
 * contactSelectionDialog's callback fills its value.
 */
private val ActivityAddAnnouncementBinding.rdTvSubLevel get() = detailLabel14
private val ActivityAddAnnouncementBinding.rdChkVia get() = checkBox
private val ActivityAddAnnouncementBinding.rdRbPriority get() = radioButton
/**
 * Both priority aliases point at the one radio group, which setupAnnouncementLevels fills and
 * initViews listens on.
 */
private val ActivityAddAnnouncementBinding.rdPriority get() = radioButton
/**
 * Message, subject and summary are firstText, secondText and thirdText, and validateInputs and
 * saveAnnouncement read them under those names, so either name reaches the same field.
 */
private val ActivityAddAnnouncementBinding.rdEtMessage get() = firstText
private val ActivityAddAnnouncementBinding.rdEtSubject get() = secondText
private val ActivityAddAnnouncementBinding.rdEtSummary get() = thirdText

/**
 * Assigning the property replaces any earlier handler, so each row keeps only the last click set
 * in initViews.
 */
private fun ReportDetailTextView.setOnValueTextViewClick(click: () -> Unit) {
    onValueTextViewClick = click
}

/**
 * The position indexes the checkboxes loaded by setupAnnouncementLevels; validateInputs decides,
 * per user level, which channel each position means.
 */
private fun ReportDetailCheckBox.isItemChecked(position: Int) = isCheckBoxChecked(position)

/**
 * Screen for composing an announcement. It implements the date-time picker callback so the start
 * and end pickers can report their choices back here.
 *
 * Screen for creating or editing an announcement. Recipients are picked down an admin, reseller,
 * company hierarchy, with a schedule, a priority and an attachment. This activity is the date-time
 * callback for both the start and the end picker.
 *
 * Builds a SaveAnnouncementItem from the form and the picked receiver ids and hands it to
 * AnnouncementViewModel. The ids use "-1" to mean nothing was picked.
 */
class AddAnnouncementActivity : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(ActivityAddAnnouncementBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    // Read from the isEditMode extra near the end of initViews. When it is true, validateInputs
    // checks only the schedule dates and the end picker keeps the range that bindAnnouncementItem
    // set.
    private var isEditMode = false
    // Set by setupAnnouncementLevels: 2 for user level 1 and 5 for levels 2 to 4.
    private var announcementLevel = 5
    // Created in initViews with the session's user and project ids. Dates and the attachment path
    // are written as they are picked. The receivers and form fields are written by
    // saveAnnouncement, which clears receiverData first, so repeated saves do not pile up
    // receivers.
    private lateinit var saveItems: SaveAnnouncementItem
    // When true, validateInputs ignores checkboxes 1 and 2 for users above level 1, leaving only
    // the SMS choice.
    private var isAllSelected = false
    // Holds the saved selection text of contactSelectionDialog. loadAnnouncementUsers passes it
    // back as the preselection, and the contact callback matches alContact ids against it to fill
    // alMissingContact.
    private var selectedUserIds: String = ""
    private var isInputValid = false
    // The target id picked in announcementForDialog. validateInputs uses it to choose which
    // recipient row must be filled, and it is sent as saveItems.announcementFor. The
    // driver-contact path sets it to "driver" instead.
    private var announcementFor: String = "-1"
    // These receiver ids are read by saveAnnouncement. They are written through the
    // selected-prefixed delegates below and set back to "-1" by resetDetailView.
    private var adminId: String = "-1"
    private var adminSubId: String = "-1"
    private var resellerId: String = "-1"
    private var companyId: String = "-1"
    // Holds the company sub-user pick, written through selectedCompanySubUserId.
    private var selectedUserId: String = "-1"
    // The pickers set the receiver ids under these names; the save reads the fields above.
    private var selectedAdminId: String by this::adminId
    private var selectedAdminSubUserId: String by this::adminSubId
    private var selectedResellerId: String by this::resellerId
    // Reseller sub-user picks are stored in dayId, and saveAnnouncement reads dayId as the
    // reseller subaccount receiver.
    private var selectedResellerSubUserId: String by this::dayId
    private var selectedCompanyId: String by this::companyId
    private var selectedCompanySubUserId: String by this::selectedUserId
    // Delegates to driverId, which is declared further down; the property reference is read on
    // each access, so the declaration order does not matter.
    private var selectedDriverId: String by this::driverId
    // Saved selection of contactSelectionDialog, used when isDriverContact is true; a non-empty
    // value switches the target to "driver".
    private var selectedDriverContactIds: String = ""
    private var isTimerRunning = false
    // Set to today's midnight in initViews, then overwritten by the start picker (through the
    // calendar and fromCal aliases) or by bindAnnouncementItem. It is the start picker's minimum
    // and the lower bound of both schedule range checks.
    private var startCalendar: Calendar = Calendar.getInstance()
    // End of the schedule range. The end picker or bindAnnouncementItem writes it, and
    // isDayInRange and areSelectedDaysInRange use it as the upper bound.
    private var endCalendar: Calendar = Calendar.getInstance()
    // Schedule Fields
    private var days: String = "1"
    // One of the ids from getScheduleTypes, "0" to "4". saveAnnouncement sends it as an Int, so it
    // must stay numeric.
    private var scheduleType: String = "0"
    private var dayId = "-1"

    private var driverId: String = "-1"

    private var message: String = ""
    private var deviceList: ArrayList<String> = arrayListOf()
    private var priority: String = ""
    // Routes onDateRangeSelected, since both pickers report to the same callback: tapping the
    // start row sets it to true and tapping the end row sets it to false.
    private var isScheduled: Boolean = false
    private var companyIdList: ArrayList<String> = arrayListOf()

    // Set to true when the user taps resend inside the OTP sheet, so a successful OTP generation
    // reuses the open sheet instead of opening another. Closing the sheet sets it back to false.
    private var isDocumentPick = false
    private var announcementViewModel: AnnouncementViewModel? = null
    private lateinit var scheduleDialog: SingleSelectionDialog

    private var userTypeDialog: MultiSelectionDialog? = null
    private var deviceDialog: MultiSelectionDialog? = null
    private var companyDialog: MultiSelectionDialog? = null
    private var priorityDialog: SingleSelectionDialog? = null
    private var daysDialog: SingleSelectionDialog? = null
    private var startDatePickDialog: DateTimePickDialog? = null
    private var endDatePickDialog: DateTimePickDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    // The only resend countdown. startResendTimer cancels it before starting a new one, and
    // onDestroy cancels it too.
    private var countDownTimer: CountDownTimer? = null
    private var selectedIndex = 0
    private var announcementId: String? = null

    private var attachmentList: ArrayList<Any>? = null
    private var userTypeList: ArrayList<Any>? = null
    private var selectedUserTypeList: ArrayList<Any>? = null
    // Picker lists for each hierarchy row, rebuilt from alAddAnnouncement whenever a target or a
    // parent row is picked.
    private var alAdmin: ArrayList<SpinnerItem> = arrayListOf()
    private var alAdminSubUser: ArrayList<SpinnerItem> = arrayListOf()
    private var alReseller: ArrayList<SpinnerItem> = arrayListOf()
    private var alResellerSubUser: ArrayList<SpinnerItem> = arrayListOf()
    private var alCompanySubUser: ArrayList<SpinnerItem> = arrayListOf()
    private var alDriver: ArrayList<SpinnerItem> = arrayListOf()
    private var selectedItemList: ArrayList<Any> = arrayListOf()

    // User type labels
    private var adminLabel: String = "Admin"
    private var adminSubaccountLabel: String = "Admin Subaccount"
    private var resellerLabel: String = "Reseller"
    private var resellerSubaccountLabel: String = "Reseller Subaccount"
    private var companyLabel: String = "Company"
    private var companySubaccountLabel: String = "Company Subaccount"
    private var driverLabel: String = "Driver"

    // Static accessors that reach the instance's contact dialog and selectedUserIds; setTitle only
    // stores the given text in selectedUserIds.
    companion object {
        fun getSubAccountDialog(activity: AddAnnouncementActivity) = activity.contactSelectionDialog

        fun getSelectedUserIds(activity: AddAnnouncementActivity) = activity.selectedUserIds

        fun setTitle(activity: AddAnnouncementActivity, selectedUserIds: String) {
            activity.selectedUserIds = selectedUserIds
        }
    }

    // The view model behind every request and observer here. initViews obtains it before
    // registering any observer.
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    // One multi-selection dialog serves all seven hierarchy rows. onShowConfirmation resets its
    // title and items on each open, and its callback tells the rows apart only through
    // Constants.defaultRole.
    private lateinit var addUserDataDialog: MultiSelectionDialog
    // Dialogs
    private lateinit var weekDaysDialog: MultiSelectionDialog
    // Monthly day picker; unlike weekDaysDialog, it is refilled on every tap of the days row.
    private lateinit var monthDialog: SingleSelectionDialog
    // Created in initViews before setupAnnouncementLevels runs, because setupAnnouncementLevels
    // sets its title and loadAnnouncementUsers fills it.
    private var contactSelectionDialog: MultiSelectionDialog? = null
    private lateinit var priorityList: ArrayList<SpinnerItem>
    // Users from loadAnnouncementUsers that are flagged as lacking either a contact or an email;
    // the ones the user picks are copied to alMissingContact.
    private lateinit var alContact: ArrayList<SpinnerItem>
    // Switches contactSelectionDialog's callback between storing driver contacts and storing user
    // ids.
    private var isDriverContact: Boolean = false
    // Names of picked users who lack contact details. When the list is not empty, saving first
    // shows showMissingContactDialog.
    private lateinit var alMissingContact: ArrayList<String>
    private var otpBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var announcementForDialog: SingleSelectionDialog
    private var announcementTypeItems: ArrayList<SpinnerItem> = arrayListOf()
    private var announcementForSelection: ArrayList<SpinnerItem> = arrayListOf()
    private var selectedUserType = "Admin Subaccount"
    // Order matters here. The view model must exist before the observers. Each observer is
    // registered before the request whose result it handles. The calendars are zeroed before the
    // pickers take startCalendar as their minimum. contactSelectionDialog is created before
    // setupAnnouncementLevels loads users into it. The edit-mode block runs last, so
    // bindAnnouncementItem can overwrite the schedule dialog and the pickers after they are set
    // up.
    private fun initViews() {
        setupToolbar()
        setToolbarTitle(getString(R.string.announcement_detail))
        // Every selectable row gets a blank select hint until a value is picked; resetDetailView
        // later swaps it for select_value.
        binding.rdTvAnnouncementFor.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvAdmin.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvAdminSubUser.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvReseller.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvResellerSubUser.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvCompany.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvCompanySubUser.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvDriverNew.valueTextView?.setHint(getString(R.string.select))
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        mAnnouncementViewModel =
            ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        monthDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        weekDaysDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        announcementForDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        startDatePicker = DateTimePickDialog(this, false)
        endDatePicker = DateTimePickDialog(this, false)
        addUserDataDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        alContact = ArrayList()
        alMissingContact = ArrayList()
        priorityList = ArrayList()
        // A fresh item for each screen; the identity fields are filled here once, and the rest is
        // added as the form is used.
        saveItems = SaveAnnouncementItem()
        saveItems.userId = sessionHelper.userId
        saveItems.projectId = sessionHelper.selectedProjectId
        mAnnouncementViewModel.announcementForData.observe(this) {
            handleAnnouncementForResult(it as Result<ArrayList<AnnouncementForItem>>)
        }
        // Answered through announcementForData above, which fills announcementForItems for the
        // target dialog.
        fetchAnnouncementFor()
        mAnnouncementViewModel.dropDownData.observe(this) {
            handleAddAnnouncementResult(it)
        }
        // Answered through dropDownData, which fills alAddAnnouncement, the source of every
        // hierarchy list.
        reloadDropdownData()
        // Clearing the hour, minute and second puts both calendars at the start of today, which
        // becomes the earliest date the start and end pickers offer.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        endCalendar.set(Calendar.HOUR_OF_DAY, 0)
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.set(Calendar.SECOND, 0)
        contactSelectionDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        // Both branches read the dialog's saved items rather than checkId, because the dialog
        // allows many picks.
        contactSelectionDialog?.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (isDriverContact) {
                    selectedDriverContactIds = contactSelectionDialog?.getSavedItems().toString()
                    // Only a non-empty driver contact pick switches the target to "driver".
                    if (!selectedDriverContactIds.equals("", true)) {
                        applyAnnouncementFor("driver")
                    }
                } else {
                    selectedUserIds = contactSelectionDialog?.getSavedItems().toString()
                    // alMissingContact is rebuilt on every pick, so a user dropped from the
                    // selection also leaves the missing list. Example: alContact holds ids 4 and
                    // 9, and hasId finds 9 in the saved selection but not 4; only the name for 9
                    // is kept.
                    alMissingContact.clear()
                    alContact.forEach {
                        if (selectedUserIds.hasId(it.spinnerId))
                            alMissingContact.add(it.spinnerText)
                    }
                }
                // The row shows the name the dialog reports in its callback, not a summary of all
                // picks.
                binding.rdTvSubAccount.setValueText(checkName)
            }
        })
        binding.rdTvSubAccount.setOnValueTextViewClick {
            contactSelectionDialog?.show()
        }
        // In edit mode, bindAnnouncementItem hides the rows these levels configure, so no users
        // are loaded.
        if (intent?.getBooleanExtra("isEditMode", false) != true) {
            setupAnnouncementLevels()
        }
        // Default used until a radio button is changed. The buttons are generated with their
        // own ids, so a checked id not listed here is read from the button's tag.
        priority = "low"
        binding.rdPriority.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mRadioLow -> {
                    priority = "low"
                }

                R.id.mRadioMid -> {
                    priority = "mid"
                }

                R.id.mRadioHigh -> {
                    priority = "high"
                }

                else -> {
                    onPriorityChecked(group, checkedId)
                }
            }
        }
        // Each schedule type shows only the rows its dates need. Now shows none, a fixed date
        // shows the start row relabelled as Date, daily shows start and end, and weekly and
        // monthly show the day picker plus both dates. An id outside "0" to "4" changes no rows
        // but is still stored in scheduleType.
        scheduleDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        scheduleDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSchedule.setValueText(scheduleDialog.getSelectedText())
                when (checkId) {
                    "0" -> {
                        binding.rdTvSelectDays.visibility = View.GONE
                        binding.rdTvStartDate.visibility = View.GONE
                        binding.rdTvEndDate.visibility = View.GONE
                    }

                    "1" -> {
                        binding.rdTvSelectDays.visibility = View.GONE
                        binding.rdTvStartDate.visibility = View.VISIBLE
                        binding.rdTvEndDate.visibility = View.GONE
                        binding.rdTvStartDate.setLabelText(getString(R.string.date))
                    }

                    "2" -> {
                        binding.rdTvSelectDays.visibility = View.GONE
                        binding.rdTvStartDate.visibility = View.VISIBLE
                        binding.rdTvEndDate.visibility = View.VISIBLE
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }

                    "3" -> {
                        showDateFields()
                        // The weekly choices are refilled from the current days value each time
                        // weekly is picked; with the default "1", Sunday comes preselected.
                        weekDaysDialog.setItems(getWeekDays(), days)
                        weekDaysDialog.getAdapter()?.setCheckedIdsAndAll(days)

                        binding.rdTvSelectDays.setValueText(weekDaysDialog.getSelectedSummary())
                        binding.rdTvSelectDays.setLabelText(getString(R.string.day_of_week))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }

                    "4" -> {
                        showDateFields()
                        // Monthly reuses the same days field, so the stored value preselects that
                        // day of the month.
                        monthDialog.setItems(getDaysOfMonth(), days)
                        binding.rdTvSelectDays.setValueText(monthDialog.getSelectedText())
                        binding.rdTvSelectDays.setLabelText(getString(R.string.day_of_month))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }
                }
                scheduleType = checkId
            }
        })
        scheduleDialog.setDialogTitle(getString(R.string.schedule))
        // The initial "0" selects Now, which leaves every date row in its layout state.
        scheduleDialog.setItems(getScheduleTypes(), scheduleType)
        binding.rdTvSchedule.setValueText(scheduleDialog.getSelectedText())
        binding.rdTvSchedule.setOnValueTextViewClick {
            scheduleDialog.show()
        }
        // Shows the rows the chosen target needs and resets the rows below it through
        // updateTextValue, which hides them and sets their ids back to "-1". Example: target "3"
        // shows admin and reseller and clears the admin sub-user, reseller sub-user, company,
        // company sub-user and driver rows. Target "0" shows admin through company sub-user and
        // leaves the driver row as it was.
        announcementForDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvAnnouncementFor.setValueText(announcementForDialog.getSelectedText())
                setSelectedId(checkId)

                when (checkId) {
                    "0" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvResellerSubUser.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvCompanySubUser.visibility = View.VISIBLE
                    }

                    "1" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvReseller.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompany.updateTextValue()
                        binding.rdTvCompanySubUser.updateTextValue()
                        binding.rdTvDriverNew.updateTextValue()
                    }

                    "2" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.visibility = View.VISIBLE
                        binding.rdTvReseller.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompany.updateTextValue()
                        binding.rdTvCompanySubUser.updateTextValue()
                        binding.rdTvDriverNew.updateTextValue()
                    }

                    "3" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompany.updateTextValue()
                        binding.rdTvCompanySubUser.updateTextValue()
                        binding.rdTvDriverNew.updateTextValue()
                    }

                    "4" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvResellerSubUser.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvCompany.updateTextValue()
                        binding.rdTvCompanySubUser.updateTextValue()
                        binding.rdTvDriverNew.updateTextValue()
                    }

                    "5" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompanySubUser.updateTextValue()
                        binding.rdTvDriverNew.updateTextValue()
                    }

                    "6" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvCompanySubUser.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvDriverNew.updateTextValue()
                    }

                    "7" -> {
                        binding.rdTvAdmin.visibility = View.VISIBLE
                        binding.rdTvCompany.visibility = View.VISIBLE
                        binding.rdTvReseller.visibility = View.VISIBLE
                        binding.rdTvDriverNew.visibility = View.VISIBLE
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompanySubUser.updateTextValue()
                    }
                }
                // alAdmin is rebuilt from the whole hierarchy on every target change, so it lists
                // every admin in alAddAnnouncement.
                alAdmin.clear()
                alAddAnnouncement.forEach {
                    alAdmin.add(SpinnerItem(it.adminId.toString(), it.adminName))
                }
                // This runs after the target rows are shown. For levels 2 to 4 it therefore resets
                // the rows above the user's own level again and pre-fills the lists of the first
                // row the user may pick. Level 1 has no branch; its lists fill as parents are
                // picked.
                when (sessionHelper.userLevel) {
                    // Level 4 gathers the sub-users and drivers of every company under every
                    // reseller and admin. The loop assigns the admin, reseller and company ids as
                    // it walks, so they end on the last ones visited.
                    4 -> {
                        binding.rdTvAdmin.updateTextValue()
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvReseller.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompany.updateTextValue()
                        alCompanySubUser.clear()
                        alDriver.clear()
                        for (parentIndex in alAddAnnouncement.indices) {
                            selectedAdminId = alAddAnnouncement[parentIndex].adminId.toString()
                            alAddAnnouncement[parentIndex].reseller.forEach { reseller ->
                                selectedResellerId = reseller.id.toString()
                                if (selectedResellerId.contains(reseller.id.toString())) {
                                    reseller.company.forEach { company ->
                                        selectedCompanyId = company.id.toString()
                                        if (selectedCompanyId.contains(company.id.toString())) {
                                            company.subUser.forEach {
                                                alCompanySubUser.add(
                                                    SpinnerItem(
                                                        it.id.toString(),
                                                        it.name
                                                    )
                                                )
                                            }
                                            company.driver.forEach {
                                                alDriver.add(
                                                    SpinnerItem(
                                                        it.id.toString(),
                                                        it.name
                                                    )
                                                )
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Level 3 gathers the sub-users and companies of every reseller under every
                    // admin, leaving the admin and reseller ids at the last ones visited.
                    3 -> {
                        binding.rdTvAdmin.updateTextValue()
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvReseller.updateTextValue()
                        alResellerSubUser.clear()
                        alCompany.clear()
                        for (parentIndex in alAddAnnouncement.indices) {
                            selectedAdminId = alAddAnnouncement[parentIndex].adminId.toString()
                            if (selectedAdminId.contains(alAddAnnouncement[parentIndex].adminId.toString())) {
                                alAddAnnouncement[parentIndex].reseller.forEach { reseller ->
                                    selectedResellerId = reseller.id.toString()
                                    reseller.subUser.forEach {
                                        alResellerSubUser.add(SpinnerItem(it.id.toString(), it.name))
                                    }
                                    reseller.company.forEach {
                                        alCompany.add(SpinnerItem(it.id.toString(), it.name))
                                    }
                                }
                            }
                        }
                    }

                    // Level 2 gathers every admin's resellers and sub-users, leaving the admin id
                    // at the last admin visited.
                    2 -> {
                        binding.rdTvAdmin.updateTextValue()
                        alReseller.clear()
                        alAdminSubUser.clear()
                        for (parentIndex in alAddAnnouncement.indices) {
                            selectedAdminId = alAddAnnouncement[parentIndex].adminId.toString()
                            alAddAnnouncement[parentIndex].reseller.forEach {
                                alReseller.add(SpinnerItem(it.id.toString(), it.name))
                            }
                            alAddAnnouncement[parentIndex].subUser.forEach {
                                alAdminSubUser.add(SpinnerItem(it.id.toString(), it.name))
                            }
                        }
                    }
                }
            }
        })
        announcementForDialog.setDialogTitle(getString(R.string.announcement_for))
        binding.rdTvAnnouncementFor.setValueText(announcementForDialog.getSelectedText())
        // Items are set on each tap because announcementForItems arrives asynchronously and may
        // still be empty while initViews runs. The current target is passed as the preselection.
        binding.rdTvAnnouncementFor.setOnValueTextViewClick {
            val size = announcementForItems.size
            "init: size".plus(size)
            announcementForDialog.setItems(announcementForItems, announcementFor)
            announcementForDialog.show()
        }
        // An empty checkId means nothing was picked, so only a toast is shown. Otherwise the id is
        // stored for the row named by Constants.defaultRole. Admin, reseller and company picks
        // also clear their child rows' text and rebuild the child lists. The children come from
        // the parents whose ids hasId matches in the stored selection.
        addUserDataDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (checkId != "") {
                    showLoading()
                    when (Constants.defaultRole) {
                        "companySubuser" -> {
                            selectedCompanySubUserId = checkId
                            setSelectedValue(checkId, binding.rdTvCompanySubUser)
                        }

                        "driver" -> {
                            selectedDriverId = checkId
                            setSelectedValue(checkId, binding.rdTvDriverNew)
                        }

                        "resellerSubuser" -> {
                            selectedResellerSubUserId = checkId
                            setSelectedValue(checkId, binding.rdTvResellerSubUser)
                        }

                        "reseller" -> {
                            // The reseller filter also requires the stored admin id to match, so
                            // children come only from resellers under a picked admin.
                            selectedResellerId = checkId
                            setSelectedValue(checkId, binding.rdTvReseller)
                            alResellerSubUser.clear()
                            alCompany.clear()
                            binding.rdTvResellerSubUser.setValueText("")
                            binding.rdTvCompany.setValueText("")
                            binding.rdTvResellerSubUser.valueTextView?.setHint(getString(R.string.select))
                            binding.rdTvCompany.valueTextView?.setHint(getString(R.string.select))
                            for (parentIndex in alAddAnnouncement.indices) {
                                if (selectedAdminId.hasId(alAddAnnouncement[parentIndex].adminId.toString())) {
                                    alAddAnnouncement[parentIndex].reseller.forEach { reseller ->
                                        if (selectedResellerId.hasId(reseller.id.toString())) {
                                            reseller.subUser.forEach {
                                                alResellerSubUser.add(
                                                    SpinnerItem(
                                                        it.id.toString(),
                                                        it.name
                                                    )
                                                )
                                            }
                                            reseller.company.forEach {
                                                alCompany.add(
                                                    SpinnerItem(
                                                        it.id.toString(),
                                                        it.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // A child row reads no_data_available when either the parent list or
                            // its own rebuilt list is empty. When no company is left, the company,
                            // company sub-user and driver rows get that text too.
                            if (alReseller.size <= 0 || alResellerSubUser.size <= 0) {
                                binding.rdTvResellerSubUser.setValueText(getString(R.string.no_data_available))
                            }
                            if (alReseller.size <= 0 || alCompany.size <= 0) {
                                binding.rdTvCompany.setValueText(getString(R.string.no_data_available))
                                binding.rdTvCompanySubUser.setValueText(getString(R.string.no_data_available))
                                binding.rdTvDriverNew.setValueText(getString(R.string.no_data_available))
                            }
                        }

                        "admin" -> {
                            saveItems.receiverData.clear()
                            selectedAdminId = checkId
                            setSelectedValue(checkId, binding.rdTvAdmin)
                            alAdminSubUser.clear()
                            alReseller.clear()
                            binding.rdTvAdminSubUser.setValueText("")
                            binding.rdTvReseller.setValueText("")
                            binding.rdTvAdminSubUser.valueTextView?.setHint(getString(R.string.select))
                            binding.rdTvReseller.valueTextView?.setHint(getString(R.string.select))
                            for (parentIndex in alAddAnnouncement.indices) {
                                if (selectedAdminId.hasId(alAddAnnouncement[parentIndex].adminId.toString())) {
                                    alAddAnnouncement[parentIndex].subUser.forEach {
                                        alAdminSubUser.add(SpinnerItem(it.id.toString(), it.name))
                                    }
                                    alAddAnnouncement[parentIndex].reseller.forEach {
                                        alReseller.add(SpinnerItem(it.id.toString(), it.name))
                                    }
                                }
                            }
                            if (alAdmin.size <= 0 || alAdminSubUser.size <= 0) {
                                binding.rdTvAdminSubUser.setValueText(getString(R.string.no_data_available))
                            }
                            if (alAdmin.size <= 0 || alReseller.size <= 0) {
                                binding.rdTvReseller.setValueText(getString(R.string.no_data_available))
                                binding.rdTvResellerSubUser.setValueText(getString(R.string.no_data_available))
                            }
                        }

                        "company" -> {
                            // A company pick filters by admin, reseller and company together, so
                            // all three stored ids must match before a company's sub-users and
                            // drivers are listed.
                            selectedCompanyId = checkId
                            setSelectedValue(checkId, binding.rdTvCompany)
                            alCompanySubUser.clear()
                            alDriver.clear()
                            binding.rdTvCompanySubUser.setValueText("")
                            binding.rdTvDriverNew.setValueText("")
                            binding.rdTvCompanySubUser.valueTextView?.setHint(getString(R.string.select))
                            binding.rdTvDriverNew.valueTextView?.setHint(getString(R.string.select))
                            for (parentIndex in alAddAnnouncement.indices) {
                                if (selectedAdminId.hasId(alAddAnnouncement[parentIndex].adminId.toString())) {
                                    alAddAnnouncement[parentIndex].reseller.forEach { reseller ->
                                        if (selectedResellerId.hasId(reseller.id.toString())) {
                                            reseller.company.forEach { company ->
                                                if (selectedCompanyId.hasId(company.id.toString())) {
                                                    company.subUser.forEach {
                                                        alCompanySubUser.add(
                                                            SpinnerItem(
                                                                it.id.toString(),
                                                                it.name
                                                            )
                                                        )
                                                    }
                                                    company.driver.forEach {
                                                        alDriver.add(
                                                            SpinnerItem(
                                                                it.id.toString(),
                                                                it.name
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (alCompany.size <= 0 || alCompanySubUser.size <= 0) {
                                binding.rdTvCompanySubUser.setValueText(getString(R.string.no_data_available))
                            }
                            if (alCompany.size <= 0 || alDriver.size <= 0) {
                                binding.rdTvDriverNew.setValueText(getString(R.string.no_data_available))
                            }
                        }

                        "adminSubuser" -> {
                            selectedAdminSubUserId = checkId
                            setSelectedValue(checkId, binding.rdTvAdminSubUser)
                        }
                    }
                    hideLoading()
                } else {
                    makeToast(getString(R.string.please_select_item))
                }
                "onApplyClick: a= ${selectedAdminId}as= ${selectedAdminSubUserId}r= ${selectedResellerId}rs= ${selectedResellerSubUserId}c= ${selectedCompanyId}cs= $selectedCompanySubUserId"
            }
        })
        // Every hierarchy row writes its role into the global Constants.defaultRole before opening
        // the shared dialog, passing its own list and stored id as the preselection. A new row
        // must do both and add a matching branch to the callback above.
        binding.rdTvAdmin.setOnValueTextViewClick {
            Constants.defaultRole = "admin"
            onShowConfirmation(
                getString(R.string.admin),
                alAdmin,
                selectedAdminId
            )
        }
        binding.rdTvAdminSubUser.setOnValueTextViewClick {
            Constants.defaultRole = "adminSubuser"
            onShowConfirmation(
                getString(R.string.admin_sub_user),
                alAdminSubUser, selectedAdminSubUserId
            )
        }
        binding.rdTvReseller.setOnValueTextViewClick {
            Constants.defaultRole = "reseller"
            onShowConfirmation(
                getString(R.string.reseller),
                alReseller,
                selectedResellerId
            )

        }
        binding.rdTvResellerSubUser.setOnValueTextViewClick {
            Constants.defaultRole = "resellerSubuser"
            onShowConfirmation(getString(R.string.reseller_sub_user), alResellerSubUser, selectedResellerSubUserId)
        }
        binding.rdTvCompany.setOnValueTextViewClick {
            Constants.defaultRole = "company"
            onShowConfirmation(
                getString(R.string.company),
                alCompany,
                selectedCompanyId
            )

        }
        binding.rdTvCompanySubUser.setOnValueTextViewClick {
            Constants.defaultRole = "companySubuser"
            onShowConfirmation(
                getString(R.string.company_sub_user),
                alCompanySubUser,
                selectedCompanySubUserId
            )
        }
        binding.rdTvDriverNew.setOnValueTextViewClick {
            Constants.defaultRole = "driver"
            onShowConfirmation(
                getString(R.string.driver),
                alDriver,
                selectedDriverId
            )
        }
        // checkId carries the weekly picks, which are stored in days for saving and for
        // areSelectedDaysInRange.
        weekDaysDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSelectDays.setValueText(weekDaysDialog.getSelectedSummary())
                days = checkId
            }
        })
        weekDaysDialog.setDialogTitle(getString(R.string.days))
        monthDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSelectDays.setValueText(monthDialog.getSelectedText())
                days = checkId
            }
        })
        monthDialog.setDialogTitle(getString(R.string.days))
        // Only weekly and monthly schedules open a dialog; for other types the tap does nothing.
        binding.rdTvSelectDays.setOnValueTextViewClick {
            when (scheduleType) {
                "3" -> {
                    weekDaysDialog.show()
                }

                "4" -> {
                    monthDialog.setItems(getDaysOfMonth(), days)
                    monthDialog.show()
                }
            }
        }
        // The file name is built from IMAGE_SOURCE_TAG, and the chosen file comes back through
        // onFileReady.
        binding.rdTvAttachment.setOnValueTextViewClick {
            showCaptureSourceDialog(Utility.createFileName(IMAGE_SOURCE_TAG))
        }
        // Both pickers choose a single date with no time, and both report to this activity's
        // onDateRangeSelected.
        startDatePicker.setSingleDateMode(true)
        startDatePicker.displayHours(false)
        startDatePicker.displayMinutes(false)
        startDatePicker.title(getString(R.string.start_date))
        startDatePicker.setClickIntegration(this, 31)
        // The earliest selectable date is today's midnight. startCalendar moves later, but this
        // minimum is set only here.
        startDatePicker.minDateRange(startCalendar.time)
        binding.rdTvStartDate.setOnValueTextViewClick {
            isScheduled = true
            // Each open starts the picker on the current start date.
            startDatePicker.setDateRange(startCalendar, startCalendar)
            startDatePicker.display()
        }

        endDatePicker.setSingleDateMode(true)
        endDatePicker.displayHours(false)
        endDatePicker.displayMinutes(false)
        endDatePicker.title(getString(R.string.end_date))
        // The end picker's minimum starts at today and is raised to the chosen start in
        // onDateRangeSelected.
        endDatePicker.minDateRange(startCalendar.time)
        endDatePicker.setClickIntegration(this, 31)
        binding.rdTvEndDate.setOnValueTextViewClick {
            // In edit mode, the end picker keeps the stored end date that bindAnnouncementItem
            // gave it.
            if (!isEditMode) endDatePicker.setDateRange(startCalendar, startCalendar)
            isScheduled = false
            endDatePicker.display()
        }

        // Success ends the screen with RESULT_OK; an error keeps the form open so the user can try
        // again.
        mAnnouncementViewModel.saveResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }

                else -> {}
            }
        }

        // Edit mode requires the announcementData extra to be an AnnouncementOverViewItem; without
        // it, the !! below throws. Android 13 and later use the typed getSerializableExtra, and
        // older versions use the deprecated untyped call with a safe cast.
        intent?.let {
            isEditMode = it.getBooleanExtra("isEditMode", false)
            if (isEditMode) {
                val announcement =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra(
                            "announcementData",
                            AnnouncementOverViewItem::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra("announcementData") as? AnnouncementOverViewItem
                    }
                bindAnnouncementItem(announcement!!)
            }
        }
        // Registers the OTP observers after the rest of the setup and before the menu can request
        // an OTP.
        handleObserverForOTP()
    }

    // Sent as branch_id with every user lookup.
    private var branchId: String = ""
    private var announcementForItems: ArrayList<SpinnerItem> = arrayListOf()
    private var alCompany:ArrayList<SpinnerItem> = arrayListOf()
    private var emailContactList:ArrayList<SpinnerItem> = arrayListOf()
    // The outcome arrives through authenticateOtpData, whose success dismisses the sheet and
    // saves.
    private fun authenticateOtp(receiveOtp: String) {
        if (isInternetAvailable()) {
            mAnnouncementViewModel.authenticateOtp(receiveOtp)
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    // Inclusive at both ends, comparing epoch milliseconds against the start and end calendars.
    private fun isDayInRange(selectDay: Long): Boolean {
        return selectDay <= endCalendar.time.time && selectDay >= startCalendar.time.time
    }

    // Checks that every selected week day occurs between the start and end date.
    private fun areSelectedDaysInRange(): Boolean {
        // Copies are walked so that startCalendar and endCalendar stay unchanged.
        val startCal = Calendar.getInstance().apply { timeInMillis = startCalendar.timeInMillis }
        val endCal = Calendar.getInstance().apply { timeInMillis = endCalendar.timeInMillis }

        val daysInRange = HashSet<Int>()

        // Collects the weekday of every day from the start up to the end, so seven or more days
        // contain every weekday. Example: a three-day range starting on a Monday collects 2, 3 and
        // 4, so days "2,4" passes and "1,2" fails.
        while (startCal.before(endCal)) {
            daysInRange.add(startCal.get(Calendar.DAY_OF_WEEK))
            startCal.add(Calendar.DAY_OF_MONTH, 1)
        }
        // The end day is added separately because the loop stops once the copy is no longer before
        // it; this also covers a start equal to the end.
        daysInRange.add(endCal.get(Calendar.DAY_OF_WEEK))

        // Values are Calendar.DAY_OF_WEEK numbers (1 = Sunday … 7 = Saturday), the same ids
        // getWeekDays offers. Blank entries are skipped, and no selected day fails the check.
        val selectedDays = days.split(",").filter { it.isNotBlank() }.map { it.trim().toInt() }.toHashSet()

        // An empty selection returns false, so a weekly schedule with no days fails validation. A
        // non-numeric id in days makes toInt throw before this line.
        return selectedDays.isNotEmpty() && selectedDays.all { it in daysInRange }
    }

    // Used both for the first OTP request and for resends. Success reaches otpData, which opens
    // the sheet unless isDocumentPick is set.
    private fun resendOtp() {
        if (isInternetAvailable()) {
            mAnnouncementViewModel.generateOtpForAnnouncement()
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    // The result arrives through dropDownData and handleAddAnnouncementResult, which also hides
    // the loading indicator.
    private fun reloadDropdownData() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.loadDropDownData()
        } else
            showNoInternetDialog()

    }

    // The result arrives through announcementForData and handleAnnouncementForResult.
    private fun fetchAnnouncementFor() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.loadAnnouncementFor()
        } else {
            showNoInternetDialog()
        }
    }

    // Millis of the selected day of month within this date's month and year.
    private fun Date.toSelectedDayMillis(): Long {
        return DateUtility.parseDateOnlyMillis(days + "-" + DateUtility.formatMillis("MM-yyyy", time))
    }

    private fun getDaysOfMonth(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        // Every day a month can have, 1 to 31, whatever the current month's length.
        val actualMaximum = Calendar.getInstance().getMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..actualMaximum) {
            // Ids equal their text, so days holds the plain day number.
            list.add(SpinnerItem(day.toString(), day.toString()))
        }
        return list
    }

    // These ids are the scheduleType values matched in the schedule callback, the days-row click,
    // bindAnnouncementItem and validateInputs; changing one means changing all of them.
    private fun getScheduleTypes(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem("0", getString(R.string.now)))
        list.add(SpinnerItem("1", getString(R.string.fixed_date)))
        list.add(SpinnerItem("2", getString(R.string.daily)))
        list.add(SpinnerItem("3", getString(R.string.weekly)))
        list.add(SpinnerItem("4", getString(R.string.monthly)))
        return list
    }

    // Calls apiService directly rather than through the view model, on the io scheduler, with
    // results delivered on the main thread. The dialog is cleared first so stale users do not stay
    // listed while the request runs.
    private fun loadAnnouncementUsers(announcementFor: String) {
        if (isInternetAvailable()) {
            contactSelectionDialog?.getAdapter()?.clearAll()
            showLoading()
            apiService.getAnnouncementUsers(
                BaseParameter.toJsonObject(
                    "announcement_for" to announcementFor,
                    "user_id" to helper.userId,
                    "user_structure_level" to helper.userLevel,
                    "project_id" to helper.selectedProjectId,
                    "branch_id" to branchId
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAnnouncementItem>>>(this) {
                    // Builds the dialog list with an "All" entry of id "0" first, then one entry
                    // per user. alContact is rebuilt from the users that lack a contact or an
                    // email.
                    override fun onSuccess(response: ApiResponse<ArrayList<AddAnnouncementItem>>) {
                        alContact.clear()
                        val dialogItems = ArrayList<SpinnerItem>()
                        val allItem = SpinnerItem()
                        allItem.spinnerId = "0"
                        allItem.spinnerText = "All"
                        dialogItems.add(allItem)
                        response.data?.forEach { announcementItem ->
                            val spinnerItem = SpinnerItem()
                            spinnerItem.spinnerId = announcementItem.id
                            spinnerItem.spinnerText = announcementItem.name
                            if (!announcementItem.isContact || !announcementItem.isEmail) {
                                alContact.add(SpinnerItem(announcementItem.id, announcementItem.name))
                            }
                            dialogItems.add(spinnerItem)
                        }
                        // The previous selection is passed back so picks survive a reload, then
                        // read back so selectedUserIds matches what the dialog kept.
                        contactSelectionDialog?.setItems(dialogItems, selectedUserIds)
                        selectedUserIds = contactSelectionDialog?.getSavedItems().toString()
                        contactSelectionDialog?.getSelectedSummary()?.let {
                            binding.rdTvSubAccount.setValueText(it)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    private fun getWeekDays(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem("1", getString(R.string.su)))
        list.add(SpinnerItem("2", getString(R.string.mo)))
        list.add(SpinnerItem("3", getString(R.string.tu)))
        list.add(SpinnerItem("4", getString(R.string.we)))
        list.add(SpinnerItem("5", getString(R.string.th)))
        list.add(SpinnerItem("6", getString(R.string.fr)))
        list.add(SpinnerItem("7", getString(R.string.sa)))
        return list
    }

    // otpData answers resendOtp, and authenticateOtpData answers authenticateOtp; both hide the
    // loading indicator first. A successful authentication dismisses the sheet and runs
    // saveAnnouncement, which validates again before sending.
    private fun handleObserverForOTP() {
        mAnnouncementViewModel.otpData.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Error -> result.showResultError(this)
                is Result.Success -> {
                    if (!isDocumentPick) {
                        showAuthDialog()
                    }
                }
                is Result.Progress -> {}
            }
        }

        mAnnouncementViewModel.authenticateOtpData.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Error -> {
                    result.showResultError(this)
                }

                is Result.Success -> {
                    otpBottomSheetDialog?.dismiss()
                    saveAnnouncement()
                }
                is Result.Progress -> {}
            }
        }
    }

    private fun View.hide() {
        visibility = View.GONE
    }

    // Resets the row completely, including its stored id, not only its text.
    private fun ReportDetailTextView.updateTextValue() = resetDetailView(this)

    private fun showValidationMessage(message: String) = showErrorMessage(message)

    private fun setSelectedId(checkId: String) {
        announcementFor = checkId
    }

    private fun applyAnnouncementFor(target: String) {
        announcementFor = target
    }

    /**
     * The admin > reseller > company hierarchy the receiver pickers are filled from.
     */
    private fun handleAddAnnouncementResult(data: Result<ArrayList<*>>) {
        // The list is cleared before the result is read, so an error leaves it empty. Each element
        // is cast to AddAnnouncementItemNew, and an element of any other type throws
        // ClassCastException.
        hideLoading()
        alAddAnnouncement.clear()
        when (data) {
            is Result.Success -> data.data.forEach { alAddAnnouncement.add(it as AddAnnouncementItemNew) }
            is Result.Error -> Toast.makeText(this, "" + data.message, Toast.LENGTH_LONG).show()
            is Result.Progress -> {}
        }
    }

    // Hides the row and clears its value. For the seven hierarchy rows it also sets the matching
    // id back to "-1" through its delegate; any other row only loses its value and visibility.
    private fun resetDetailView(view: ReportDetailTextView) {
        view.visibility = View.GONE
        view.setValueText("")
        view.valueTextView?.hint = getString(R.string.select_value)
        when (view) {
            binding.rdTvAdmin -> selectedAdminId = "-1"
            binding.rdTvAdminSubUser -> selectedAdminSubUserId = "-1"
            binding.rdTvReseller -> selectedResellerId = "-1"
            binding.rdTvResellerSubUser -> selectedResellerSubUserId = "-1"
            binding.rdTvCompany -> selectedCompanyId = "-1"
            binding.rdTvCompanySubUser -> selectedCompanySubUserId = "-1"
            binding.rdTvDriverNew -> selectedDriverId = "-1"
        }
    }

    // The radio button tag holds the priority index.
    private fun onPriorityChecked(group: RadioGroup, checkedId: Int) {
        // The tag is compared with Int values, so a tag of another type, such as a String, matches
        // no branch, and the early return leaves priority unchanged.
        priority = when (group.findViewById<ReportRadioButton>(checkedId).tag) {
            0 -> "high"
            1 -> "medium"
            2 -> "low"
            else -> return
        }
    }

    private fun handleAnnouncementTypeResult(data: Result<ArrayList<SpinnerItem>>) {
        // announcementTypeItems is cleared before the result is read, so an error leaves it empty.
        hideLoading()
        announcementTypeItems.clear()
        when (data) {
            is Result.Success -> announcementTypeItems.addAll(data.data)
            is Result.Error -> Toast.makeText(this, "" + data.message, Toast.LENGTH_LONG).show()
            is Result.Progress -> {}
        }
    }

    private fun handleAnnouncementForResult(data: Result<ArrayList<AnnouncementForItem>>) {
        // Ids are converted to strings for SpinnerItem, and a null name throws through !!. On an
        // error the message is shown, and the list stays empty because it was cleared first.
        hideLoading()
        announcementForItems.clear()
        if (data is Result.Success) {
            for (item in data.data) {
                announcementForItems.add(SpinnerItem(item.id.toString(), item.name!!))
            }
        } else if (data is Result.Error) {
            Toast.makeText(this, "" + data.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun onShowConfirmation(title: String, list: ArrayList<SpinnerItem>, id: String) {
        // The shared dialog is refilled each time, so it shows only the tapped row's list, with
        // that row's stored id preselected.
        addUserDataDialog.setDialogTitle(title)
        addUserDataDialog.setItems(list, id)
        addUserDataDialog.show()
    }

    // State Tracking
    private var loadState: Int = 0
    // Rebuilt by validateInputs from the checked channels and joined with commas on save.
    private var alAnnouncementVia: ArrayList<String> = arrayListOf()
    // Role names sent with each receiver; saveAnnouncement pairs each name with the matching id.
    private var adminRole: String = "Admin"
    private var adminSubRole: String = "Admin Subaccount"
    private var resellerRole: String = "Reseller"
    private var resellerSubRole: String = "Reseller Subaccount"
    private var companyRole: String = "Company"
    private var companySubRole: String = "Company Subaccount"
    private var driverRole: String = "Driver"

    // Builds receiverData from the stored ids, then validates again, and only then sends. It is
    // reached from the menu, from the missing-contact dialog and after OTP authentication, so this
    // second validation covers every path.
    private fun saveAnnouncement() {

        // Add a receiver for each role whose id was picked; which roles count depends on the user's level
        saveItems.receiverData.clear()
        // Which roles are sent depends on the user level. Level 1 may send all seven, level 2 all
        // but admin, level 3 from reseller sub-user down, level 4 company sub-user and driver, and
        // level 5 a set chosen by the reseller or company flags. Other levels send none. Example:
        // a level 3 user with companyId "7" and every other id "-1" sends one receiver, Company
        // with id "7".
        when (sessionHelper.userLevel){
            1 -> {
                if (adminId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(adminRole, adminId))
                }
                if (adminSubId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(adminSubRole, adminSubId))
                }
                if (resellerId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerRole, resellerId))
                }
                if (dayId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubRole, dayId))
                }
                if (companyId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companyRole, companyId))
                }

                if (selectedUserId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companySubRole, selectedUserId))
                }
                if (driverId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                }

            }
            2 -> {
                if (adminSubId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(adminSubRole, adminSubId))
                }
                if (resellerId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerRole, resellerId))
                }
                if (dayId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubRole, dayId))
                }
                if (companyId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companyRole, companyId))
                }
                if (selectedUserId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companySubRole, selectedUserId))
                }
                if (driverId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                }
            }

            3 -> {
                if (dayId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubRole, dayId))
                }

                if (companyId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companyRole, companyId))
                }

                if (selectedUserId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companySubRole, selectedUserId))
                }

                if (driverId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                }
            }
            4 -> {
                if (selectedUserId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companySubRole, selectedUserId))
                }

                if (driverId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                }
            }
            5 -> {
                // isReseller is checked before isCompanyUser, so a user with both flags gets the
                // reseller set; with neither flag, only a driver can be sent.
                if (sessionHelper.isReseller){
                    if (resellerId != "-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(resellerRole, resellerId))
                    }
                    if (dayId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(resellerSubRole, dayId))
                    }
                    if (companyId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(companyRole, companyId))
                    }
                    if (selectedUserId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(companySubRole, selectedUserId))
                    }
                    if (driverId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                    }
                }else if (sessionHelper.isCompanyUser){
                    if (companyId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(companyRole, companyId))
                    }
                    if (selectedUserId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(companySubRole, selectedUserId))
                    }
                    if (driverId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                    }
                }else{
                    if (driverId!="-1") {
                        saveItems.receiverData.add(AnnouncementReceiver(driverRole, driverId))
                    }
                }
            }
        }

        // On failure, showErrorToast is shown and nothing is sent; saveItems keeps the receivers
        // just built.
        if (validateInputs()){

            saveItems.mode = loadState
            saveItems.userLevelId = sessionHelper.userLevel
            saveItems.priority = priority
            // Example: with sms and notification checked, this gives "sms,notification".
            saveItems.announcementVia = TextUtils.join(",", alAnnouncementVia)
            saveItems.subject = binding.secondText.getValueText().toString()
            saveItems.summary = binding.thirdText.getValueText().toString()
            saveItems.message = binding.firstText.getValueText().toString()

            // toInt throws if scheduleType is not numeric; the ids from getScheduleTypes all are.
            saveItems.schedule = scheduleType.toInt()
            saveItems.days = days
            saveItems.announcementFor = announcementFor
            mAnnouncementViewModel.saveAnnouncement(this, saveItems)
            // The saveResult observer hides the loading indicator.
            showLoading()
        }else{
            showErrorToast()
        }

    }

    // The OTP last completed in the sheet; the verify button sends it.
    private var otpText = ""
    // Data Storage
    private var alAddAnnouncement = ArrayList<AddAnnouncementItemNew>()

    // Prepares edit mode. The target, recipient, priority, channel, text and attachment rows are
    // hidden. The schedule type is shown read-only, while its days row and its date rows stay
    // visible. loadState 1 is later sent as the mode, and the stored announcement id and dates go
    // into saveItems.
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
        ).forEach { it.hide() }
        binding.rdTvSchedule.applyReadOnlyMode(true)
        // Basic title/detail
        binding.rdEtMessage.setValueText("")
        binding.rdEtSubject.setValueText("")
        binding.rdEtSummary.setValueText("")

        loadState = 1

        saveItems.announcementId = item.announcementId

        // Schedule
        scheduleType = item.scheduleType.toString()
        days = item.days
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate

        scheduleDialog.setItems(getScheduleTypes(), scheduleType)
        binding.rdTvSchedule.setValueText(scheduleDialog.getSelectedText())

        // Only weekly and monthly schedules show the days row. The dialogs are primed with the
        // stored days so the row and a later tap agree.
        if (scheduleType == "3") {
            binding.detailLabel12.visibility = View.VISIBLE
            weekDaysDialog.setItems(getWeekDays(), days)
            weekDaysDialog.getAdapter()?.setCheckedIdsAndAll(days)
            binding.detailLabel12.setValueText(weekDaysDialog.getSelectedSummary())
            binding.detailLabel12.setLabelText(getString(R.string.day_of_week))
        } else if (scheduleType == "4") {
            binding.detailLabel12.visibility = View.VISIBLE
            monthDialog.setItems(getDaysOfMonth(), days)
            binding.detailLabel12.setValueText(monthDialog.getSelectedText())
            binding.detailLabel12.setLabelText(getString(R.string.day_of_month))
        }

        // Stored dates are cut to the start of their day before they are shown and set on the
        // pickers.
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
        // The end of today: a stored date at or before this moment, today's included, makes its
        // row read-only below.
        val currentCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        startCalendar.timeInMillis = startCal.timeInMillis
        endCalendar.timeInMillis = endCal.timeInMillis

        // Each picker opens on its stored date.
        startDatePicker.setDateRange(startCalendar, startCalendar)
        endDatePicker.setDateRange(endCalendar, endCalendar)

        binding.rdTvStartDate.visibility = View.VISIBLE
        // A fixed-date schedule shows a single Date row and hides the end row.
        if (scheduleType != "1") {
            binding.rdTvEndDate.visibility = View.VISIBLE
            binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
        } else {
            binding.rdTvStartDate.setLabelText(getString(R.string.date))
            binding.rdTvEndDate.visibility = View.GONE
        }

        // Example: a stored start later today is locked, while a start tomorrow stays editable.
        binding.rdTvStartDate.applyReadOnlyMode(currentCal.timeInMillis > item.startDate)
        binding.rdTvEndDate.applyReadOnlyMode(currentCal.timeInMillis > item.endDate)

        // Format and display dates
        binding.rdTvStartDate.setValueText(DateUtility.formatDate(
            sessionHelper.getUserDateFormat(),
            startCal.time
        ))
        binding.rdTvEndDate.setValueText(DateUtility.formatDate(
            sessionHelper.getUserDateFormat(),
            endCal.time
        ))
    }

    // Fills the priority group from the priority array and checks position 2. It then sets the
    // channel checkboxes, the sub-level label, the contact dialog title and the user lookup for
    // the session's level. Level 1 uses the admin channel array and loads "admin", while levels 2
    // to 4 load "subaccount". Any other level gets only the channel checkboxes, and its target row
    // is not made visible.
    private fun setupAnnouncementLevels() {
        binding.rdRbPriority.setValueRadioButtons(ArrayList(listOf(*resources.getStringArray(R.array.priority))))
        binding.rdRbPriority.setRadioButtonChecked(2, true)

        when (sessionHelper.getUserLevel()) {
            1 -> {
                binding.rdTvAnnouncementFor.visibility = View.VISIBLE
                binding.rdTvSubLevel.setLabelText(getString(R.string.admin))

                binding.rdChkVia.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_admin))))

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
        binding.rdTvSubLevel.setLabelText(label)
        binding.rdTvSubLevel.setLabelTooltipText(tooltipLabel)
    }

    // The empty case shows the select_users hint. Otherwise the summary comes from
    // addUserDataDialog, so this fits only rows picked through that dialog.
    private fun setSelectedValue(checkId: String, detailLabel: ReportDetailTextView) {
        when (checkId) {
            "" -> {
                detailLabel.setValueText("")
                detailLabel.valueTextView?.hint = getString(R.string.select_users)
            }

            else -> {
                detailLabel.setValueText(addUserDataDialog.getSelectedSummary())
            }
        }
    }

    // Builds a new sheet each time it is shown; inside, binding is the sheet's own layout and
    // shadows the activity's binding. The sheet cannot be dragged away, and the verify button
    // stays disabled until the OTP view reports a complete code. The resend timer starts at once.
    private fun showAuthDialog() {
        val binding = BottomSheetAnnouncementOtpBinding.inflate(layoutInflater)

        otpBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        otpBottomSheetDialog?.setContentView(binding.root)
        otpBottomSheetDialog?.behavior?.isDraggable = false

        startResendTimer(binding)
        binding.otpView.setOnClickListener { binding.otpView.requestFocus() }
        binding.secondButton.isEnabled = false
        binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_disabled))

        // The click listener is set again on each completion, and the blank check guards against a
        // completion with a null code.
        binding.otpView.setOtpCompletionListener { otp ->
            otpText = otp ?: ""
            binding.secondButton.isEnabled = true
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_enabled))
            binding.secondButton.setOnClickListener {
                if (otpText.trim().equals("", ignoreCase = true)) {
                    showMessage(getString(R.string.enter_otp))
                } else {
                    authenticateOtp(otpText)
                }
            }
        }

        // Closing stops the timer and drops the sheet. It also resets isDocumentPick, so the next
        // OTP success opens a new sheet.
        binding.imageView.setOnClickListener {
            isDocumentPick = false
            countDownTimer?.cancel()
            countDownTimer = null
            otpBottomSheetDialog?.dismiss()
            otpBottomSheetDialog = null
        }

        // AddAnnouncementActivityAuthWatcher receives the sheet's binding and this activity.
        binding.otpView.addTextChangedListener(
            AddAnnouncementActivityAuthWatcher(
                binding, this@AddAnnouncementActivity
            )
        )

        // Resend sets isDocumentPick first, so the coming otpData success keeps this sheet instead
        // of opening a second one. The verify button is disabled and the entry cleared until a new
        // code is completed.
        binding.firstLabel.setOnClickListener {
            isDocumentPick = true
            binding.secondButton.isEnabled = false
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_disabled))
            resendOtp()
            binding.otpView.text?.clear()
            startResendTimer(binding)
        }

        otpBottomSheetDialog?.show()
    }

    private var itemList = arrayListOf<String>()
    // fromCal and toCal are the start and end calendars under the names the monthly check uses.
    private val fromCal: Calendar get() = startCalendar
    private val toCal: Calendar get() = endCalendar

    // Lists alMissingContact in a dialog that cannot be cancelled by tapping outside. Cancel only
    // closes it. Proceed continues the save the same way the menu does: through the OTP flow when
    // the session requires it, otherwise by saving directly.
    private fun showMissingContactDialog() {
        val dialogBuilder = CustomAlertDialogBuilder(this@AddAnnouncementActivity, R.style.AlertDialogTheme)
        val dialogBinding = LayMissingContactListBinding.inflate(layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setTitle(getString(R.string.missing_contact_details))
        dialogBuilder.setCancelable(false)
        val adapter = MissingContactDetailAdapter()
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerView.adapter = adapter
        adapter.setItems(alMissingContact)
        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog?.dismiss() }
        dialogBuilder.setPositiveButton(getString(R.string.proceed)) { _, _ ->
            if (mAnnouncementViewModel.sessionHelper.isVerifyAnnouncementOtp()) {
                resendOtp()
            } else {
                saveAnnouncement()
            }
        }

        val missingContactDialog = dialogBuilder.create()
        missingContactDialog.show()
    }

    private fun startResendTimer(binding: BottomSheetAnnouncementOtpBinding) {
        // 30 second countdown before the OTP can be requested again
        countDownTimer?.cancel()
        // Each tick shows the whole seconds left; for example, 29500 ms shows as "29". When the
        // countdown finishes, the label reverts to the resend text and is enabled, and the timer
        // reference is cleared.
        countDownTimer = 30000.createCountDownTimer({ millisUntilFinished ->
            binding.firstLabel.text = (millisUntilFinished / 1000).toString()
        }) {
            isTimerRunning = false
            binding.firstLabel.text = getString(R.string.resend_otp)
            binding.firstLabel.isEnabled = true
            countDownTimer = null
        }.start()
    }

    /**
     * isInputValid holds the validation result here. It starts true and any failed check clears it.
     * The checks do not stop at the first failure, so every empty field is highlighted and
     * reported in one pass.
     */
    private fun validateInputs(): Boolean {
        // In edit mode only the schedule checks below run, so the result depends on the dates
        // alone.
        isInputValid = true
        if (!isEditMode) {
            if (binding.firstText.getValueText().isNullOrEmpty()) {
                isInputValid = false
                binding.firstText.getValueEditText()?.hint = resources.getString(R.string.please_enter_first_text)
                binding.firstText.getValueEditText()?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showErrorMessage(resources.getString(R.string.please_enter_first_text))
            }
            if (binding.secondText.getValueText().isNullOrEmpty()) {
                isInputValid = false
                binding.secondText.getValueEditText()?.hint = resources.getString(R.string.please_enter_second_text)
                binding.secondText.getValueEditText()?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showErrorMessage(resources.getString(R.string.please_enter_second_text))
            }
            if (binding.thirdText.getValueText().isNullOrEmpty()) {
                isInputValid = false
                binding.thirdText.getValueEditText()?.hint = resources.getString(R.string.please_enter_third_text)
                binding.thirdText.getValueEditText()?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showErrorMessage(resources.getString(R.string.please_enter_third_text))
            }
            // detailLabel3 is the target row, and an empty target fails with its own message.
            if (binding.detailLabel3.getValueText().isNullOrEmpty()) {
                isInputValid = false
                binding.detailLabel3.valueTextView?.hint = getString(R.string.select)
                binding.detailLabel3.valueTextView?.setHintTextColor(
                    Color.parseColor(
                        "#b3922523"
                    )
                )
                showValidationMessage(getString(R.string.please_select_announcement_for))
            }
            // Each target requires its own row: "0" and "6" the company sub-user, "1" the admin,
            // "2" the admin sub-user, "3" the reseller, "4" the reseller sub-user, "5" the company
            // and "7" the driver. Only that one row is checked, not its parents.
            when (announcementFor) {
                "0" -> {
                    if (binding.detailLabel6.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel6.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel6.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_company_sub_user))
                    }
                }

                "1" -> {
                    if (binding.detailLabel1.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel1.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel1.valueTextView?.setHintTextColor(Color.parseColor("#b3922523"))
                        showValidationMessage(getString(R.string.select_admin))
                    }
                }

                "2" -> {
                    if (binding.detailLabel2.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel2.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel2.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_admin_sub_user))
                    }
                }

                "3" -> {
                    if (binding.detailLabel9.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel9.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel9.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_reseller))
                    }
                }

                "4" -> {
                    if (binding.detailLabel10.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel10.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel10.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_reseller_sub_user))
                    }
                }

                "5" -> {
                    if (binding.detailLabel5.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel5.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel5.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_company))
                    }
                }

                "6" -> {
                    if (binding.detailLabel6.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel6.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel6.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.select_company_sub_user))
                    }
                }

                "7" -> {
                    if (binding.detailLabel7.getValueText().isNullOrEmpty()) {
                        isInputValid = false
                        binding.detailLabel7.valueTextView?.hint = getString(R.string.select)
                        binding.detailLabel7.valueTextView?.setHintTextColor(
                            Color.parseColor(
                                "#b3922523"
                            )
                        )
                        showValidationMessage(getString(R.string.please_select_driver))
                    }
                }
            }

            // The available delivery channels depend on the user type
            this.alAnnouncementVia.clear()
            if (sessionHelper.userLevel == 1) {
                if (binding.checkBox.isItemChecked(0)) if (!this.alAnnouncementVia.contains("email")) this.alAnnouncementVia.add(
                    "email"
                )
                if (binding.checkBox.isItemChecked(1)) if (!this.alAnnouncementVia.contains("notification")) this.alAnnouncementVia.add(
                    "notification"
                )
            } else {
                if (binding.checkBox.isItemChecked(0)) if (!this.alAnnouncementVia.contains("sms")) this.alAnnouncementVia.add(
                    "sms"
                )
                if (!isAllSelected) {
                    if (binding.checkBox.isItemChecked(1)) if (!this.alAnnouncementVia.contains("email")) this.alAnnouncementVia.add(
                        "email"
                    )
                    if (binding.checkBox.isItemChecked(2)) if (!this.alAnnouncementVia.contains("notification")) this.alAnnouncementVia.add(
                        "notification"
                    )
                }
            }

            // Leaving every channel unchecked fails validation.
            if (this.alAnnouncementVia.size == 0) {
                isInputValid = false
                showErrorMessage(getString(R.string.please_select_announcement_via))
            }
        }

        // The schedule checks run in both create and edit mode. Now ("0") needs nothing, a fixed
        // date needs the start row, and daily, weekly and monthly need both rows. Weekly also
        // needs every picked weekday to fall within the range.
        when (scheduleType) {
            "1" -> {
                if (binding.detailLabel13.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isInputValid = false
                }
            }

            "2" -> {
                if (binding.detailLabel13.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isInputValid = false
                }
                if (binding.detailLabel8.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_end))
                    isInputValid = false
                }
            }

            "3" -> {
                if (binding.detailLabel13.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isInputValid = false
                }
                if (binding.detailLabel8.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_end))
                    isInputValid = false
                }
                if (!areSelectedDaysInRange()) {
                    showErrorMessage(getString(R.string.select_days_in_range))
                    isInputValid = false
                }
            }

            "4" -> {
                if (binding.detailLabel13.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_start))
                    isInputValid = false
                }
                if (binding.detailLabel8.getValueText().isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.please_select_schedule_end))
                    isInputValid = false
                }
                // Monthly passes if the chosen day, placed in either the start's month or the
                // end's month, falls in range. Example: a start on the 10th and an end on the 25th
                // of one month pass with days "15" and fail with days "5".
                if (!this.isDayInRange(fromCal.time.toSelectedDayMillis()) && !this.isDayInRange(
                        toCal.time.toSelectedDayMillis()
                    )
                ) {
                    showErrorMessage(getString(R.string.select_days_in_range))
                    isInputValid = false
                }
            }
        }

        return isInputValid
    }

    // Alias of startCalendar, so writes through it move the start date.
    private val calendar: Calendar get() = startCalendar
    // Only calFrom is read, because both pickers are in single-date mode, and isScheduled picks
    // which side is set. On a fixed-date schedule, a start pick also sets the end date to the same
    // moment. Each start pick raises the end picker's minimum to the new start.
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        if (isScheduled) {
            calendar.time = calFrom.time
            binding.tvStartDate.setValueText(
                DateUtility.formatDate(
                    helper.getUserDateFormat(),
                    calendar.time
                )
            )
            if (scheduleType == "1") {
                saveItems.endDate = calendar.timeInMillis
            }
            saveItems.startDate = calendar.timeInMillis
            endDatePicker.minDateRange(calendar.time)
            startDatePicker.bottomSheet()
        } else {
            // An end pick changes only endCalendar, the end row and saveItems.endDate.
            endCalendar.time = calFrom.time
            binding.tvEndDate.setValueText(
                DateUtility.formatDate(
                    helper.getUserDateFormat(),
                    endCalendar.time
                )
            )
            saveItems.endDate = endCalendar.timeInMillis
            endDatePicker.bottomSheet()
        }
    }

    // Nothing needs doing when a picker closes.
    override fun onDialogClosed() {

    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2907")
    }
    // A cancelled pick leaves the attachment row and the stored path unchanged.
    override fun onPickerCancelled() {}

    // Only non-document files are taken: the path goes into saveItems and the row shows the file
    // name. Documents are ignored.
    override fun onFileReady(file: File, isDocument: Boolean) {
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.tvAttachment.setValueText(file.name)
        }
    }

    // Used by the weekly and monthly schedules; tvScheduleTitle is the days row.
    fun showDateFields() {
        binding.tvScheduleTitle.visibility = View.VISIBLE
        binding.tvStartDate.visibility = View.VISIBLE
        binding.tvEndDate.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    // Cancelling stops the timer callbacks from touching the sheet's views after the activity
    // ends.
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    // Validation runs only for the save item, because && short-circuits. A valid save first shows
    // the missing contacts if there are any, else requests an OTP when the session requires one,
    // else saves at once. Every item, the save item included, then goes to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save && validateInputs()) {
            if (alMissingContact.size > 0) {
                showMissingContactDialog()
            } else if (mAnnouncementViewModel.sessionHelper.isVerifyAnnouncementOtp()) {
                resendOtp()
            } else {
                saveAnnouncement()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
