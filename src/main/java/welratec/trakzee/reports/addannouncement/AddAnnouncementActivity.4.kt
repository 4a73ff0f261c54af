package welratec.trakzee.reports.addannouncement

import android.text.TextUtils
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.models.AnnouncementReceiver
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog

/**
 * Builds a SaveAnnouncementItem from the form and the picked receiver ids and hands it to
 * AnnouncementViewModel. The ids use "-1" to mean nothing was picked.
 */
class AddAnnouncementActivity : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(), DateTimePickDialog.DateTimePickerClickIntegration {
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private var loadState: Int = 0
    private lateinit var saveItems: SaveAnnouncementItem

    private lateinit var alAnnouncementVia: ArrayList<String>
    private lateinit var priority: String
    private var scheduleType = "0"
    private var days = "1"

    private var announcementFor = "-1"
    private var adminId: String = "-1"
    private var resellerId: String = "-1"
    private var companyId: String = "-1"
    private var driverId: String = "-1"

    private var adminRole: String = "Admin"
    private var adminSubRole: String = "Admin Subaccount"
    private var resellerRole: String = "Reseller"
    private var resellerSubRole: String = "Reseller Subaccount"
    private var companyRole: String = "Company"
    private var companySubRole: String = "Company Subaccount"
    private var driverRole: String = "Driver"

    private var adminSubId = "-1"
    private var dayId = "-1"
    private var selectedUserId = "-1"
    /**
     * saveItems and priority are lateinit and must be set before this runs, or Kotlin throws
     * UninitializedPropertyAccessException. receiverData is cleared first, so saving again after
     * changing picks does not duplicate earlier receivers.
     */
    private fun saveAnnouncement2() {

        // Add a receiver for each role whose id was picked; which roles count depends on the user's level
        saveItems.receiverData.clear()
        // A user level outside 1 to 5 matches no branch, so receiverData stays empty.
        when (userPermissions().userLevel()){
            1 -> {
                // Only level 1 can add the Admin role; level 2 starts at Admin Subaccount.
                if (adminId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(adminRole, adminId))
                }
                if (adminSubId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(adminSubRole, adminSubId))
                }
                if (resellerId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerRole, resellerId))
                }
                // dayId is the id sent under the Reseller Subaccount role.
                if (dayId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubRole, dayId))
                }
                if (companyId!="-1") {
                    saveItems.receiverData.add(AnnouncementReceiver(companyRole, companyId))
                }

                // selectedUserId is the id sent under the Company Subaccount role.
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
            // Level 5 splits on account type: reseller users reach reseller downward, company
            // users reach company downward, and any other level 5 user can only add a driver.
            5 -> {
                if (userPermissions().isResellerUser()){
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
                }else if (userPermissions().isCompanyUser()){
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

        if (isValid()){

            saveItems.mode = loadState
            saveItems.userLevelId = userPermissions().userLevel()
            saveItems.priority = priority
            // For example, ["SMS", "Email"] becomes "SMS,Email", and an empty list becomes "".
            saveItems.announcementVia = TextUtils.join(",", alAnnouncementVia)
            // The form fields are not in field order: secondText is the subject, thirdText the
            // summary and firstText the message.
            saveItems.subject = binding.secondText.valueText.toString()
            saveItems.summary = binding.thirdText.valueText.toString()
            saveItems.message = binding.firstText.valueText.toString()

            // toInt() throws NumberFormatException unless scheduleType holds an integer. The
            // default "0" gives 0.
            saveItems.schedule = scheduleType.toInt()
            saveItems.days = days
            saveItems.announcementFor = announcementFor
            mAnnouncementViewModel.saveAnnouncement(this, saveItems)
            // finishSaving runs right after the save call is made, not after any result comes
            // back.
            finishSaving()
        }else{
            showValidationError()
        }

    }
}
