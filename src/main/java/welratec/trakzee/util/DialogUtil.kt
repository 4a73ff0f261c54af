/*
 * Shows themed alert dialogs: a two-button dialog, a two-button dialog with a cancel flag, a
 * one-button dialog and a single-choice list. Each show method configures a
 * CustomAlertDialogBuilder with the same style, wires each button to a private handler and shows
 * the dialog at once. Every handler calls the optional listener and then dismisses the dialog, so
 * a null listener still gives a dialog that closes on any button.
 */
package welratec.trakzee.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R

object DialogUtil {

    /**
     * Cancelability is not set here, so the builder's default applies. The two buttons report
     * through onPositiveClick and onNegativeClick.
     */
    fun showAlert(
        context: Context, title: String, message: String,
        positiveText: String, negativeText: String,
        alertDialogInterface: AlertButtonsDialogInterface?
    ) {
        val builder = CustomAlertDialogBuilder(context, R.style.g)
        builder.setTitle(title)
        builder.setMessage(message)
       builder.setNegativeButton(negativeText) { di: DialogInterface, i: Int ->
            onNegative(alertDialogInterface, di, i)
        }
        builder.setPositiveButton(positiveText) { di: DialogInterface, i: Int ->
            onPositive(alertDialogInterface, di, i)
        }
        builder.create().show()
    }

    /**
     * Cancelling by back-press or an outside tap triggers no button handler, so neither listener
     * method runs in that case.
     */
    fun showCancelableAlert(
        context: Context,
        title: String, message: String,
        positiveText: String, negativeText: String,
        isCancelable: Boolean,
        alertDialogInterface: AlertButtonsDialogInterface?
    ) {
        val builder = CustomAlertDialogBuilder(context, R.style.g)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(isCancelable)
       builder.setNegativeButton(negativeText) { di: DialogInterface, i: Int ->
            onCancelableNegative(alertDialogInterface, di, i)
        }
        builder.setPositiveButton(positiveText) { di: DialogInterface, i: Int ->
            onCancelablePositive(alertDialogInterface, di, i)
        }
        builder.create().show()
    }

    /**
     * The only button is registered with setNegativeButton, so it occupies the dialog's
     * negative-button slot.
     */
    fun showSingleButtonAlert(
        context: Context,
        title: String, message: String,
        btnText: String,
        isCancelable: Boolean,
        alertDialogInterface: AlertButtonDialogInterface?
    ) {
        val builder = CustomAlertDialogBuilder(context, R.style.g)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(isCancelable)

        builder.setNegativeButton(btnText) { di: DialogInterface, i: Int ->
            onSingleButtonClick(alertDialogInterface, di, i)
        }
        builder.create().show()
    }

    /**
     * No item is checked at the start (-1). The selection is read only when the positive button is
     * pressed.
     */
    fun showSingleChoiceAlert(
        context: Context,
        title: String,
        positiveText: String, negativeText: String,
        data: Array<String>,
        isCancelable: Boolean,
        alertDialogInterface: SingleSelectionDialogInterface?
    ) {
        CustomAlertDialogBuilder(context, R.style.g)
            .setCancelable(isCancelable)
            .setTitle(title)
            .setSingleChoiceItems(data, -1, null)
            .setPositiveButton(positiveText) { di: DialogInterface, i: Int ->
                onSingleChoicePositive(
                    alertDialogInterface,
                    di,
                    i
                )
            }
            .setNegativeButton(negativeText) { di: DialogInterface, i: Int ->
                onSingleChoiceNegative(alertDialogInterface, di, i)
            }
            .show()
    }

    /**
     * No handler in this object uses the button index i.
     */
    private fun onPositive(
        abdi: AlertButtonsDialogInterface?,
        di: DialogInterface,
        i: Int
    ) {
        abdi?.onPositiveClick()
        di.dismiss()
    }

    private fun onNegative(
        abdi: AlertButtonsDialogInterface?,
        di: DialogInterface,
        i: Int
    ) {
        abdi?.onNegativeClick()
        di.dismiss()
    }

    /**
     * Same steps as onPositive; showCancelableAlert uses this handler.
     */
    private fun onCancelablePositive(
        abdi: AlertButtonsDialogInterface?, di: DialogInterface,
        i: Int
    ) {
        abdi?.onPositiveClick()
        di.dismiss()
    }

    private fun onCancelableNegative(
        abdi: AlertButtonsDialogInterface?, di: DialogInterface,
        i: Int
    ) {
        abdi?.onNegativeClick()
        di.dismiss()
    }

    private fun onSingleButtonClick(
        abdi: AlertButtonDialogInterface?, di: DialogInterface,
        i: Int
    ) {
        abdi?.onButtonClick()
        di.dismiss()
    }

    private fun onSingleChoicePositive(
        ssdi: SingleSelectionDialogInterface?, di: DialogInterface,
        i: Int
    ) {
        // For a button click, i is the button constant, not the list row, so the chosen row is
        // read from the dialog's ListView; it is -1 when nothing was checked. The cast throws
        // ClassCastException if the builder made a dialog that is not an androidx AlertDialog.
        val checkedItemPosition = (di as AlertDialog).listView.checkedItemPosition
        ssdi?.onItemSelected(checkedItemPosition)
        di.dismiss()
    }

    private fun onSingleChoiceNegative(
        ssdi: SingleSelectionDialogInterface?,
        di: DialogInterface, i: Int
    ) {
        // Only the negative button reaches onDismiss; cancelling by back-press or an outside tap
        // calls no listener.
        ssdi?.onDismiss()
        di.dismiss()
    }

    /**
     * Listener for the two-button dialogs; both methods run before the dialog is dismissed.
     */
    interface AlertButtonsDialogInterface {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /**
     * Listener for the one-button dialog; it runs before the dialog is dismissed.
     */
    interface AlertButtonDialogInterface {
        fun onButtonClick()
    }

    /**
     * onItemSelected receives the checked row or -1; onDismiss runs only for the negative button.
     */
    interface SingleSelectionDialogInterface {
        fun onItemSelected(position: Int)
        fun onDismiss()
    }
}
