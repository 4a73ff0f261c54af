/*
 * Runs once an OTP is confirmed. It marks the mobile number as verified on the activity, relabels
 * and disables the detail title, and, when a network is available, uploads the vehicle's
 * registration and eSIM details tagged with the OTP id.
 */
package welratec.trakzee.reports.vehicleactivation

import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddVehicleActivationDetailBinding

internal class AddVehicleActivationDetailActivityOtpAction(
    private val activity: AddVehicleActivationDetailActivity,
    private val otpId: Int
) : () -> Unit {
    private fun performAction() {
        activity.mobileNoVerified = true
        activity.binding.viewEstablishieViewing.detailTitle.text = activity.getString(R.string.otp_verified)
        activity.binding.viewEstablishieViewing.detailTitle.isEnabled = false

        // When offline, nothing is uploaded, but the verified flag and the disabled title stay
        // set.
        if (activity.isNetworkAvailable()) {
            activity.viewModel.uploadVehicleData(
                otpId.toString(),
                activity.viewModel.saveVehicleActivationItem.adminId.toString(),
                activity.viewModel.requestedVehicleDateItem.regNo,
                activity.viewModel.requestedVehicleDateItem.dateOfRegistration,
                activity.viewModel.requestedVehicleDateItem.deviceSerialNo,
                activity.viewModel.eSimDataModel.eSimActivationDate,
                activity.viewModel.eSimDataModel.eSimExpiryDate,
                activity.binding.viewEstablishieViewing.vehicleInput12.getValueText() ?: ""
            )
            activity.hideProgressHud()
        }
    }

    override fun invoke() {
        performAction()
    }
}
