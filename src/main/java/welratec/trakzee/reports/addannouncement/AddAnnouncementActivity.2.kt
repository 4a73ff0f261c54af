package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

private const val IMAGE_SOURCE_TAG = "Announcement"
/**
 * Screen for creating or editing an announcement. Recipients are picked down an admin, reseller,
 * company hierarchy, with a schedule, a priority and an attachment. This activity is the date-time
 * callback for both the start and the end picker.
 */
class AddAnnouncementActivity : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private var isEditMode: Boolean = false
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var saveItems: SaveAnnouncementItem
    /**
     * Shared by general and driver contacts. isDriverContact selects where its result is stored.
     */
    private var contactSelectionDialog: MultiSelectionDialog? = null
    private lateinit var priorityList: ArrayList<SpinnerItem>
    /**
     * Holds "low", "mid" or "high".
     */
    private var priority: String? = null
    private lateinit var alContact: ArrayList<SpinnerItem>
    private var isDriverContact: Boolean = false
    private lateinit var alMissingContact: ArrayList<String>
    private lateinit var bottomSheetDialog2: BottomSheetDialog
    private lateinit var scheduleDialog: SingleSelectionDialog
    /**
     * One of "0" to "4", matching the ids handled by the schedule dialog.
     */
    private var scheduleType: String = "0"
    private lateinit var announcementForDialog: SingleSelectionDialog
    private var announcementForItems2: ArrayList<SpinnerItem> = arrayListOf()
    private var announcementForSelection: ArrayList<SpinnerItem> = arrayListOf()
    private var selectedUserType = "Admin Subaccount"
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private var countDownTimer: CountDownTimer? = null

    private fun initViews() {
        enableBackButton()
        setToolbarTitle(getString(R.string.announcement_detail))
        binding.rdTvAnnouncementFor.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvAdmin.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvAdminSubUser.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvReseller.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvResellerSubUser.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvCompany.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvCompanySubUser.valueTextView?.setHint(getString(R.string.select))
        binding.rdTvDriverNew.valueTextView?.setHint(getString(R.string.select))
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
        saveItems = SaveAnnouncementItem()
        // The save payload is seeded with the session's user and project ids before any field is
        // edited.
        saveItems.userId = sessionHelper.userId
        saveItems.projectId = sessionHelper.projectId
        // Each observer is attached just before the request whose result it handles is fired.
        mAnnouncementViewModel.announcementForData.observe(this) {
            handleAnnouncementForResult(it)
        }
        callAnnouncementForApi()
        mAnnouncementViewModel.dropDownData.observe(this) {
            handleAddAnnouncementResult(it)
        }
        callAddAnnouncementApi()
        // Both calendars start at midnight of the current day. Hour, minute and second are zeroed,
        // while milliseconds keep their current value.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        endCalendar.set(Calendar.HOUR_OF_DAY, 0)
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.set(Calendar.SECOND, 0)
        contactSelectionDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        contactSelectionDialog?.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (isDriverContact) {
                    // isDriverContact decides whether the picked ids go to the driver or the
                    // general contact field. The driver announcement target is applied only when
                    // at least one driver contact is selected.
                    selectedDriverContactIds = contactSelectionDialog?.savedItems.toString()
                    if (!selectedDriverContactIds.equals("", true)) {
                        applyAnnouncementFor("driver")
                    }
                } else {
                    selectedContactIds = contactSelectionDialog?.savedItems.toString()
                    // alMissingContact is rebuilt from scratch on every selection, holding the
                    // names of the contacts whose id appears in the selected ids.
                    alMissingContact.clear()
                    alContact.forEach {
                        if (selectedContactIds.contains(it.spinnerId))
                            alMissingContact.add(it.spinnerText)
                    }
                }
                binding.rdTvSubAccount.setValueText(checkName)
            }
        })
        binding.rdTvSubAccount.setOnValueTextViewClick {
            contactSelectionDialog?.show()
        }
        if (!isEditMode) {
            setupAnnouncementLevels()
        }
        // Default used until a radio button is changed. Any unknown checked id also falls back to
        // "low".
        priority = "low"
        binding.rdPriority.setOnValueCheckChangeListener { group, checkedId ->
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
                    priority = "low"
                }
            }
        }
        scheduleDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        scheduleDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSchedule.setValueText(scheduleDialog.selectedText)
                // Schedule ids: "0" hides all date fields, "1" shows a single date, and "2" shows
                // a start and an end date. "3" picks weekdays and "4" picks a day of the month,
                // both with the date fields shown.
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
                        // The weekday list is rebuilt each time "3" is chosen, and days keeps the
                        // earlier checks. The summary is read only after the checks are applied,
                        // so it matches them.
                        weekDaysDialog.setItems(weekDayItems, days)
                        weekDaysDialog.adapter?.setCheckedIdsAndAll(days)

                        binding.rdTvSelectDays.setValueText(weekDaysDialog.selectedSummary)
                        binding.rdTvSelectDays.setLabelText(getString(R.string.day_of_week))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }

                    "4" -> {
                        showDateFields()
                        monthDialog.setItems(dayOfMonthItems, days)
                        binding.rdTvSelectDays.setValueText(monthDialog.selectedText)
                        binding.rdTvSelectDays.setLabelText(getString(R.string.day_of_month))
                        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
                    }
                }
                // Stored after the branch. The select-days row reads scheduleType to decide which
                // of the two day dialogs to open.
                scheduleType = checkId
            }
        })
        scheduleDialog.setDialogTitle(getString(R.string.schedule))
        // Preselects the entry whose id equals scheduleType, which is "0" when the screen opens.
        scheduleDialog.setItems(createRepeatTypeItems(), scheduleType)
        binding.rdTvSchedule.setValueText(scheduleDialog.selectedText)
        binding.rdTvSchedule.setOnValueTextViewClick {
            scheduleDialog.show()
        }
        announcementForDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvAnnouncementFor.setValueText(announcementForDialog.selectedText)
                setSelectedId(checkId)

                // Ids "0" to "7" decide which recipient rows become visible. Only "7" shows the
                // driver row, and "0" leaves it unchanged.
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
                // alAdmin is rebuilt from the fetched hierarchy on every target change, so it
                // always mirrors alAddAnnouncement.
                alAdmin.clear()
                alAddAnnouncement.forEach {
                    alAdmin.add(SpinnerItem(it.adminId.toString(), it.adminName))
                }
                // Pre-fills the lists one level below the session's user type (4, 3 or 2). Any
                // other type leaves them untouched.
                when (sessionHelper.userType) {
                    4 -> {
                        binding.rdTvAdmin.updateTextValue()
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvReseller.updateTextValue()
                        binding.rdTvResellerSubUser.updateTextValue()
                        binding.rdTvCompany.updateTextValue()
                        alCompanySubUser.clear()
                        alDriver.clear()
                        // selectedAdminId, selectedResellerId and selectedCompanyId are
                        // overwritten on every pass. Each contains check below therefore compares
                        // an id string with itself and always passes. The result is that every
                        // company sub-user and driver under every admin is collected, and the
                        // three ids end up holding the last entries visited.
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

                    3 -> {
                        binding.rdTvAdmin.updateTextValue()
                        binding.rdTvAdminSubUser.updateTextValue()
                        binding.rdTvReseller.updateTextValue()
                        alResellerSubUser.clear()
                        alCompany.clear()
                        // selectedAdminId and selectedResellerId are overwritten on every pass, so
                        // the lists below gather the sub-users and companies of all resellers.
                        // Both ids end up holding the last entries visited.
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

                    2 -> {
                        binding.rdTvAdmin.updateTextValue()
                        alReseller.clear()
                        alAdminSubUser.clear()
                        // Collects every reseller and admin sub-user across all admins.
                        // selectedAdminId ends up as the last admin in alAddAnnouncement.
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
        binding.rdTvAnnouncementFor.setValueText(announcementForDialog.selectedText)
        binding.rdTvAnnouncementFor.setOnValueTextViewClick {
            val size = alAnnouncementFor.size
            "init: size".plus(size)
            // Items are set on every open, not once at startup. This way the list returned by the
            // announcement-for request, and the current announcementForId, are used even if they
            // arrive after initViews.
            announcementForDialog.setItems(alAnnouncementFor, announcementForId)
            announcementForDialog.show()
        }
        addUserDataDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // An empty selection changes no state and only shows a toast.
                if (checkId != "") {
                    // Paired with hideLoading after the switch. Every role branch must fall
                    // through to it, or the loader stays on screen.
                    showLoading()
                    // Every role row opens the same addUserDataDialog. Its click handler sets
                    // Constants.defaultRole just before calling onShowConfirmation, and this
                    // switch reads that value to decide which row and which selected id the picked
                    // value belongs to. A new row must set defaultRole the same way, or its pick
                    // lands in whatever role was clicked last.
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
                            // Changing the reseller clears both reseller-dependent lists and their
                            // texts before refilling them. Otherwise entries from the previous
                            // reseller would remain selectable.
                            selectedResellerId = checkId
                            setSelectedValue(checkId, binding.rdTvReseller)
                            alResellerSubUser.clear()
                            alCompany.clear()
                            binding.rdTvResellerSubUser.setValueText("")
                            binding.rdTvCompany.setValueText("")
                            binding.rdTvResellerSubUser.valueTextView?.setHint(getString(R.string.select))
                            binding.rdTvCompany.valueTextView?.setHint(getString(R.string.select))
                            for (parentIndex in alAddAnnouncement.indices) {
                                if (selectedAdminId.contains(alAddAnnouncement[parentIndex].adminId.toString())) {
                                    alAddAnnouncement[parentIndex].reseller.forEach { reseller ->
                                        if (selectedResellerId.contains(reseller.id.toString())) {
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
                            // When nothing can be offered, the dependent rows show the no-data
                            // text instead of an empty hint. Without companies, the company
                            // sub-user and driver rows cannot be filled either.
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
                            // Picking an admin throws away the receivers collected so far in
                            // saveItems. No other role branch clears receiverData.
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
                                if (selectedAdminId.contains(alAddAnnouncement[parentIndex].adminId.toString())) {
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
                            // A new company resets the company sub-user and driver rows. They are
                            // refilled only from companies under the currently selected admin and
                            // reseller.
                            selectedCompanyId = checkId
                            setSelectedValue(checkId, binding.rdTvCompany)
                            alCompanySubUser.clear()
                            alDriver.clear()
                            binding.rdTvCompanySubUser.setValueText("")
                            binding.rdTvDriverNew.setValueText("")
                            binding.rdTvCompanySubUser.valueTextView?.setHint(getString(R.string.select))
                            binding.rdTvDriverNew.valueTextView?.setHint(getString(R.string.select))
                            for (parentIndex in alAddAnnouncement.indices) {
                                if (selectedAdminId.contains(alAddAnnouncement[parentIndex].adminId.toString())) {
                                    alAddAnnouncement[parentIndex].reseller.forEach { reseller ->
                                        if (selectedResellerId.contains(reseller.id.toString())) {
                                            reseller.company.forEach { company ->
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
        weekDaysDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSelectDays.setValueText(weekDaysDialog.selectedSummary)
                // weekDaysDialog and monthDialog both write to days. Switching schedule type
                // carries the previous value into the other dialog.
                days = checkId
            }
        })
        weekDaysDialog.setDialogTitle(getString(R.string.days))
        monthDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSelectDays.setValueText(monthDialog.selectedText)
                days = checkId
            }
        })
        monthDialog.setDialogTitle(getString(R.string.days))
        binding.rdTvSelectDays.setOnValueTextViewClick {
            when (scheduleType) {
                "3" -> {
                    weekDaysDialog.show()
                }

                "4" -> {
                    // Items are reset before showing, so the dialog reflects the latest days
                    // chosen through either dialog.
                    monthDialog.setItems(dayOfMonthItems, days)
                    monthDialog.show()
                }
            }
        }
        binding.rdTvAttachment.setOnValueTextViewClick {
            captureFromCameraOrGallery(Utility.captureSourceFor(IMAGE_SOURCE_TAG))
        }
        startDatePicker.x(true)
        startDatePicker.s(false)
        startDatePicker.t(false)
        startDatePicker.z(getString(R.string.start_date))
        startDatePicker.setClickIntegration(this, 31)
        startDatePicker.m(startCalendar.time)
        // Both pickers report to this activity. isStartPicker tells the shared callback which
        // field the chosen date belongs to.
        binding.rdTvStartDate.setOnValueTextViewClick {
            isStartPicker = true
            startDatePicker.setDateRange(startDate, startDate)
            startDatePicker.show()
        }

        endDatePicker.x(true)
        endDatePicker.s(false)
        endDatePicker.t(false)
        endDatePicker.z(getString(R.string.end_date))
        endDatePicker.m(startCalendar.time)
        endDatePicker.setClickIntegration(this, 31)
        binding.rdTvEndDate.setOnValueTextViewClick {
            // The end picker's range is reset on open only when creating. In edit mode it keeps
            // whatever range it already has.
            if (!isEditMode) endDatePicker.setDateRange(startDate, startDate)
            isStartPicker = false
            endDatePicker.show()
        }

        // Loading is hidden for every result. Success returns RESULT_OK and closes the screen, an
        // error is shown and the screen stays open, and any other state is ignored.
        mAnnouncementViewModel.saveResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is Result.Error -> {
                    showResultError(result, this)
                }

                else -> {}
            }
        }

        // isEditMode is set from the intent only here, near the end of setup.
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
                // Throws if isEditMode is true but "announcementData" is missing or is not an
                // AnnouncementOverViewItem. Callers that open edit mode must pass both extras.
                bindAnnouncementItem(announcement!!)
            }
        }
        // Called last, after every dialog and view handler above is in place.
        observeViewModel()
    }
}
