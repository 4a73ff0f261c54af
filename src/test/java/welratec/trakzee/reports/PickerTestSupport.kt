package welratec.trakzee.reports

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.detail.componentes.ReportDetailTextView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.widget.SingleSelectionDialog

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

    /** The texts a view shows, its children's in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first list in a view. */
    fun rows(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rows(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Opens a picker with [open] until it shows at least [atLeast] items, then takes the row
     * showing [text].
     */
    fun choose(text: String, atLeast: Int = 1, open: () -> Unit) {
        var row: View? = null
        assertTrue("the picker offers $text", ReportTestSupport.settle {
            open()
            val dialog = ShadowDialog.getLatestDialog() as? SingleSelectionDialog
            if (dialog?.isShowing == true && (dialog.adapter?.itemCount ?: 0) >= atLeast) {
                val rows = rows(dialog.window!!.decorView)!!
                rows.measure(0, 0)
                rows.layout(0, 0, 1080, 1920)
                row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in texts(it) }
            }
            row != null
        })
        row!!.performClick()
        ReportTestSupport.settle(1) { false }
    }
}
