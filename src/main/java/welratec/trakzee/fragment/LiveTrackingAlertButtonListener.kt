/*
 * Builds a dialog button callback that makes LiveTracking request location permission when
 * clicked.
 */
package welratec.trakzee.fragment

import welratec.trakzee.util.DialogUtil

internal inline fun LiveTracking.alertButtonListener(): DialogUtil.AlertButtonDialogInterface =
    object : DialogUtil.AlertButtonDialogInterface {
        override fun onButtonClick() {
            requestLocationPermission()
        }
    }
