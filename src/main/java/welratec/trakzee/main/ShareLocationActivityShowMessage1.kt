/*
 * Shows the given sms text to the user as a short toast on the activity.
 */
package welratec.trakzee.main

internal fun ShareLocationActivity.showMessage1(sms: String) {
     showShortToast("$sms")
}
