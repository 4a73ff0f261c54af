package welratec.trakzee.reports.vehicleactivation

import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddVehicleActivationDetailBinding

internal class AddVehicleActivationDetailActivityOtpAction(
    private val activity: AddVehicleActivationDetailActivity,
    private val otpId: Int
) : () -> Unit {
    /**
     * Sets the verified flag and disables the button before uploading, so the OTP cannot be sent
     * again.
     */
    private fun performAction() {
        activity.isMobileNoVerified = true
        activity.getBinding().distributorBinding.sendOtpButton.text = activity.getString(R.string.otp_verified)
        activity.getBinding().distributorBinding.sendOtpButton.isEnabled = false

        // With no network the upload is skipped, but the verified state set above stays.
        if (activity.isNetworkAvailable()) {
            activity.getActivityViewModel().uploadVehicleData(
                otpId.toString(),
                activity.getActivityViewModel().saveVehicleActivationItem.adminId.toString(),
                activity.getActivityViewModel().requestedVehicleDateItem.regNo,
                activity.getActivityViewModel().requestedVehicleDateItem.dateOfRegistration,
                activity.getActivityViewModel().requestedVehicleDateItem.deviceSerialNo,
                activity.getActivityViewModel().eSimDataModel.eSimActivationDate,
                activity.getActivityViewModel().eSimDataModel.eSimExpiryDate,
                activity.getBinding().distributorBinding.otpInput.getValueText() ?: ""
            )
            activity.hideProgressHud()
        }
    }

    override fun invoke() {
        performAction()
    }
}
