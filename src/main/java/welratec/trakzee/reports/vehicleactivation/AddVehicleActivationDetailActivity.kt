/*
 * Runs a vehicle activation form: it loads a chain of admin, reseller, company, RTO and M2M
 * service provider choices, looks up a device by IMEI or serial number, and fetches eSIM data for
 * that device. Each request goes through VehicleActivationViewModel, and the LiveData observers
 * fill the form and often start the next request, while the current picks live in
 * viewModel.saveVehicleActivationItem. Health check and activation commands are sent to the
 * device, and a timer polls their status until the server reports them applied. Saving needs both
 * device checks and OTP verification of the mobile number; in edit mode the form is filled from
 * intent JSON and locked.
 */
package welratec.trakzee.reports.vehicleactivation

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.ui.AppBarConfiguration
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddVehicleActivationDetailBinding
import welratec.trakzee.dialog.VehicleAuthenticationOTPBottomSheet
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BaseDisplayViewItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.viewmodel.VehicleActivationViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog
import java.util.Hashtable

/**
 * Passes itself to SingleSelectionDialog as its QR scan listener; every pick list opened here
 * hides the QR button before showing.
 */
class AddVehicleActivationDetailActivity :
    BaseActivity<ActivityAddVehicleActivationDetailBinding>(
        ActivityAddVehicleActivationDetailBinding::inflate
    ), SingleSelectionDialog.QrCodeScanButtonClickListener {
    companion object

    // 0 = admin, 1 = reseller, 3 = company, 4 = RTO, 5 = M2M service provider
    private var selectionType: Int = 0
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("3942")
    }

    /**
     * One dialog serves all five pick lists; selectionType is set just before it opens and tells
     * the callback in initViews which pick the chosen id belongs to.
     */
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * Admins from the latest admin list, keyed by adminId; a repeated id keeps the later entry.
     * initViews creates it before observeViewModel registers the observer that writes to it.
     */
    private lateinit var adminItemMap: Hashtable<String, AdminItem>
    /**
     * Rows matched by name against header settings in applyHeaderVisibility.
     */
    private val displayItems = ArrayList<BaseDisplayViewItem>()
    /**
     * The running command status poll; it is cancelled when the command is reported applied, when
     * the waiting dialog is closed, or when the activity is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * These three flags gate the save action. A new vehicle lookup clears all three, new RTO data
     * clears mobileNoVerified, and edit mode sets all three to true.
     */
    private var healthChecked = false
    private var deviceStatusChecked = false
    /**
     * Internal rather than private, so other classes in the module can reach it; the OTP action
     * object built in the sendOtpData observer is handed this activity.
     */
    internal var mobileNoVerified = false
    private var waitingDialog: Dialog? = null
    /**
     * Read from the isEditMode extra in onCreate, before initViews checks it.
     */
    private var editMode = false
    /**
     * The record being edited, parsed from the VEHICLE_ACTIVATION_DATA extra; it stays null
     * outside edit mode.
     */
    private var vehicleActivationData: VehicleActivationOverviewItem? = null
    internal val viewModel: VehicleActivationViewModel by viewModels()
    /**
     * Command code of the last health check or activation sent, HCHK or ACTV. The status observer
     * uses it to decide which check an applied command completes, and a second send before the
     * first is applied overwrites it.
     */
    private var pendingAction = ""
    /**
     * Locks the pick labels, radio group, mobile field, OTP trigger, serial and IMEI inputs with
     * their search icons, and the manufacturer input when editMode is true. In edit mode the
     * stored record counts as already checked and verified, so the flags are set first, the
     * buttons are redrawn as done, and only then populateFields runs, which makes the OTP trigger
     * read as verified.
     */
    private fun applyEditModeState() {
        binding.viewEstablishieViewing.detailLabel1.applyReadOnlyMode(editMode)
        binding.viewEstablishieViewing.detailLabel4.applyReadOnlyMode(editMode)
        binding.viewEstablishieViewing.detailLabel2.applyReadOnlyMode(editMode)
        binding.viewEstablishieViewing.vehicleInput12.isEnabled = !editMode
        binding.viewEstablishieViewing.detailTitle.isEnabled = !editMode
        binding.viewEstablishieViewing.detailRadioButton.setReadOnlyMode(editMode)
        binding.viewEstablishieViewing.detailLabel5.applyReadOnlyMode(editMode)
        binding.viewEstablishieViewing.vehicleInput3.isEnabled = !editMode
        binding.viewEstablishieViewing.thirdIcon.isEnabled = !editMode
        binding.viewEstablishieViewing.vehicleInput9.isEnabled = !editMode
        binding.viewEstablishieViewing.fourthIcon.isEnabled = !editMode
        binding.viewEstablishieViewing.detailLabel3.applyReadOnlyMode(editMode)
        binding.viewEstablishieViewing.vehicleInput11.isEnabled = !editMode
        if (editMode) {
            healthChecked = true
            mobileNoVerified = true
            deviceStatusChecked = true
            updateHealthCheckButton()
            updateDeviceStatusButton()
            populateFields()
        }
    }

    private fun onRadioCheckChanged(group: RadioGroup?, checkedId: Int) {
    }

    /**
     * Registers one observer per ViewModel stream. The admin, reseller and company observers form
     * a cascade: each applies the first entry of its list and requests the next level, and the
     * company step ends with applyCompany requesting RTO data. An empty list stops the cascade by
     * posting empty successes to the lower streams, so their labels read as no record found.
     */
    private fun observeViewModel() {
        viewModel.adminList.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    for (i in result.data.indices) {
                        // Indexes every returned admin by id.
                        adminItemMap[result.data[i].adminId] = result.data[i]
                    }
                    // Preselects the first admin and loads its resellers, which carries the
                    // cascade on into the reseller observer.
                    if (result.data.isNotEmpty()) {
                        applyAdmin(result.data[0].adminId, result.data[0].adminName)
                        viewModel.getResellerData(result.data[0].adminId)
                        hideProgressHud()
                    } else {
                        // Pushing empty successes downstream sends the reseller and company
                        // observers into their empty branches as well.
                        viewModel.resellerData.value = Result.Success(ArrayList())
                        viewModel.companyData.value = Result.Success(ArrayList())
                        binding.viewEstablishieViewing.detailLabel1.setValueText(getString(R.string.no_record_found))
                        binding.viewEstablishieViewing.detailLabel4.setValueText(getString(R.string.no_record_found))
                        binding.viewEstablishieViewing.detailLabel2.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.resellerData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    if (result.data.isNotEmpty()) {
                        applyReseller(result.data[0].resellerId, result.data[0].resellerName)
                        // Reads resellerId after applyReseller has stored it, so these two calls
                        // must stay in this order. The second argument is the string 0 in every
                        // getCompanyData call here.
                        viewModel.getCompanyData(
                            viewModel.saveVehicleActivationItem.resellerId.toString(),
                            "0"
                        )
                        hideProgressHud()
                    } else {
                        viewModel.companyData.value = Result.Success(ArrayList())
                        binding.viewEstablishieViewing.detailLabel4.setValueText(getString(R.string.no_record_found))
                        binding.viewEstablishieViewing.detailLabel2.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.companyData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    if (result.data.isNotEmpty()) {
                        // applyCompany also requests RTO data, so the cascade goes on into the
                        // rtoData observer.
                        applyCompany(result.data[0].companyId, result.data[0].companyName)
                    } else {
                        binding.viewEstablishieViewing.detailLabel2.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.rtoData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The RTO response carries the mobile number. Replacing the number clears
                    // verification, so a new OTP is needed before saving.
                    binding.viewEstablishieViewing.vehicleInput12.setValueText(result.data.mobileNumber)
                    mobileNoVerified = false
                    binding.viewEstablishieViewing.detailTitle.text = getString(R.string.verify)
                    // Only the first RTO is preselected; an empty list leaves the previous RTO
                    // pick in place.
                    if (result.data.rtoList.isNotEmpty()) {
                        applyRto(
                            result.data.rtoList[0].id.toString(),
                            result.data.rtoList[0].name
                        )
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.requestedVehicleData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Kept on the ViewModel because submitActivation, the OTP request and the
                    // command sends read the IMEI, device model id and other values from this item
                    // rather than from the form.
                    viewModel.requestedVehicleDateItem = result.data
                    binding.viewEstablishieViewing.vehicleInput13.setValueText(result.data.ownerName)
                    binding.viewEstablishieViewing.vehicleInput26.setValueText(result.data.regNo)
                    binding.viewEstablishieViewing.vehicleInput14.setValueText(result.data.regNo)
                    binding.viewEstablishieViewing.vehicleInput25.setValueText(result.data.dateOfRegistration)
                    binding.viewEstablishieViewing.vehicleInput21.setValueText(result.data.chassisNo)
                    binding.viewEstablishieViewing.vehicleInput22.setValueText(result.data.engineNo)
                    binding.viewEstablishieViewing.vehicleInput3.setValueText(result.data.deviceSerialNo)
                    binding.viewEstablishieViewing.vehicleInput2.setValueText(result.data.modelName)
                    binding.viewEstablishieViewing.vehicleInput9.setValueText(result.data.imeiNo)
                    binding.viewEstablishieViewing.vehicleInput8.setValueText(result.data.iccId)
                    binding.viewEstablishieViewing.vehicleInput19.setValueText(result.data.tacNo)
                    binding.viewEstablishieViewing.vehicleInput20.setValueText(result.data.tacValidUpTo)
                    binding.viewEstablishieViewing.vehicleInput1.setValueText(result.data.deviceActivationStatus)
                    binding.viewEstablishieViewing.vehicleInput7.setValueText(result.data.gnsConstellationCode)
                    binding.viewEstablishieViewing.vehicleInput6.setValueText(result.data.fitmentCentreName)
                    binding.viewEstablishieViewing.vehicleInput10.setValueText(result.data.makerName)
                    // A new vehicle lookup clears both device checks and the mobile verification,
                    // so they must run again for the new device before saving.
                    healthChecked = false
                    deviceStatusChecked = false
                    mobileNoVerified = false
                    binding.viewEstablishieViewing.detailTitle.text = getString(R.string.verify)
                    updateHealthCheckButton()
                    updateDeviceStatusButton()
                    // The eSIM lookup pairs whatever RTO id is picked at this moment with the
                    // ICCID of the device just found.
                    viewModel.getESIMData(
                        viewModel.saveVehicleActivationItem.rtoId.toString(),
                        result.data.iccId
                    )
                    hideProgressHud()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.esimData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Stored for submitActivation, which sends SIM numbers, providers and eSIM
                    // dates from this model rather than from the on-screen fields.
                    viewModel.eSimDataModel = result.data
                    binding.viewEstablishieViewing.vehicleInput17.setValueText(result.data.simProviderOne)
                    binding.viewEstablishieViewing.vehicleInput15.setValueText(result.data.simNumberOne)
                    binding.viewEstablishieViewing.vehicleInput18.setValueText(result.data.simProviderTwo)
                    binding.viewEstablishieViewing.vehicleInput16.setValueText(result.data.simNumberTwo)
                    binding.viewEstablishieViewing.vehicleInput4.setValueText(result.data.eSimActivationDate)
                    binding.viewEstablishieViewing.vehicleInput5.setValueText(result.data.eSimExpiryDate)
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.serviceProviderList.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Preselects the first provider; with an empty list serviceProviderId keeps
                    // its previous value.
                    if (result.data.isNotEmpty()) {
                        applyServiceProvider(
                            result.data[0].id.toString(),
                            result.data[0].name
                        )
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.vehicleActivationData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The id in the send response is what each poll tick sends back as the command
                    // id.
                    startResponsePolling(result.data.id.toString())
                    showWaitingDialog(getString(R.string.waiting_for_response))
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.vehicleActivationCommandStatus.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Responses without is_command_apply, or with it false, are ignored, so
                    // polling goes on until the next tick or the end of the timer. For example,
                    // after a health check press pendingAction is HCHK, so an applied result marks
                    // only healthChecked.
                    if (result.data.has("is_command_apply") && result.data["is_command_apply"].asBoolean) {
                        countDownTimer?.cancel()
                        when (pendingAction) {
                            "HCHK" -> {
                                healthChecked = true
                                updateHealthCheckButton()
                            }

                            "ACTV" -> {
                                deviceStatusChecked = true
                                updateDeviceStatusButton()
                            }
                        }
                        // Clearing the reference here lets the close button and onDestroy treat
                        // null as nothing left to dismiss.
                        waitingDialog?.dismiss()
                        waitingDialog = null
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.sendOtpData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val otpId = result.data.otpId
                    // The bottom sheet receives the OTP id twice: as text, and inside the action
                    // object that also holds this activity.
                    VehicleAuthenticationOTPBottomSheet(
                        otpId.toString(), AddVehicleActivationDetailActivityOtpAction(this, otpId)
                    ).show(
                        supportFragmentManager,
                        "VehicleAuthenticationOTPBottomSheet"
                    )
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.uploadVehicleData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The receipt number is held in pendingText, which submitActivation later
                    // sends as receiptNo.
                    viewModel.pendingText = result.data["receipt_no"].asString
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        viewModel.saveVehicleData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // A successful save closes the activity; the caller gets the RESULT_OK that
                    // onOptionsItemSelected set before the request.
                    showShortToast(getString(R.string.data_saved_successfully))
                    finish()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Sets the title, passes the list and the current id to setItems, and shows the dialog.
     * Callers build selectedId with toString, so it is never null from them, and an unset id of 0
     * is passed as the string 0.
     */
    private fun showSelectionDialog(
        items: ArrayList<SpinnerItem>,
        selectedId: String?,
        title: String
    ) {
        singleChoiceDialog.setDialogTitle(title)
        if (selectedId != null) {
            singleChoiceDialog.setItems(items, selectedId)
            singleChoiceDialog.show()
        }
    }


    /**
     * Sends Insert for a new record and Update in edit mode. Most values come from
     * requestedVehicleDateItem and eSimDataModel and the ids from saveVehicleActivationItem; only
     * the manufacturer and the mobile number are read from the form. Without an internet
     * connection nothing is sent and no message is shown here; the reply arrives in the
     * saveVehicleData observer.
     */
    private fun submitActivation() {
        if (isInternetAvailable()) {
            viewModel.saveVehicleData(
                action = if (editMode) "Update" else "Insert",
                companyID = viewModel.saveVehicleActivationItem.companyId.toString(),
                registrationNo = viewModel.requestedVehicleDateItem.regNo,
                imeiNo = viewModel.requestedVehicleDateItem.imeiNo,
                chassisNo = viewModel.requestedVehicleDateItem.chassisNo,
                engineNo = viewModel.requestedVehicleDateItem.engineNo,
                simNumberOne = viewModel.eSimDataModel.simNumberOne,
                simNumberTwo = viewModel.eSimDataModel.simNumberTwo,
                esimActivationDate = viewModel.eSimDataModel.eSimActivationDate,
                esimExpiryDate = viewModel.eSimDataModel.eSimExpiryDate,
                deviceModel = viewModel.requestedVehicleDateItem.modelName,
                receiptNo = viewModel.pendingText,
                makerCenterName = viewModel.requestedVehicleDateItem.makerName,
                fitmentCenterName = viewModel.requestedVehicleDateItem.fitmentCentreName,
                gnsConstellationCode = viewModel.requestedVehicleDateItem.gnsConstellationCode,
                deviceActivationStatus = viewModel.requestedVehicleDateItem.deviceActivationStatus,
                manufacturedBy = binding.viewEstablishieViewing.vehicleInput11.getValueText().toString(),
                tacValidity = viewModel.requestedVehicleDateItem.tacValidUpTo,
                tacNo = viewModel.requestedVehicleDateItem.tacNo,
                esimApiCredentialId = viewModel.saveVehicleActivationItem.serviceProviderId.toString(),
                iccidNo = viewModel.requestedVehicleDateItem.iccId,
                deviceSerialNo = viewModel.requestedVehicleDateItem.deviceSerialNo,
                rtoId = viewModel.saveVehicleActivationItem.rtoId.toString(),
                registrationDate = viewModel.requestedVehicleDateItem.dateOfRegistration,
                mobileNo = binding.viewEstablishieViewing.vehicleInput12.getValueText().toString(),
                ownerName = viewModel.requestedVehicleDateItem.ownerName,
                resellerEntityId = viewModel.saveVehicleActivationItem.resellerId.toString(),
                adminEntityId = viewModel.saveVehicleActivationItem.adminId.toString(),
                simProviderOne = viewModel.eSimDataModel.simProviderOne,
                simProviderTwo = viewModel.eSimDataModel.simProviderTwo,
            )
            hideProgressHud()
        }
    }

    /**
     * Stores the pick and shows its name. The id must be a decimal integer string, because toInt
     * throws NumberFormatException on anything else, an empty id included. The other apply methods
     * have the same rule.
     */
    private fun applyAdmin(adminId: String, adminName: String) {
        viewModel.saveVehicleActivationItem.adminId = adminId.toInt()
        viewModel.saveVehicleActivationItem.adminName = adminName
        binding.viewEstablishieViewing.detailLabel1.setValueText(adminName)
    }

    /**
     * Besides storing the company, it requests that company's RTO data, whose observer also
     * replaces the mobile number and clears verification.
     */
    private fun applyCompany(companyId: String, companyName: String) {
        viewModel.saveVehicleActivationItem.companyId = companyId.toInt()
        viewModel.saveVehicleActivationItem.companyName = companyName
        binding.viewEstablishieViewing.detailLabel2.setValueText(companyName)
        viewModel.getRTOData(companyId)
    }

    /**
     * Copies the record being edited into the form. Each value goes through toString after a safe
     * call, so a null record or a null field shows as the text null. The radio group picks index 0
     * when vehicleInfo equals old and index 1 for any other value, null included.
     */
    private fun populateFields() {
        binding.viewEstablishieViewing.detailTitle.text =
            getString(if (mobileNoVerified) R.string.verified else R.string.verify)
        val item = vehicleActivationData
        binding.viewEstablishieViewing.detailLabel1.setValueText(item?.adminName.toString())
        binding.viewEstablishieViewing.detailLabel4.setValueText(item?.resellerName.toString())
        binding.viewEstablishieViewing.detailLabel2.setValueText(item?.companyName.toString())
        binding.viewEstablishieViewing.vehicleInput13.setValueText(item?.ownerName.toString())
        binding.viewEstablishieViewing.vehicleInput12.setValueText(item?.mobileNo.toString())
        binding.viewEstablishieViewing.detailRadioButton.setRadioButtonChecked(
            if (item?.vehicleInfo == "old") 0 else 1,
            true
        )
        binding.viewEstablishieViewing.vehicleInput26.setValueText(item?.registrationNumber.toString())
        binding.viewEstablishieViewing.vehicleInput25.setValueText(item?.registrationDate.toString())
        binding.viewEstablishieViewing.vehicleInput21.setValueText(item?.chassisNumber.toString())
        binding.viewEstablishieViewing.vehicleInput22.setValueText(item?.engineNo.toString())
        binding.viewEstablishieViewing.detailLabel5.setValueText(item?.rtoName.toString())
        binding.viewEstablishieViewing.vehicleInput2.setValueText(item?.deviceModel.toString())
        binding.viewEstablishieViewing.vehicleInput3.setValueText(item?.deviceSerialNo.toString())
        binding.viewEstablishieViewing.vehicleInput9.setValueText(item?.imeiNo.toString())
        binding.viewEstablishieViewing.vehicleInput8.setValueText(item?.iccidNo.toString())
        binding.viewEstablishieViewing.detailLabel3.setValueText(item?.m2mServiceProvider.toString())
        binding.viewEstablishieViewing.vehicleInput17.setValueText(item?.simProviderOne.toString())
        binding.viewEstablishieViewing.vehicleInput15.setValueText(item?.simNumberOne.toString())
        binding.viewEstablishieViewing.vehicleInput18.setValueText(item?.simProviderTwo.toString())
        binding.viewEstablishieViewing.vehicleInput16.setValueText(item?.simNumberTwo.toString())
        binding.viewEstablishieViewing.vehicleInput4.setValueText(item?.esimActivationDate.toString())
        binding.viewEstablishieViewing.vehicleInput5.setValueText(item?.esimExpiryDate.toString())
        binding.viewEstablishieViewing.vehicleInput19.setValueText(item?.tacNo.toString())
        binding.viewEstablishieViewing.vehicleInput20.setValueText(item?.tacValidUpTo.toString())
        binding.viewEstablishieViewing.vehicleInput11.setValueText(item?.manufacturedBy.toString())
        binding.viewEstablishieViewing.vehicleInput1.setValueText(item?.deviceActivationStatus.toString())
        binding.viewEstablishieViewing.vehicleInput6.setValueText(item?.fitmentCenterName.toString())
        binding.viewEstablishieViewing.vehicleInput10.setValueText(item?.markerCenterName.toString())
    }

    private fun applyServiceProvider(id: String, name: String) {
        viewModel.saveVehicleActivationItem.serviceProviderId = id.toInt()
        viewModel.saveVehicleActivationItem.serviceProviderName = name
        binding.viewEstablishieViewing.detailLabel3.setValueText(name)
    }

    private fun setClickListeners() {
        binding.viewEstablishieViewing.fourthIcon.setOnClickListener { onImeiSearchClick(it) }
        binding.viewEstablishieViewing.thirdIcon.setOnClickListener { onDeviceSearchClick(it) }
        binding.viewEstablishieViewing.secondButton.setOnClickListener { onHealthCheckClick(it) }
        binding.viewEstablishieViewing.firstButton.setOnClickListener { onActivateClick(it) }
        binding.viewEstablishieViewing.detailTitle.setOnClickListener { onRequestOtpClick(it) }
    }

    /**
     * An OTP is requested only when every required field passes validateInputs. The IMEI comes
     * from the looked-up vehicle item, while the registration, SIM and chassis numbers are read
     * from the form; the reply opens the OTP sheet in the sendOtpData observer.
     */
    private fun onRequestOtpClick(view: View): Unit {
        if (!validateInputs()) return
        else viewModel.sendOtpToUser(
            adminId = viewModel.saveVehicleActivationItem.adminId.toString(),
            companyID = viewModel.saveVehicleActivationItem.companyId.toString(),
            mobileNo = binding.viewEstablishieViewing.vehicleInput12.getValueText().toString(),
            imeiNo = viewModel.requestedVehicleDateItem.imeiNo,
            registrationNo = binding.viewEstablishieViewing.vehicleInput26.getValueText().toString(),
            simOne = binding.viewEstablishieViewing.vehicleInput15.getValueText().toString(),
            simTwo = binding.viewEstablishieViewing.vehicleInput16.getValueText().toString(),
            chassisNo = binding.viewEstablishieViewing.vehicleInput21.getValueText().toString()
        )
        hideProgressHud()
    }

    /**
     * Looks up the vehicle by IMEI for the picked admin; basedOn is imeino here and device in
     * onDeviceSearchClick, and both replies land in the requestedVehicleData observer.
     */
    private fun onImeiSearchClick(view: View) {
        if (binding.viewEstablishieViewing.vehicleInput9.getValueText().isNullOrEmpty()) showShortToast(getString(R.string.please_enter_imei_no))
        else {
            viewModel.getRequestedVehicleData(
                "imeino",
                binding.viewEstablishieViewing.vehicleInput9.getValueText().toString(),
                viewModel.saveVehicleActivationItem.adminId.toString()
            )
            hideProgressHud()
        }
    }

    /**
     * Must run after editMode is read, because editMode decides whether the pick lists and service
     * providers are loaded at all. The observers are registered before the first requests go out.
     */
    private fun initViews() {
        setActionBarTitle(getString(R.string.vehicle_activation))
        binding.viewEstablishieViewing.vehicleInput27.setValueText(getString(R.string.default_label))
        binding.viewEstablishieViewing.vehicleInput23.setValueText(getString(R.string.default_label))
        binding.viewEstablishieViewing.vehicleInput24.setValueText(getString(R.string.default_label))
        appBarConfiguration = AppBarConfiguration(emptySet())
        singleChoiceDialog =
            SingleSelectionDialog(this, R.style.SelectionDialogTheme, this)
        adminItemMap = Hashtable()
        // Because && binds tighter than ||, this branch means level 2, or level 5 acting under an
        // admin. For example, level 5 under a reseller skips it and hides the admin and reseller
        // labels in the next branch. Level 5 under any other parent reaches the last branch, which
        // hides the same two. Levels not listed here keep all three labels.
        if (sessionHelper.userLevel == 2 || sessionHelper.getSubUserOf().equals(
                "admin",
                true
            ) && sessionHelper.userLevel == 5
        ) binding.viewEstablishieViewing.detailLabel1.visibility = View.GONE
        else if (sessionHelper.userLevel == 3 || sessionHelper.getSubUserOf().equals(
                "reseller",
                true
            ) && sessionHelper.userLevel == 5
        ) {
            binding.viewEstablishieViewing.detailLabel1.visibility = View.GONE
            binding.viewEstablishieViewing.detailLabel4.visibility = View.GONE
        } else if (sessionHelper.userLevel == 4) {
            binding.viewEstablishieViewing.detailLabel1.visibility = View.GONE
            binding.viewEstablishieViewing.detailLabel4.visibility = View.GONE
            binding.viewEstablishieViewing.detailLabel2.visibility = View.GONE
        } else if (sessionHelper.userLevel == 5) {
            binding.viewEstablishieViewing.detailLabel1.visibility = View.GONE
            binding.viewEstablishieViewing.detailLabel4.visibility = View.GONE
        }
        observeViewModel()
        setClickListeners()
        // In edit mode none of the pick lists are loaded; the labels are filled from the stored
        // record instead.
        if (!editMode) {
            viewModel.getAdminData()
            // Reseller and company ids start at 0 until the cascade sets them.
            viewModel.saveVehicleActivationItem.resellerId = 0
            viewModel.saveVehicleActivationItem.companyId = 0
            hideProgressHud()
            viewModel.getServiceProviderData()
        }
        binding.viewEstablishieViewing.detailLabel1.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 0 // admin
            showSelectionDialog(
                viewModel.buildAdminSpinnerItems(),
                viewModel.saveVehicleActivationItem.adminId.toString(),
                getString(R.string.manufacturer)
            )
        }
        binding.viewEstablishieViewing.detailLabel4.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 1
            showSelectionDialog(
                viewModel.buildResellerSpinnerItems(),
                viewModel.saveVehicleActivationItem.resellerId.toString(),
                getString(R.string.dealer)
            )
        }
        binding.viewEstablishieViewing.detailLabel2.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 3
            showSelectionDialog(
                viewModel.buildCompanySpinnerItems(),
                viewModel.saveVehicleActivationItem.companyId.toString(),
                getString(R.string.vehicle_owner)
            )
        }
        binding.viewEstablishieViewing.detailLabel5.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 4
            showSelectionDialog(
                viewModel.buildRtoSpinnerItems(),
                viewModel.saveVehicleActivationItem.rtoId.toString(),
                getString(R.string.rto)
            )
        }
        binding.viewEstablishieViewing.detailLabel3.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 5
            showSelectionDialog(
                viewModel.buildServiceProviderSpinnerItems(),
                viewModel.saveVehicleActivationItem.serviceProviderId.toString(),
                getString(R.string.mm_service_provider)
            )
        }
        // The keys match the selectionType values set by the five label handlers above. Picking
        // the current admin, company, RTO or provider again does nothing, but choosing a reseller
        // always reloads companies, even when it is the current one.
        singleChoiceDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionType) {
                    0 -> {
                        if (!viewModel.saveVehicleActivationItem.adminId.toString()
                                .equals(checkId, true)
                        ) {
                            applyAdmin(checkId, checkName)
                            // A new admin reloads resellers, and the company id drops to 0 until
                            // the reseller cascade picks a company.
                            viewModel.getResellerData(viewModel.saveVehicleActivationItem.adminId.toString())
                            viewModel.saveVehicleActivationItem.companyId = 0
                            hideProgressHud()
                        }
                    }

                    1 -> {
                        // The company name is cleared after the request goes out; the company
                        // observer then applies the first company of the new list.
                        applyReseller(checkId, checkName)
                        viewModel.getCompanyData(
                            viewModel.saveVehicleActivationItem.resellerId.toString(),
                            "0"
                        )
                        hideProgressHud()
                        viewModel.saveVehicleActivationItem.companyId = 0
                        viewModel.saveVehicleActivationItem.companyName = ""
                    }

                    3 -> {
                        if (!viewModel.saveVehicleActivationItem.companyId.toString()
                                .equals(checkId, true)
                        ) {
                            applyCompany(checkId, checkName)
                        }
                    }

                    4 -> {
                        if (!viewModel.saveVehicleActivationItem.rtoId.toString()
                                .equals(checkId, true)
                        ) {
                            applyRto(checkId, checkName)
                        }
                    }

                    5 -> {
                        if (!viewModel.saveVehicleActivationItem.serviceProviderId.toString()
                                .equals(checkId, true)
                        ) {
                            applyServiceProvider(checkId, checkName)
                        }
                    }
                }
            }
        }
        binding.viewEstablishieViewing.detailRadioButton.setValueRadioButtons(
            ArrayList(
                resources.getStringArray(R.array.vehicle_info_type).toList()
            )
        )
        // Starts on the first vehicle info option; in edit mode populateFields later sets it from
        // the record.
        binding.viewEstablishieViewing.detailRadioButton.setRadioButtonChecked(0, true)
        binding.viewEstablishieViewing.detailRadioButton.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            onRadioCheckChanged(
                group,
                checkedId
            )
        }
    }

    /**
     * Same lookup as the IMEI search, keyed by the device serial number.
     */
    private fun onDeviceSearchClick(view: View) {
        if (binding.viewEstablishieViewing.vehicleInput3.getValueText().isNullOrEmpty()) showShortToast(
            getString(R.string.please_enter_device_serial_no)
        ) else {
            viewModel.getRequestedVehicleData(
                basedOn = "device",
                basedOnValue = binding.viewEstablishieViewing.vehicleInput3.getValueText().toString(),
                adminId = viewModel.saveVehicleActivationItem.adminId.toString()
            )
            hideProgressHud()
        }
    }

    /**
     * Records HCHK as the pending action before sending, so the status observer knows which flag
     * to set once the command is applied. The send reply starts polling in the
     * vehicleActivationData observer.
     */
    private fun onHealthCheckClick(view: View) {
        if (!validateInputs()) return
        pendingAction = "HCHK"
        viewModel.sendVehicleActivation(
            viewModel.requestedVehicleDateItem.imeiNo,
            viewModel.requestedVehicleDateItem.deviceModelId,
            "HCHK"
        )
        hideProgressHud()
    }

    /**
     * Same flow as the health check but with ACTV; once applied, it marks deviceStatusChecked.
     */
    private fun onActivateClick(view: View) {
        if (!validateInputs()) return
        pendingAction = "ACTV"
        viewModel.sendVehicleActivation(
            viewModel.requestedVehicleDateItem.imeiNo,
            viewModel.requestedVehicleDateItem.deviceModelId,
            "ACTV"
        )

        hideProgressHud()
    }

    override fun onScanRequested() {
    }

    private fun applyRto(id: String, name: String) {
        viewModel.saveVehicleActivationItem.rtoId = id.toInt()
        viewModel.saveVehicleActivationItem.rtoName = name
        binding.viewEstablishieViewing.detailLabel5.setValueText(name)
    }

    private fun applyReseller(id: String, name: String) {
        viewModel.saveVehicleActivationItem.resellerId = id.toInt()
        viewModel.saveVehicleActivationItem.resellerName = name
        binding.viewEstablishieViewing.detailLabel4.setValueText(name)
    }

    // Polls the command status every 5 seconds for up to 2 minutes
    private fun startResponsePolling(action: String) {
        // With 120000 ms and a 5000 ms interval the timer ticks about 24 times, and the first tick
        // comes right at start. Each tick sends the response id as sendCommandId together with the
        // IMEI of the current vehicle item. If no applied status arrives in time, onFinish shows a
        // toast and dismisses the dialog.
        countDownTimer = object : CountDownTimer(120000, 5000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.getVehicleActivationCommandStatus(
                    imeiNo = viewModel.requestedVehicleDateItem.imeiNo,
                    sendCommandId = action
                )
            }

            override fun onFinish() {
                showToast(getString(R.string.reponse_not_found))
                waitingDialog?.dismiss()
            }
        }.start()
    }

    private fun showWaitingDialog(message: String) {
        // The dialog cannot be cancelled by back press or an outside touch, so the close icon is
        // the only way out before the command is applied or the timer ends.
        waitingDialog = Dialog(this, R.style.WaitingDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_waiting_response)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<AppCompatImageView>(R.id.imgClose)?.setOnClickListener {
                onWaitingCloseClick(
                    it
                )
            }
            findViewById<AppCompatTextView>(R.id.tvMessage)?.text = message
            show()
        }
    }

    /**
     * Closing the dialog also stops polling, so the pending check stays unmarked until the command
     * is sent again.
     */
    private fun onWaitingCloseClick(view: View) {
        countDownTimer?.cancel()
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    private fun applyHeaderVisibility() {
        // For each header passed to the callback, the first display item with the same name takes
        // its showable value and its view is shown or hidden; headers with no matching item are
        // skipped.
        setCustomizedReportCallback { mainList ->
            mainList.forEach { header ->
                val index = displayItems.indexOfFirst { it.name == header.name }
                if (index != -1) {
                    displayItems[index].showable = header.showable
                    setViewVisibility(displayItems[index].viewId, header.showable)
                }
            }
        }
    }

    /**
     * After a successful device status check the activate button is disabled, tinted colorDisabled
     * and its done icon shown; before that it is enabled with colorAccent. updateHealthCheckButton
     * does the same for the health check button and secondIcon.
     */
    private fun updateDeviceStatusButton() {
        binding.viewEstablishieViewing.firstButton.isEnabled = !deviceStatusChecked
        binding.viewEstablishieViewing.firstButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (deviceStatusChecked) R.color.colorDisabled else R.color.colorAccent
            )
        )
        binding.viewEstablishieViewing.firstIcon.visibility =
            if (deviceStatusChecked) View.VISIBLE else View.GONE
    }

    private fun updateHealthCheckButton() {
        binding.viewEstablishieViewing.secondButton.isEnabled = !healthChecked
        binding.viewEstablishieViewing.secondButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (healthChecked) R.color.colorDisabled else R.color.colorAccent
            )
        )
        binding.viewEstablishieViewing.secondIcon.visibility = if (healthChecked) View.VISIBLE else View.GONE
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure. For example, with the
     * serial filled but the IMEI empty it shows the IMEI message and returns false without looking
     * at later fields. The mobile number must also pass Utility.isValidMobileNumber. Every failing
     * branch shows a toast and falls through to return false; only the else branch returns true.
     */
    private fun validateInputs(): Boolean {
        when {
            binding.viewEstablishieViewing.vehicleInput3.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_device_serial_no)
            )

            binding.viewEstablishieViewing.vehicleInput9.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_imei_no)
            )

            binding.viewEstablishieViewing.vehicleInput13.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_owner_name)
            )

            binding.viewEstablishieViewing.vehicleInput12.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_mobile_no)
            )

            !Utility.isValidMobileNumber(
                binding.viewEstablishieViewing.vehicleInput12.getValueText().toString()
            ) -> showShortToast(
                getString(R.string.please_enter_valid_mobile_no)
            )

            binding.viewEstablishieViewing.vehicleInput21.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_chassis_no)
            )

            binding.viewEstablishieViewing.vehicleInput22.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_engine_no)
            )

            binding.viewEstablishieViewing.vehicleInput8.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_iccid_no)
            )

            binding.viewEstablishieViewing.vehicleInput17.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_provider_one)
            )

            binding.viewEstablishieViewing.vehicleInput15.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_number_one)
            )

            binding.viewEstablishieViewing.vehicleInput18.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_provider_two)
            )

            binding.viewEstablishieViewing.vehicleInput16.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_number_two)
            )

            binding.viewEstablishieViewing.vehicleInput4.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_esim_activation_date)
            )

            binding.viewEstablishieViewing.vehicleInput5.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_esim_expiry_date)
            )

            binding.viewEstablishieViewing.vehicleInput19.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_tac_no)
            )

            binding.viewEstablishieViewing.vehicleInput20.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_tac_valid_up_to)
            )

            else -> return true
        }
        return false
    }

    private fun setViewVisibility(viewId: View?, visibility: Boolean) {
        // A null view is skipped; false maps to GONE, so the hidden view takes no layout space.
        viewId?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        applyHeaderVisibility()
        // The edit flag and record are read before initViews, which skips the list loads in edit
        // mode. applyEditModeState runs after it, so the record overrides the default radio choice
        // and the buttons show the checks as done.
        editMode = intent?.getBooleanExtra("isEditMode", false) ?: false
        if (editMode) {
            // A missing extra becomes an empty string, which Gson turns into null, leaving
            // populateFields with a null record.
            val json = intent?.getStringExtra("VEHICLE_ACTIVATION_DATA") ?: ""
            vehicleActivationData = Gson().fromJson(json, VehicleActivationOverviewItem::class.java)
        }
        initViews()
        applyEditModeState()
    }

    override fun onDestroy() {
        // Stops polling so no status requests are made after the activity is gone, and dismisses
        // the dialog before its window goes away.
        countDownTimer?.cancel()
        countDownTimer = null
        waitingDialog?.dismiss()
        waitingDialog = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_edit, menu)
        // Delete and edit are always hidden; save appears only when adding a new record.
        menu?.findItem(R.id.action_delete)?.isVisible = false
        menu?.findItem(R.id.action_edit)?.isVisible = false
        menu?.findItem(R.id.action_save)?.isVisible = !editMode
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Saving needs all three flags. If the mobile number is already verified the message
            // asks for the device checks, otherwise it asks for verification. RESULT_OK is set
            // before the request, but the activity closes only on a successful save, in the
            // saveVehicleData observer.
            if (healthChecked && deviceStatusChecked && mobileNoVerified) {
                setResult(RESULT_OK)
                Utility.hideKeyboard(this, binding.root)
                submitActivation()
            } else {
                showShortToast(
                    getString(
                        if (mobileNoVerified) R.string.please_complete_device_checks else R.string.must_complete_verification
                    )
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
