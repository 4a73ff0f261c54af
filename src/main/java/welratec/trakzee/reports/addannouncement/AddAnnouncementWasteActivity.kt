package welratec.trakzee.reports.addannouncement

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding
import welratec.trakzee.databinding.LayMissingContactListBinding
import welratec.trakzee.models.AnnouncementReceiver
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class AddAnnouncementWasteActivity : BaseFilePickerActivity<ActivityAddAnnouncementWasteBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    companion object

    private var mode = 0
    private var isDraft = false

    private var isValid = false
    private var isReceiverChanged = false
    private var isAllReceivers = false

    private var announcementVia: String = "8"
    private var scheduleType: String = "0"

    private var announcementForDialog: SingleSelectionDialog? = null
    private var weekDaysDialog: MultiSelectionDialog? = null
    private var announcementDialog: MultiSelectionDialog? = null
    private var monthDialog: SingleSelectionDialog? = null
    private var scheduleDialog: SingleSelectionDialog? = null
    private lateinit var addUserDataDialog: MultiSelectionDialog

    private var startDateDialog: DateTimePickDialog? = null
    private var endDateDialog: DateTimePickDialog? = null

    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    private var priority: String? = null
    private var days = "1"
    private var fixedDate = ""
    private var searchText = ""

    private var announcementViaIndex = 5

    private var adminItems = arrayListOf<String>()
    private var adminIds = arrayListOf<String>()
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

    private lateinit var alWeekDays: ArrayList<String>

    private var selectedIds = StringBuilder()

    private var companyList: ArrayList<String>? = null

    private lateinit var saveItems: SaveAnnouncementItem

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
    private var companyFilter: String = ""
    private var jobFilter: String = ""
    private var filterKeyword: String = ""
    private var adminId = ""
    private var announcementTitle = ""
    private var announcementDescription = ""

    /**
     * "-1" is the "nothing selected" marker that validateReceiver checks for in these selection
     * ids.
     */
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

    private lateinit var alMissingContact: ArrayList<String>

    private lateinit var announcementViewModel: AnnouncementViewModel


    /**
     * Fills the priority choices, then sets the channel list, the receiver label and the initial
     * recipients from the signed-in user type. For user types other than 1 to 4, no recipients are
     * loaded and announcementViaIndex keeps its default of 5.
     */
    private fun setupAnnouncementVia() {
        binding.rdRbPriority.setItems(
            ArrayList(listOf(*resources.getStringArray(R.array.priority)))
        )
        // Index 2 of R.array.priority is pre-checked, so a priority is selected before the user
        // touches the group.
        binding.rdRbPriority.setRadioButtonChecked(2, true)
        when (helper.userType) {
            // User type 1 gets the admin channel list and index 2. Types 2 to 4 share the
            // other-level list and index 5, which keeps the index matched to the list shown.
            1 -> {
                binding.textView3.visibility = View.VISIBLE
                // Only the label text is set here. Unlike the setLabel calls below, no tooltip is
                // added.
                binding.textView15.setLabelText(getString(R.string.admin))
                binding.checkBox.setValueCheckBoxes(
                    ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_admin)))
                )
                // Safe call: this does nothing while weekDaysDialog is still null.
                weekDaysDialog?.setDialogTitle(getString(R.string.admin))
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
                weekDaysDialog?.setDialogTitle(getString(R.string.admin_sub_account))
                loadAnnouncementRecipients("subaccount")
                announcementViaIndex = 5
            }

            3 -> {
                binding.textView3.visibility = View.VISIBLE

                setLabel(
                    getString(R.string.reseller_sub_account), getString(R.string.select_reseller_sub_account),
                )
                weekDaysDialog?.setDialogTitle(getString(R.string.reseller_sub_account))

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
                weekDaysDialog?.setDialogTitle(getString(R.string.company_sub_account))
                binding.checkBox.setValueCheckBoxes(
                    ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level)))
                )
                loadAnnouncementRecipients("subaccount")
                announcementViaIndex = 5
            }
        }
    }

    private fun setLabel(text: String, tooltipText: String) {
        binding.textView15.setLabelText(text)
        binding.textView15.setLabelTooltipText(tooltipText)
    }

    /**
     * An empty id clears the text and restores the default hint. Any other value shows the summary
     * from addUserDataDialog, which must be initialised before this runs or the lateinit access
     * throws.
     */
    private fun setSelectedValue(checkId: String, view: ReportDetailTextView) {
        if (checkId != "") {
            view.setValueText(addUserDataDialog.getSelectedSummary())
        } else {
            view.setValueText("")
            view.getValueTextView()?.hint = getString(R.string.hint_select)
        }
    }


    /**
     * Lists contacts that lack details and lets the user save anyway. alMissingContact must
     * already be set, since it is lateinit.
     */
    private fun showMissingContactDialog() {
        val alertDialog =
            CustomAlertDialogBuilder(this, R.style.AlertDialogStyle)
        val layNewUserList = LayMissingContactListBinding.inflate(LayoutInflater.from(this))
        alertDialog.setView(layNewUserList.root)
        alertDialog.setTitle(getString(R.string.missing_contact))
        // Not cancelable, so the dialog closes only through Cancel or Proceed. Proceed is the only
        // path from here to saveAnnouncement().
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
     * Adds a receiver when an item is selected; otherwise flags the form as invalid. "-1" means
     * nothing was picked. isValid is only ever cleared here, so the caller has to reset it before
     * running the checks.
     */
    private fun validateReceiver(
        checkId: String,
        al: ArrayList<String>,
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
            // An empty option list is not an error, because there is nothing the user could pick.
            // The field is marked only when options exist but none is chosen.
            if (al.size > 0) {
                view.getValueTextView()?.hint = getString(R.string.please_select) + " $userType"
                // ARGB colour with alpha 0xb3 (179/255, about 70% opacity), so the red hint stays
                // slightly faded.
                view.getValueTextView()?.setHintTextColor(Color.parseColor("#b3922523"))
                isValid = false
            }
        }
    }

}
