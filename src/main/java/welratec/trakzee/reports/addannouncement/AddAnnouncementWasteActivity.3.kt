package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.os.Build
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Screen for creating or editing a waste announcement. It picks the announcement type, the
 * receivers level by level, the schedule, dates, priority, contacts and an attachment. The date
 * pickers report back through DateTimePickerClickIntegration.
 */
class AddAnnouncementWasteActivity : BaseFilePickerActivity<ActivityAddAnnouncementWasteBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    /**
     * Set from the intent at the end of setupViews.
     */
    private var isEditMode: Boolean = false
    private lateinit var saveItems: SaveAnnouncementItem
    private var announcementDialog: MultiSelectionDialog? = null
    private var priority: String? = null
    private lateinit var alAnnouncementVia: ArrayList<SpinnerItem>
    /**
     * True only between opening the start picker and the next opening of the end picker.
     */
    private var isStartDateSelected: Boolean = false
    private lateinit var alContact: ArrayList<SpinnerItem>
    private lateinit var alMissingContact: ArrayList<String>
    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var announcementForDialog: SingleSelectionDialog
    /**
     * One of "0" to "4", matching the schedule dialog ids. "0" is preselected when the form opens.
     */
    private var scheduleType: String = "0"
    private var alAddAnnouncement: ArrayList<AddAnnouncementItemNew> = arrayListOf()
    private var alCitizenAnnouncement: ArrayList<CitizenAnnouncementItemNew> = arrayListOf()
    private var alAdmin: ArrayList<SpinnerItem> = arrayListOf()
    /**
     * Names are kept so an "All" pick can be recognised when the list is reopened.
     */
    private var adminName: String = ""
    private var companyName: String = ""
    private var townName: String = ""
    private var zoneName: String = ""
    private var wardName: String = ""
    /**
     * "-1" means nothing chosen at this level. "0" is the "All" entry until it is replaced by the
     * allItems text.
     */
    private var resellerId: String = "-1"
    private var companyId: String = "-1"
    private var companySubUserId: String = "-1"
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    /**
     * Builds the whole form: hints, dialogs, observers, receiver cascades, schedule, pickers and
     * finally the edit data from the intent.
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
        // Scoped to this activity, so the model and its LiveData survive configuration changes.
        mAnnouncementViewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        monthDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        weekDaysDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        announcementForDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        startDatePicker = DateTimePickDialog(this, isApp = false)
        endDatePicker = DateTimePickDialog(this, isApp = false)
        addUserDataDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        alAnnouncementVia = arrayListOf()
        alContact = arrayListOf()
        alMissingContact = arrayListOf()


        // The request object carries the user and project from accessLevel. Receiver data is added
        // to it as lists are opened and picks are made.
        saveItems = SaveAnnouncementItem()
        saveItems.userId = accessLevel.getUserId()
        saveItems.projectId = accessLevel.getProjectId()

        mAnnouncementViewModel.announcementForData.observe(this) {
            onListResult(it)
        }

        requestAnnouncementCount()

        mAnnouncementViewModel.dropDownData.observe(this) {
            onSaveResult(it)
        }

        requestAnnouncements()
        // Hour, minute and second are zeroed, so both calendars start at today's midnight.
        // Milliseconds are left as they are.
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0

        endCalendar[Calendar.HOUR_OF_DAY] = 0
        endCalendar[Calendar.MINUTE] = 0
        endCalendar[Calendar.SECOND] = 0
        observeCitizenAnnouncements()
        requestRecipientList()
        // Clears the fields above the user's own level. Type 2 loses the admin field, type 3 also
        // loses admin sub user and reseller, and type 4 also loses reseller sub user and company.
        // Any other type keeps them all.
        when (accessLevel.getUserType()) {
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

        announcementDialog = MultiSelectionDialog(this, R.style.DialogTheme).apply {
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // When isInitialized is true, the saved items are read as branch ids and
                    // driver recipients are requested. An empty selection skips the request.
                    if (isInitialized) {
                        branchId = announcementDialog?.getSavedItems().toString()
                        if (!branchId.equals("", ignoreCase = true)) {
                            requestRecipients("driver")
                        }
                    } else {
                        // Otherwise the saved items are read as contact ids. alMissingContact is
                        // rebuilt with the names of contacts whose id occurs in that text.
                        contactIds = announcementDialog?.getSavedItems().toString()
                        alMissingContact.clear()
                        for (item in alContact) {
                            if (contactIds.contains(item.spinnerId)) {
                                alMissingContact.add(item.spinnerText)
                            }
                        }
                    }

                    // The contact field shows the names passed with the latest selection.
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
        // The default before the user touches the priority group.
        priority = "low"

        binding.rdRgPriority.setOnValueCheckChangeListener { group, checkedId ->
            onPriorityChanged(group, checkedId)
        }

        scheduleDialog = SingleSelectionDialog(this, R.style.DialogTheme)


        scheduleDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSchedule.valueText = scheduleDialog.getSelectedText()
                // Schedule "0" shows no date fields. "1" shows one date under the date label, "2"
                // shows start and end, and "3" and "4" also show the days field.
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
                        binding.rdTvStartDate.labelText = getString(R.string.date)
                    }

                    "2" -> {
                        binding.rdTvDays.isVisible = false
                        binding.rdTvStartDate.isVisible = true
                        binding.rdTvEndDate.isVisible = true
                        binding.rdTvStartDate.labelText = getString(R.string.start_date)
                    }

                    "3" -> {
                        showDateFields()
                        weekDaysDialog.setItems(weekDayItems, selectedDays)
                        weekDaysDialog.getAdapter()?.setCheckedIdsAndAll(selectedDays)
                        binding.rdTvDays.valueText = weekDaysDialog.getSelectedSummary()
                        binding.rdTvDays.labelText = getString(R.string.day_of_week)
                        binding.rdTvStartDate.labelText = getString(R.string.start_date)
                    }

                    "4" -> {
                        showDateFields()
                        monthDialog.setItems(dayOfMonthItems, selectedDays)
                        binding.rdTvDays.valueText = monthDialog.getSelectedText()
                        binding.rdTvDays.labelText = getString(R.string.day_of_month)
                        binding.rdTvStartDate.labelText = getString(R.string.start_date)
                    }
                }

                // Stored after the views are updated. The days field click reads this value to
                // choose the weekly or monthly dialog.
                scheduleType = checkId
            }

        })

        scheduleDialog.setDialogTitle(getString(R.string.schedule))
        scheduleDialog.setItems(frequencyItems, scheduleType)
        binding.rdTvSchedule.run {
            valueText = scheduleDialog.getSelectedText()
            onValueTextViewClick = {
                scheduleDialog.show()
            }
        }

        announcementForDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvAnnouncementFor.valueText = announcementForDialog.getSelectedText()
                announcementForId = checkId
                // Town, zone, ward and job are hidden on every change. Only types "0" and "8" make
                // them visible again, so the other types never show them.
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
                when (accessLevel.getUserType()) {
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
            valueText = getString(R.string.job)
            // Items are set on each open so the current announcementForId is preselected.
            onValueTextViewClick = {
                announcementForDialog.setItems(alAnnouncementFor, announcementForId)
                announcementForDialog.show()
            }
        }

        // One dialog serves every receiver level. Constants.getDefaultRole() holds the role that
        // the opening click handler set just before showing it, and that role decides which id is
        // written. A new field must set its role before calling showSelectionDialog, or its pick
        // lands in another level's branch. An empty checkId writes nothing and only shows a toast.
        addUserDataDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                if (checkId != "") {
                    showLoading()
                    when (Constants.getDefaultRole()) {
                        "companySubuser" -> {
                            companySubUserId = checkId
                            clearCheckedView(checkId, binding.rdTvCompanySubUser)
                        }

                        "driver" -> {
                            driverId = checkId
                            clearCheckedView(checkId, binding.rdTvDriverNew)
                        }

                        "resellerSubuser" -> {
                            resellerSubUserId = checkId
                            binding.rdTvResellerSubUser.valueText = checkName
                        }

                        "reseller" -> {
                            resellerId = checkId
                            resellerName = checkName
                            binding.rdTvReseller.valueText = checkName
                            resetView(binding.rdTvResellerSubUser)
                            resetView(binding.rdTvCompany)
                            // Picking the "All" entry (id "0") stores the text of allItems
                            // instead. allItems is cleared right after, so every branch must copy
                            // it before the clear.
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
                            // Receiver data gathered under the previous admin is dropped before
                            // anything below the admin is reset.
                            saveItems.receiverData.clear()
                            adminId = checkId
                            adminName = checkName
                            if (adminId == "0") {
                                adminId = allItems.toString()
                            }
                            allItems.clear()
                            binding.rdTvAdmin.valueText = checkName
                            // Choosing a level resets every view and id below it to "-1", so no
                            // child can stay selected under a parent it does not belong to.
                            // Reseller, company, town, zone and ward follow the same rule for
                            // their own subtree.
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
                            adminSubUserId = checkId
                            binding.rdTvAdminSubUser.valueText = checkName
                        }
                    }
                    // Loading covers only the synchronous updates above. Nothing in these branches
                    // waits for a result.
                    hideLoading()
                } else {
                    makeToast(getString(R.string.select_at_least_one))
                }

                // Debug text of the applied selection; it is built but not used further
                "onApplyClick: $checkId"
                "onApplyClick: a= $adminId as= $adminSubUserId r= $resellerId rs= $resellerSubUserId c= $companyId cs= $companySubUserId job= $jobId"
            }
        })

        binding.rdTvAdmin.onValueTextViewClick = {
            Constants.setDefaultRole("admin")
            showSelectionDialog(
                title = getString(R.string.admin),
                items = alAdmin,
                selectedId = if (adminName == "All") "0" else adminId
            )
        }

        binding.rdTvAdminSubUser.onValueTextViewClick = {
            Constants.setDefaultRole("adminSubuser")
            alAdminSubUser.clear()
            for (i in alAddAnnouncement.indices) {

                // An unset admin ("-1") takes the first entry's adminId. This assignment stays
                // after the dialog closes, so just opening this list fixes adminId for the later
                // levels too.
                if (adminId == "-1") {
                    adminId = alAddAnnouncement[i].adminId.toString()
                }
                // After an "All" pick an id field holds the text of allItems instead of one id, so
                // parents are matched with contains rather than equality. A field may therefore
                // hold one id, "-1" or that joined text.
                if (adminId.contains(alAddAnnouncement[i].adminId.toString())) {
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
            Constants.setDefaultRole("reseller")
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
                        // Every reseller listed for the chosen admin is passed to setReceiverData
                        // when this dialog opens, before any pick is made. Company, town and zone
                        // lists do the same.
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

        binding.rdTvResellerSubUser.onValueTextViewClick = {
            Constants.setDefaultRole("resellerSubuser")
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

        binding.rdTvCompany.onValueTextViewClick = {
            Constants.setDefaultRole("company")
            alCompany.clear()
            for (i in alAddAnnouncement.indices) {
                // Each unset parent (admin, reseller, company) is filled with the first matching
                // entry as the loops reach it. Opening this list with nothing chosen above
                // therefore narrows to the first admin's first reseller and leaves those ids set.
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

        binding.rdTvCompanySubUser.onValueTextViewClick = {
            Constants.setDefaultRole("companySubuser")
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

        binding.rdTvDriverNew.onValueTextViewClick = {
            Constants.setDefaultRole("driver")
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

        binding.rdTvTown.onValueTextViewClick = {
            Constants.setDefaultRole("town")
            alTown.clear()
            for (i in alCitizenAnnouncement.indices) {
                // Town and the levels below read alCitizenAnnouncement and match adminId against
                // each entry's id, not against an adminId field as the user levels do.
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
            Constants.setDefaultRole("zone")
            alZone.clear()
            for (i in alCitizenAnnouncement.indices) {
                // Unlike town and the levels above, zone, ward and job do not fill an unset parent
                // with the first entry. The list depends on the ids that earlier picks already
                // stored.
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

        binding.rdTvWard.onValueTextViewClick = {
            Constants.setDefaultRole("ward")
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

        binding.rdTvJob.onValueTextViewClick = {
            Constants.setDefaultRole("job")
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

        monthDialog.setIntegration(object : DialogSelectionIntegration {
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
        // Any schedule other than "3" or "4" opens nothing here.
        binding.rdTvDays.onValueTextViewClick = {
            when (scheduleType) {
                "3" -> {
                    weekDaysDialog.show()
                }

                "4" -> {
                    // The month list is reset on every open so it reflects the current
                    // selectedDays. The weekday dialog keeps the items set when the schedule was
                    // picked.
                    monthDialog.setItems(dayOfMonthItems, selectedDays)
                    monthDialog.show()
                }
            }
        }

        // The attachment file name is built from the "Announcement" prefix by
        // Utility.createFileName.
        binding.rdTvAttachment.onValueTextViewClick = {
            openFilePicker(Utility.createFileName("Announcement"))
        }

        startDatePicker.run {
            setHideDate(true)
            showDateBtn(false)
            showTimeBtn(false)
            setTimeText(getString(R.string.start_date))
            // Both pickers register the same value 31, so that value alone does not tell a start
            // pick from an end pick.
            setClickIntegration(this@AddAnnouncementWasteActivity, 31)
            setDate(startCalendar.time)
        }

        // Marks that the start picker was opened since the end picker was last shown.
        binding.rdTvStartDate.onValueTextViewClick = {
            isStartDateSelected = true
            startDatePicker.setDateRange(startCalendar, startCalendar)
            startDatePicker.show()
        }

        endDatePicker.run {
            setHideDate(true)
            showDateBtn(false)
            showTimeBtn(false)
            setTimeText(getString(R.string.end_date))
            // The end picker also starts from startCalendar, which equals endCalendar at this
            // point.
            setDate(startCalendar.time)
            setClickIntegration(this@AddAnnouncementWasteActivity, 31)
        }

        binding.rdTvEndDate.onValueTextViewClick = {
            if (isStartDateSelected.not()) {
                endDatePicker.setDateRange(startCalendar, startCalendar)
            }
            isStartDateSelected = false
            endDatePicker.show()
        }

        // Success returns RESULT_OK to the caller and closes the screen. An error is shown and the
        // form stays. Any other result only hides the loader.
        mAnnouncementViewModel.saveResult.observe(this) {
            hideLoading()
            if (it is Result.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it is Result.Error) {
                it.showResultError(this)
            }
        }

        // Read after every dialog, picker and observer above exists, so the edit data is applied
        // to a fully built form.
        intent?.let {
            isEditMode = it.getBooleanExtra("isEditMode", false)
            if (isEditMode) {
                // From API 33 (TIRAMISU) the typed getSerializableExtra is used. Older versions
                // use the untyped call with a safe cast.
                val info: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("announcementData", AnnouncementOverViewWasteItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("announcementData") as? AnnouncementOverViewWasteItem
                }
                // Edit mode requires an announcementData extra of this type. A missing or other
                // value makes this cast throw.
                showAnnouncementDetail(info as AnnouncementOverViewWasteItem)
            }
        }
    }

}
