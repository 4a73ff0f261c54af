package welratec.trakzee.reports

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.welratec.report.detail.componentes.ReportDetailTextView
import org.robolectric.shadows.ShadowDialog

/** What the form tests share: answering the date picker and confirmations as a user does. */
object PickerTestSupport {

    private fun button(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }

    /** Opens a date field's single-date picker and takes the day it offers. */
    fun pickDay(field: ReportDetailTextView) {
        field.valueTextView!!.performClick()
        ReportTestSupport.settle(1) { false }
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        ReportTestSupport.settle(1) { false }
    }

    /** Answers yes to the confirmation showing, if one is. */
    fun confirm() {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is AlertDialog && dialog.isShowing) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
