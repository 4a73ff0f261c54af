/*
 * Builds a callback that sends an e-lock OTP request for the bean's vehicle with the given mobile
 * number and email, then shows progress; without vehicle info it does nothing.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.models.TooltipBean

internal typealias SingleVehicleElockRequestListener = (String, String) -> Unit

internal fun SingleVehicleActivity.createELockRequestListener(bean: TooltipBean): SingleVehicleElockRequestListener =
    { mobileNumber, email ->
        bean.vehicleInfo?.let { vehicleInfo ->
            mTooltipViewModel.sendElockAuthenticationOtp(vehicleInfo.vehicleId, mobileNumber, email, true)
            showProgressDialog()
        }
    }
