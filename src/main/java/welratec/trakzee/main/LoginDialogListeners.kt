package welratec.trakzee.main

import welratec.trakzee.extra.Utility
import welratec.trakzee.util.DialogUtil

/**
 * The buttons of the dialogs that the server's BLOCK and UPDATE answers show on the login screen,
 * for the login itself (Login*) and for the authentication-type check before it (Auth*).
 * BLOCK's only button leaves the app; UPDATE's opens the app's store page and leaves.
 */
class LoginBlockDialogListener(private val activity: LoginActivity) : DialogUtil.AlertButtonDialogInterface {
    override fun onButtonClick() {
        activity.finishAffinity()
    }
}

class LoginUpdateDialogListener(private val activity: LoginActivity) : DialogUtil.AlertButtonDialogInterface {
    override fun onButtonClick() {
        Utility.requestAppReview(activity)
        activity.finishAffinity()
    }
}

class AuthBlockDialogListener(private val activity: LoginActivity) : DialogUtil.AlertButtonDialogInterface {
    override fun onButtonClick() {
        activity.finishAffinity()
    }
}

class AuthUpdateDialogListener(private val activity: LoginActivity) : DialogUtil.AlertButtonDialogInterface {
    override fun onButtonClick() {
        Utility.requestAppReview(activity)
        activity.finishAffinity()
    }
}
