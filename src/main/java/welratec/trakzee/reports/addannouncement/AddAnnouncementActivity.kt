package welratec.trakzee.reports.addannouncement

import android.os.CountDownTimer
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Screen for composing an announcement. It implements the date-time picker callback so the start
 * and end pickers can report their choices back here.
 */
class AddAnnouncementActivity : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private var isEditMode = false
    private var announcementLevel = 5
    private var saveItems: SaveAnnouncementItem? = null
    private var isAllSelected = false
    private var selectedUserIds: String = ""
    private var isEditMode2 = false
    /**
     * These ids default to the string "-1" rather than empty, while selectedUserIds, message and
     * priority default to empty, so any check for an unset value must compare against the matching
     * default.
     */
    private var announcementFor: String = "-1"
    private var adminId: String = "-1"
    private var adminSubId: String = "-1"
    private var resellerId: String = "-1"
    private var companyId: String = "-1"
    private var selectedUserId: String = "-1"
    /**
     * Both calendars take the time at which the activity is constructed, so start and end are
     * equal until either is picked.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private var days: String = "1"
    private var scheduleType: String = "0"
    private var dayId = "-1"

    private var driverId: String = "-1"

    private var message: String = ""
    private var deviceList: ArrayList<String> = arrayListOf()
    private var priority: String = ""
    private var isScheduled: Boolean = false
    private var companyIdList: ArrayList<String> = arrayListOf()

    private var isDocumentPick = false
    private var announcementViewModel: AnnouncementViewModel? = null
    private var scheduleDialog: SingleSelectionDialog? = null

    private var userTypeDialog: MultiSelectionDialog? = null
    private var deviceDialog: MultiSelectionDialog? = null
    private var companyDialog: MultiSelectionDialog? = null
    private var priorityDialog: SingleSelectionDialog? = null
    private var daysDialog: SingleSelectionDialog? = null
    private var startDatePickDialog: DateTimePickDialog? = null
    private var endDatePickDialog: DateTimePickDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var countDownTimer: CountDownTimer? = null
    private var selectedIndex = 0
    private var announcementId: String? = null

    /**
     * These lists stay null until assigned, unlike the lists below, which start empty.
     */
    private var attachmentList: ArrayList<Any>? = null
    private var userTypeList: ArrayList<Any>? = null
    private var selectedUserTypeList: ArrayList<Any>? = null
    private var adminList: ArrayList<Any> = arrayListOf()
    private var adminSubaccountList: ArrayList<Any> = arrayListOf()
    private var resellerList: ArrayList<Any> = arrayListOf()
    private var resellerSubaccountList: ArrayList<Any> = arrayListOf()
    private var companySubaccountList: ArrayList<Any> = arrayListOf()
    private var driverList: ArrayList<Any> = arrayListOf()
    private var selectedItemList: ArrayList<Any> = arrayListOf()

    // User type labels
    private var adminLabel: String = "Admin"
    private var adminSubaccountLabel: String = "Admin Subaccount"
    private var resellerLabel: String = "Reseller"
    private var resellerSubaccountLabel: String = "Reseller Subaccount"
    private var companyLabel: String = "Company"
    private var companySubaccountLabel: String = "Company Subaccount"
    private var driverLabel: String = "Driver"

    companion object
}
