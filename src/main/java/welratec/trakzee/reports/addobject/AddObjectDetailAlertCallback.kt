package welratec.trakzee.reports.addobject

import welratec.trakzee.util.DialogUtil

private class AddObjectDetailAlertCallback(private val activity: AddObjectDetailActivity) :
    DialogUtil.AlertButtonsDialogInterface {

    /**
     * The confirmation reaches the view model before the progress hud is hidden.
     */
    override fun onPositiveClick() {
        activity.viewModel.onAlertConfirmed()
        activity.hideProgressHud()
    }

    override fun onNeutralClick() {

    }
}
