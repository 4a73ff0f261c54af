/*
 * Shows the given email text to the user as a short toast on the activity.
 */
package welratec.trakzee.main

internal fun ShareLocationActivity.showMessage2(email: String) {
     showShortToast("$email")
}
