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
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.viewmodel.VehicleActivationViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog
import java.util.Hashtable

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

    private lateinit var singleChoiceDialog: SingleSelectionDialog
    private var appBarConfiguration: AppBarConfiguration? = null
    private lateinit var adminItemMap: Hashtable<String, AdminItem>
    private val displayItems = ArrayList<BaseDisplayViewItem>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * These three flags together gate saving in onOptionsItemSelected.
     */
    private var healthChecked = false
    private var deviceStatusChecked = false
    private var mobileNoVerified = false
    private var waitingDialog: Dialog? = null
    private var editMode = false
    private var vehicleActivationData: VehicleActivationOverviewItem? = null
    private val viewModel: VehicleActivationViewModel by viewModels()
    /**
     * Holds "HCHK" or "ACTV" for the command whose status is being polled; empty means no command
     * has been sent yet.
     */
    private var pendingAction = ""
    private fun applyEditModeState() {
        binding.panelVehicleDistributor.rdTvAdmin.applyReadOnlyMode(editMode)
        binding.panelVehicleDistributor.rdTvReseller.applyReadOnlyMode(editMode)
        binding.panelVehicleDistributor.rdTvCompany.applyReadOnlyMode(editMode)
        binding.panelVehicleDistributor.rdEtMobileNo.isEnabled = !editMode
        binding.panelVehicleDistributor.tvVerifyMobileNo.isEnabled = !editMode
        binding.panelVehicleDistributor.rdVehicleInformation.setReadOnlyMode(editMode)
        binding.panelVehicleDistributor.rdTvRto.applyReadOnlyMode(editMode)
        binding.panelVehicleDistributor.rdEtDeviceSerialNo.isEnabled = !editMode
        binding.panelVehicleDistributor.imgSearchDevice.isEnabled = !editMode
        binding.panelVehicleDistributor.rdEtImeiNo.isEnabled = !editMode
        binding.panelVehicleDistributor.imgSearchImei.isEnabled = !editMode
        binding.panelVehicleDistributor.rdTvMTwoMServiceProvider.applyReadOnlyMode(editMode)
        binding.panelVehicleDistributor.rdEtManufacturedBy.isEnabled = !editMode
        // Edit mode shows an existing record, so every check counts as done and both check buttons
        // show as disabled. populateFields then fills the form from the passed record.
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

    private fun observeViewModel() {
        viewModel.adminData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Admins are cached by adminId, so a later entry with the same id replaces an
                    // earlier one.
                    for (i in result.data.indices) {
                        adminItemMap[result.data[i].adminId] = result.data[i]
                    }
                    // The first admin is selected automatically, and its company list is requested
                    // from that admin's id.
                    if (result.data.isNotEmpty()) {
                        applyAdmin(result.data[0].adminId, result.data[0].adminName)
                        viewModel.fetchCompanyList(result.data[0].adminId)
                        hideProgressHud()
                    } else {
                        viewModel.resellerData.value = Result.Success(ArrayList())
                        viewModel.companyData.value = Result.Success(ArrayList())
                        binding.panelVehicleDistributor.rdTvAdmin.setValueText(getString(R.string.no_record_found))
                        binding.panelVehicleDistributor.rdTvReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelVehicleDistributor.rdTvCompany.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.resellerData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The first reseller is selected automatically, and companies are requested
                    // for it with "0" as the second argument.
                    if (result.data.isNotEmpty()) {
                        applyReseller(result.data[0].resellerId, result.data[0].resellerName)
                        viewModel.fetchCompanyData(
                            viewModel.saveVehicleActivationItem.resellerId.toString(),
                            "0"
                        )
                        hideProgressHud()
                    } else {
                        viewModel.companyData.value = Result.Success(ArrayList())
                        binding.panelVehicleDistributor.rdTvReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelVehicleDistributor.rdTvCompany.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.companyData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    if (result.data.isNotEmpty()) {
                        // Choosing the first company also starts the RTO fetch through
                        // applyCompany. This completes the chain admin → company → RTO on first
                        // load.
                        applyCompany(result.data[0].companyId, result.data[0].companyName)
                    } else {
                        binding.panelVehicleDistributor.rdTvCompany.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.rtoData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The RTO response also carries a mobile number, which replaces whatever is in
                    // the mobile field.
                    binding.panelVehicleDistributor.rdEtMobileNo.setValueText(result.data.mobileNumber)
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
            }
        }
        viewModel.requestedVehicleData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Later steps read the stored lookup, not the text fields: command sending,
                    // polling and submitActivation all use it.
                    viewModel.setRequestedVehicleDateItem(result.data)
                    binding.panelVehicleDistributor.rdEtOwnerName.setValueText(result.data.ownerName)
                    binding.panelVehicleDistributor.rdEtVehicleRegistrationNo.setValueText(result.data.regNo)
                    binding.panelVehicleDistributor.rdEtRegNo.setValueText(result.data.regNo)
                    binding.panelVehicleDistributor.rdEtVehicleRegistrationDate.setValueText(result.data.dateOfRegistration)
                    binding.panelVehicleDistributor.rdEtVehicleChassisNo.setValueText(result.data.chassisNo)
                    binding.panelVehicleDistributor.rdEtVehicleEngineNo.setValueText(result.data.engineNo)
                    binding.panelVehicleDistributor.rdEtDeviceSerialNo.setValueText(result.data.deviceSerialNo)
                    binding.panelVehicleDistributor.rdEtDeviceModel.setValueText(result.data.modelName)
                    binding.panelVehicleDistributor.rdEtImeiNo.setValueText(result.data.imeiNo)
                    binding.panelVehicleDistributor.rdEtIccidNo.setValueText(result.data.iccId)
                    binding.panelVehicleDistributor.rdEtTacNo.setValueText(result.data.tacNo)
                    binding.panelVehicleDistributor.rdEtTacValidUpTo.setValueText(result.data.tacValidUpTo)
                    binding.panelVehicleDistributor.rdEtDeviceActivationStatus.setValueText(result.data.deviceActivationStatus)
                    binding.panelVehicleDistributor.rdEtGnssConstellationCode.setValueText(result.data.gnsConstellationCode)
                    binding.panelVehicleDistributor.rdEtFitmentCentreName.setValueText(result.data.fitmentCentreName)
                    binding.panelVehicleDistributor.rdEtMakerName.setValueText(result.data.makerName)
                    // A new vehicle lookup clears both device checks, so they must run again for
                    // the new device before saving. mobileNoVerified is not cleared here.
                    healthChecked = false
                    deviceStatusChecked = false
                    updateHealthCheckButton()
                    updateDeviceStatusButton()
                    // The eSIM lookup uses whatever rtoId is stored at this moment. If the RTO
                    // list has not loaded yet, the default id is sent.
                    viewModel.fetchEsimData(
                        viewModel.saveVehicleActivationItem.rtoId.toString(),
                        result.data.iccId
                    )
                    hideProgressHud()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.esimData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    viewModel.setESimDataModel(result.data)
                    binding.panelVehicleDistributor.rdEtSimProviderOne.setValueText(result.data.simProviderOne)
                    binding.panelVehicleDistributor.rdEtSimNumberOne.setValueText(result.data.simNumberOne)
                    binding.panelVehicleDistributor.rdEtSimProviderTwo.setValueText(result.data.simProviderTwo)
                    binding.panelVehicleDistributor.rdEtSimNumberTwo.setValueText(result.data.simNumberTwo)
                    binding.panelVehicleDistributor.rdEtEsimActivationDate.setValueText(result.data.eSimActivationDate)
                    binding.panelVehicleDistributor.rdEtEsimExpiryDate.setValueText(result.data.eSimExpiryDate)
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.serviceProviderData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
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
            }
        }
        viewModel.vehicleActivationData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    startResponsePolling(result.data.id.toString())
                    showWaitingDialog(getString(R.string.waiting_for_response))
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.vehicleActivationCommandStatus.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Polling stops only when the response holds is_command_apply and it is true.
                    // A missing key or a false value leaves the timer and the waiting dialog
                    // running until the next tick.
                    if (result.data.has("is_command_apply") && result.data["is_command_apply"].asBoolean) {
                        countDownTimer?.cancel()
                        // pendingAction is whatever the last command click set, so a status is
                        // credited to the most recently sent command. Any other value, such as the
                        // initial empty string, only closes the dialog.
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
                        waitingDialog?.dismiss()
                        waitingDialog = null
                    }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.sendOtpData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val otpId = result.data.otpId
                    // The bottom sheet's callback is the only place in new-entry mode that sets
                    // mobileNoVerified.
                    VehicleAuthenticationOTPBottomSheet(otpId.toString()) {
                        mobileNoVerified = true
                        binding.panelVehicleDistributor.tvVerifyMobileNo.text = getString(R.string.verified)
                    }.show(
                        supportFragmentManager,
                        "VehicleAuthenticationOTPBottomSheet"
                    )
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.uploadVehicleData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The receipt number is kept as the pending text and later sent as
                    // signedLetterUrl by submitActivation.
                    viewModel.setPendingText(result.data["receipt_no"].asString)
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
        viewModel.saveVehicleResponse.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    showShortToast(getString(R.string.data_saved_successfully))
                    finish()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
            }
        }
    }

    private fun showSelectionDialog(
        items: ArrayList<DefaultItem>,
        selectedId: String?,
        title: String
    ) {
        singleChoiceDialog.setDialogTitle(title)
        // Every caller here passes an Int converted to a string, so the dialog is always shown. A
        // null id would only set the title.
        if (selectedId != null) {
            singleChoiceDialog.setItems(items, selectedId)
            singleChoiceDialog.show()
        }
    }


    /**
     * Almost every value sent comes from requestedVehicleDateItem, eSimDataModel and
     * saveVehicleActivationItem. Only manufacturedBy and mobileNo are read from the views, so
     * edits typed into other fields are not sent.
     */
    private fun submitActivation() {
        if (isInternetAvailable()) {
            viewModel.saveVehicleData(
                event = if (editMode) "Update" else "Insert",
                entityId = viewModel.saveVehicleActivationItem.companyId.toString(),
                vehicleRegistrationNo = viewModel.requestedVehicleDateItem.regNo,
                imeiNo = viewModel.requestedVehicleDateItem.imeiNo,
                chassisNo = viewModel.requestedVehicleDateItem.chassisNo,
                engineNo = viewModel.requestedVehicleDateItem.engineNo,
                simNoOne = viewModel.eSimDataModel.simNumberOne,
                simNoTwo = viewModel.eSimDataModel.simNumberTwo,
                esimActivationDate = viewModel.eSimDataModel.eSimActivationDate,
                esimExpiryDate = viewModel.eSimDataModel.eSimExpiryDate,
                modelName = viewModel.requestedVehicleDateItem.modelName,
                signedLetterUrl = viewModel.getPendingText(),
                makerName = viewModel.requestedVehicleDateItem.makerName,
                fitmentCentreName = viewModel.requestedVehicleDateItem.fitmentCentreName,
                gnsConstellationCode = viewModel.requestedVehicleDateItem.gnsConstellationCode,
                deviceActivationStatus = viewModel.requestedVehicleDateItem.deviceActivationStatus,
                manufacturedBy = binding.panelVehicleDistributor.rdEtManufacturedBy.getValueText().toString(),
                tacValidUpTo = viewModel.requestedVehicleDateItem.tacValidUpTo,
                tacNo = viewModel.requestedVehicleDateItem.tacNo,
                serviceProviderId = viewModel.saveVehicleActivationItem.serviceProviderId.toString(),
                iccidNo = viewModel.requestedVehicleDateItem.iccId,
                deviceSerialNo = viewModel.requestedVehicleDateItem.deviceSerialNo,
                rtoId = viewModel.saveVehicleActivationItem.rtoId.toString(),
                registrationDate = viewModel.requestedVehicleDateItem.dateOfRegistration,
                mobileNo = binding.panelVehicleDistributor.rdEtMobileNo.getValueText().toString(),
                ownerName = viewModel.requestedVehicleDateItem.ownerName,
                resellerId = viewModel.saveVehicleActivationItem.resellerId.toString(),
                adminId = viewModel.saveVehicleActivationItem.adminId.toString(),
                simProviderOne = viewModel.eSimDataModel.simProviderOne,
                simProviderTwo = viewModel.eSimDataModel.simProviderTwo,
            )
            hideProgressHud()
        }
    }

    private fun applyAdmin(adminId: String, adminName: String) {
        // toInt() throws NumberFormatException if the id is not a plain integer string; the same
        // holds for every apply* method.
        viewModel.saveVehicleActivationItem.adminId = adminId.toInt()
        viewModel.saveVehicleActivationItem.adminName = adminName
        binding.panelVehicleDistributor.rdTvAdmin.setValueText(adminName)
    }

    private fun applyCompany(companyId: String, companyName: String) {
        viewModel.saveVehicleActivationItem.companyId = companyId.toInt()
        viewModel.saveVehicleActivationItem.companyName = companyName
        binding.panelVehicleDistributor.rdTvCompany.setValueText(companyName)
        viewModel.fetchRtoData(companyId)
    }

    private fun populateFields() {
        binding.panelVehicleDistributor.tvVerifyMobileNo.text =
            getString(if (mobileNoVerified) R.string.verified else R.string.verify)
        val item = vehicleActivationData
        // When item or a field is null, toString() on the nullable value yields the text "null",
        // which is what gets displayed.
        binding.panelVehicleDistributor.rdTvAdmin.setValueText(item?.adminName.toString())
        binding.panelVehicleDistributor.rdTvReseller.setValueText(item?.resellerName.toString())
        binding.panelVehicleDistributor.rdTvCompany.setValueText(item?.companyName.toString())
        binding.panelVehicleDistributor.rdEtOwnerName.setValueText(item?.ownerName.toString())
        binding.panelVehicleDistributor.rdEtMobileNo.setValueText(item?.mobileNo.toString())
        // Only the exact value "old" selects index 0. Any other value, including null, selects
        // index 1.
        binding.panelVehicleDistributor.rdVehicleInformation.setRadioButtonChecked(
            if (item?.vehicleInfo == "old") 0 else 1,
            true
        )
        binding.panelVehicleDistributor.rdEtVehicleRegistrationNo.setValueText(item?.registrationNumber.toString())
        binding.panelVehicleDistributor.rdEtVehicleRegistrationDate.setValueText(item?.registrationDate.toString())
        binding.panelVehicleDistributor.rdEtVehicleChassisNo.setValueText(item?.chassisNumber.toString())
        binding.panelVehicleDistributor.rdEtVehicleEngineNo.setValueText(item?.engineNo.toString())
        binding.panelVehicleDistributor.rdTvRto.setValueText(item?.rtoName.toString())
        binding.panelVehicleDistributor.rdEtDeviceModel.setValueText(item?.deviceModel.toString())
        binding.panelVehicleDistributor.rdEtDeviceSerialNo.setValueText(item?.deviceSerialNo.toString())
        binding.panelVehicleDistributor.rdEtImeiNo.setValueText(item?.imeiNo.toString())
        binding.panelVehicleDistributor.rdEtIccidNo.setValueText(item?.iccidNo.toString())
        binding.panelVehicleDistributor.rdTvMTwoMServiceProvider.setValueText(item?.m2mServiceProvider.toString())
        binding.panelVehicleDistributor.rdEtSimProviderOne.setValueText(item?.simProviderOne.toString())
        binding.panelVehicleDistributor.rdEtSimNumberOne.setValueText(item?.simNumberOne.toString())
        binding.panelVehicleDistributor.rdEtSimProviderTwo.setValueText(item?.simProviderTwo.toString())
        binding.panelVehicleDistributor.rdEtSimNumberTwo.setValueText(item?.simNumberTwo.toString())
        binding.panelVehicleDistributor.rdEtEsimActivationDate.setValueText(item?.esimActivationDate.toString())
        binding.panelVehicleDistributor.rdEtEsimExpiryDate.setValueText(item?.esimExpiryDate.toString())
        binding.panelVehicleDistributor.rdEtTacNo.setValueText(item?.tacNo.toString())
        binding.panelVehicleDistributor.rdEtTacValidUpTo.setValueText(item?.tacValidUpTo.toString())
        binding.panelVehicleDistributor.rdEtManufacturedBy.setValueText(item?.manufacturedBy.toString())
        binding.panelVehicleDistributor.rdEtDeviceActivationStatus.setValueText(item?.deviceActivationStatus.toString())
        binding.panelVehicleDistributor.rdEtFitmentCentreName.setValueText(item?.fitmentCenterName.toString())
        binding.panelVehicleDistributor.rdEtMakerName.setValueText(item?.markerCenterName.toString())
    }

    private fun applyServiceProvider(id: String, name: String) {
        viewModel.saveVehicleActivationItem.serviceProviderId = id.toInt()
        viewModel.saveVehicleActivationItem.serviceProviderName = name
        binding.panelVehicleDistributor.rdTvMTwoMServiceProvider.setValueText(name)
    }

    private fun setClickListeners() {
        binding.panelVehicleDistributor.imgSearchImei.setOnClickListener { onImeiSearchClick(it) }
        binding.panelVehicleDistributor.imgSearchDevice.setOnClickListener { onDeviceSearchClick(it) }
        binding.panelVehicleDistributor.btnHealthCheck.setOnClickListener { onHealthCheckClick(it) }
        binding.panelVehicleDistributor.btnDeviceStatusCheck.setOnClickListener { onActivateClick(it) }
        binding.panelVehicleDistributor.tvVerifyMobileNo.setOnClickListener { onRequestOtpClick(it) }
    }

    /**
     * An OTP is requested only after the full form passes validateInputs.
     */
    private fun onRequestOtpClick(view: View): Unit {
        if (!validateInputs()) return
        else viewModel.sendOtpToUser(
            adminId = viewModel.saveVehicleActivationItem.adminId.toString(),
            entityId = viewModel.saveVehicleActivationItem.companyId.toString(),
            mobileNo = binding.panelVehicleDistributor.rdEtMobileNo.getValueText().toString(),
            imeiNo = viewModel.requestedVehicleDateItem.imeiNo,
            vehicleRegistrationNo = binding.panelVehicleDistributor.rdEtVehicleRegistrationNo.getValueText().toString(),
            simNoOne = binding.panelVehicleDistributor.rdEtSimNumberOne.getValueText().toString(),
            simNoTwo = binding.panelVehicleDistributor.rdEtSimNumberTwo.getValueText().toString(),
            chassisNo = binding.panelVehicleDistributor.rdEtVehicleChassisNo.getValueText().toString()
        )
        hideProgressHud()
    }

    private fun onImeiSearchClick(view: View) {
        if (binding.panelVehicleDistributor.rdEtImeiNo.getValueText().isNullOrEmpty()) showShortToast(getString(R.string.please_enter_imei_no))
        else {
            // "imeino" and "device" select the lookup key. Both lookups are scoped to the current
            // admin id.
            viewModel.fetchRequestedVehicleData(
                "imeino",
                binding.panelVehicleDistributor.rdEtImeiNo.getValueText().toString(),
                viewModel.saveVehicleActivationItem.adminId.toString()
            )
            hideProgressHud()
        }
    }

    private fun initViews() {
        setTitle2(getString(R.string.vehicle_activation))
        binding.panelVehicleDistributor.rdEtVehicleType.setValueText(getString(R.string.default_label))
        binding.panelVehicleDistributor.rdEtVehicleMake.setValueText(getString(R.string.default_label))
        binding.panelVehicleDistributor.rdEtVehicleModel.setValueText(getString(R.string.default_label))
        appBarConfiguration = AppBarConfiguration(emptySet())
        singleChoiceDialog =
            SingleSelectionDialog(this, R.style.SelectionDialogTheme, this)
        adminItemMap = Hashtable()
        // && binds tighter than ||. Each condition is therefore true for the plain role id, or for
        // role id 5 combined with a matching role name, checked case-insensitively.
        if (sessionHelper.userLevel == 2 || sessionHelper.getSubUserOf().equals(
                "admin",
                true
            ) && sessionHelper.userLevel == 5
        ) binding.panelVehicleDistributor.rdTvAdmin.visibility = View.GONE
        else if (sessionHelper.userLevel == 3 || sessionHelper.getSubUserOf().equals(
                "reseller",
                true
            ) && sessionHelper.userLevel == 5
        ) {
            binding.panelVehicleDistributor.rdTvAdmin.visibility = View.GONE
            binding.panelVehicleDistributor.rdTvReseller.visibility = View.GONE
        } else if (sessionHelper.userLevel == 4) {
            binding.panelVehicleDistributor.rdTvAdmin.visibility = View.GONE
            binding.panelVehicleDistributor.rdTvReseller.visibility = View.GONE
            binding.panelVehicleDistributor.rdTvCompany.visibility = View.GONE
        } else if (sessionHelper.userLevel == 5) {
            binding.panelVehicleDistributor.rdTvAdmin.visibility = View.GONE
            binding.panelVehicleDistributor.rdTvReseller.visibility = View.GONE
        }
        observeViewModel()
        setClickListeners()
        // Only a new entry loads the admin and service-provider lists; edit mode relies on the
        // names filled in by populateFields. Reseller and company start at 0 until a list
        // auto-selects one.
        if (!editMode) {
            viewModel.fetchAdminData()
            viewModel.saveVehicleActivationItem.resellerId = 0
            viewModel.saveVehicleActivationItem.companyId = 0
            hideProgressHud()
            viewModel.fetchServiceProviderData()
        }
        binding.panelVehicleDistributor.rdTvAdmin.onValueTextViewClick = {
            // None of the pickers in this form offers QR scanning.
            singleChoiceDialog.setQrScanVisible(false)
            // selectionType tells the shared dialog callback which field the chosen id belongs to.
            selectionType = 0 // admin
            showSelectionDialog(
                viewModel.buildAdminSpinnerItems(),
                viewModel.saveVehicleActivationItem.adminId.toString(),
                getString(R.string.manufacturer)
            )
        }
        binding.panelVehicleDistributor.rdTvReseller.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 1
            showSelectionDialog(
                viewModel.buildResellerSpinnerItems(),
                viewModel.saveVehicleActivationItem.resellerId.toString(),
                getString(R.string.dealer)
            )
        }
        binding.panelVehicleDistributor.rdTvCompany.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 3
            showSelectionDialog(
                viewModel.buildCompanySpinnerItems(),
                viewModel.saveVehicleActivationItem.companyId.toString(),
                getString(R.string.vehicle_owner)
            )
        }
        binding.panelVehicleDistributor.rdTvRto.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 4
            showSelectionDialog(
                viewModel.buildRtoSpinnerItems(),
                viewModel.saveVehicleActivationItem.rtoId.toString(),
                getString(R.string.rto)
            )
        }
        binding.panelVehicleDistributor.rdTvMTwoMServiceProvider.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            selectionType = 5
            showSelectionDialog(
                viewModel.buildServiceProviderSpinnerItems(),
                viewModel.saveVehicleActivationItem.serviceProviderId.toString(),
                getString(R.string.mm_service_provider)
            )
        }
        singleChoiceDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionType) {
                    0 -> {
                        // The admin is reapplied only when the chosen id differs from the stored
                        // one. Ids are compared as strings, ignoring case.
                        if (!viewModel.saveVehicleActivationItem.adminId.toString()
                                .equals(checkId, true)
                        ) {
                            applyAdmin(checkId, checkName)
                            viewModel.fetchCompanyList(viewModel.saveVehicleActivationItem.adminId.toString())
                            // The company id is cleared so the old admin's company is not kept
                            // until the new list auto-selects one.
                            viewModel.saveVehicleActivationItem.companyId = 0
                            hideProgressHud()
                        }
                    }

                    // Unlike the other branches, picking the same reseller again still refetches
                    // companies and clears the chosen company.
                    1 -> {
                        applyReseller(checkId, checkName)
                        viewModel.fetchCompanyData(
                            viewModel.saveVehicleActivationItem.resellerId.toString(),
                            "0"
                        )
                        hideProgressHud()
                        // The previous company is cleared because it belonged to the old reseller.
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
        })
        // The radio options come from the vehicle_info_type array, and index 0 is checked by
        // default.
        binding.panelVehicleDistributor.rdVehicleInformation.setValueRadioButtons(
            ArrayList(
                resources.getStringArray(R.array.vehicle_info_type).toList()
            )
        )
        binding.panelVehicleDistributor.rdVehicleInformation.setRadioButtonChecked(0, true)
        binding.panelVehicleDistributor.rdVehicleInformation.setOnValueCheckChangeListener { group: RadioGroup?, checkedId: Int ->
            onRadioCheckChanged(
                group,
                checkedId
            )
        }
    }

    private fun onDeviceSearchClick(view: View) {
        if (binding.panelVehicleDistributor.rdEtDeviceSerialNo.getValueText().isNullOrEmpty()) showShortToast(
            getString(R.string.please_enter_device_serial_no)
        ) else {
            viewModel.fetchRequestedVehicleData(
                key = "device",
                value = binding.panelVehicleDistributor.rdEtDeviceSerialNo.getValueText().toString(),
                adminId = viewModel.saveVehicleActivationItem.adminId.toString()
            )
            hideProgressHud()
        }
    }

    private fun onHealthCheckClick(view: View) {
        if (!validateInputs()) return
        // pendingAction is set before sending so that the later status poll updates the right
        // check.
        pendingAction = "HCHK"
        viewModel.sendVehicleActivationCommand(
            viewModel.requestedVehicleDateItem.imeiNo,
            viewModel.requestedVehicleDateItem.deviceModelId,
            "HCHK"
        )
        hideProgressHud()
    }

    private fun onActivateClick(view: View) {
        if (!validateInputs()) return
        pendingAction = "ACTV"
        viewModel.sendVehicleActivationCommand(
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
        binding.panelVehicleDistributor.rdTvRto.setValueText(name)
    }

    private fun applyReseller(id: String, name: String) {
        viewModel.saveVehicleActivationItem.resellerId = id.toInt()
        viewModel.saveVehicleActivationItem.resellerName = name
        binding.panelVehicleDistributor.rdTvReseller.setValueText(name)
    }

    // Polls the command status every 5 seconds for up to 2 minutes
    private fun startResponsePolling(action: String) {
        // Each tick, including the first one right at start, asks for the command status, so
        // 120000 / 5000 gives about 24 polls. The value passed as status is the id from the
        // vehicleActivationData result, and the IMEI is read fresh from requestedVehicleDateItem
        // on every tick.
        countDownTimer = object : CountDownTimer(120000, 5000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.fetchVehicleActivationCommandStatus(
                    imeiNo = viewModel.requestedVehicleDateItem.imeiNo,
                    status = action
                )
            }

            override fun onFinish() {
                // When time runs out, the dialog is dismissed without setting either check flag,
                // so the command can be sent again.
                showToast(getString(R.string.reponse_not_found))
                waitingDialog?.dismiss()
            }
        }.start()
    }

    private fun showWaitingDialog(message: String) {
        // Not cancelable. It closes on the close icon, when a matching command status arrives, or
        // when the timer ends.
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

    private fun onWaitingCloseClick(view: View) {
        // The timer is cancelled together with the dialog so no further status polls are sent.
        countDownTimer?.cancel()
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    private fun applyHeaderVisibility() {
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

    private fun updateDeviceStatusButton() {
        // Once a check passes, its button is disabled and the verified icon is shown. Clearing the
        // flag re-enables the button.
        binding.panelVehicleDistributor.btnDeviceStatusCheck.isEnabled = !deviceStatusChecked
        binding.panelVehicleDistributor.btnDeviceStatusCheck.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (deviceStatusChecked) R.color.colorDisabled else R.color.colorAccent
            )
        )
        binding.panelVehicleDistributor.imgDeviceStatusCheckVerified.visibility =
            if (deviceStatusChecked) View.VISIBLE else View.GONE
    }

    private fun updateHealthCheckButton() {
        binding.panelVehicleDistributor.btnHealthCheck.isEnabled = !healthChecked
        binding.panelVehicleDistributor.btnHealthCheck.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                if (healthChecked) R.color.colorDisabled else R.color.colorAccent
            )
        )
        binding.panelVehicleDistributor.imgHealthCheckVerified.visibility = if (healthChecked) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only when every field passes. The first failing field shows its toast and stops
     * the check, so the order of the branches decides which message appears.
     */
    private fun validateInputs(): Boolean {
        when {
            binding.panelVehicleDistributor.rdEtDeviceSerialNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_device_serial_no)
            )

            binding.panelVehicleDistributor.rdEtImeiNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_imei_no)
            )

            binding.panelVehicleDistributor.rdEtOwnerName.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_owner_name)
            )

            binding.panelVehicleDistributor.rdEtMobileNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_mobile_no)
            )

            // The mobile number is checked for format only after it is known to be non-empty.
            !Utility.isValidMobileNumber(
                binding.panelVehicleDistributor.rdEtMobileNo.getValueText().toString()
            ) -> showShortToast(
                getString(R.string.please_enter_valid_mobile_no)
            )

            binding.panelVehicleDistributor.rdEtVehicleChassisNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_chassis_no)
            )

            binding.panelVehicleDistributor.rdEtVehicleEngineNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_engine_no)
            )

            binding.panelVehicleDistributor.rdEtIccidNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_iccid_no)
            )

            binding.panelVehicleDistributor.rdEtSimProviderOne.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_provider_one)
            )

            binding.panelVehicleDistributor.rdEtSimNumberOne.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_number_one)
            )

            binding.panelVehicleDistributor.rdEtSimProviderTwo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_provider_two)
            )

            binding.panelVehicleDistributor.rdEtSimNumberTwo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_sim_number_two)
            )

            binding.panelVehicleDistributor.rdEtEsimActivationDate.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_esim_activation_date)
            )

            binding.panelVehicleDistributor.rdEtEsimExpiryDate.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_esim_expiry_date)
            )

            binding.panelVehicleDistributor.rdEtTacNo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_tac_no)
            )

            binding.panelVehicleDistributor.rdEtTacValidUpTo.getValueText().isNullOrEmpty() -> showShortToast(
                getString(R.string.please_enter_tac_valid_up_to)
            )

            else -> return true
        }
        return false
    }

    /**
     * A null view is simply skipped.
     */
    private fun setViewVisibility(viewId: View?, visibility: Boolean) {
        viewId?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        applyHeaderVisibility()
        editMode = intent?.getBooleanExtra("isEditMode", false) ?: false
        if (editMode) {
            // Without the extra, an empty string is parsed; Gson returns null for it, and
            // populateFields then shows "null" texts.
            val json = intent?.getStringExtra("VEHICLE_ACTIVATION_DATA") ?: ""
            vehicleActivationData = Gson().fromJson(json, VehicleActivationOverviewItem::class.java)
        }
        initViews()
        // This runs after initViews so that populateFields overwrites the defaults initViews set,
        // such as the first radio button.
        applyEditModeState()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_edit, menu)
        menu?.findItem(R.id.action_delete)?.isVisible = false
        menu?.findItem(R.id.action_edit)?.isVisible = false
        // In edit mode the save item is hidden, so nothing can be submitted from the menu. The
        // delete and edit items are always hidden.
        menu?.findItem(R.id.action_save)?.isVisible = !editMode
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Saving needs all three flags. The toast asks for mobile verification first; only
            // once that is done does it ask for the device checks.
            if (healthChecked && deviceStatusChecked && mobileNoVerified) {
                // The result is set to RESULT_OK before the request is sent. finish() happens only
                // when the save succeeds.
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
