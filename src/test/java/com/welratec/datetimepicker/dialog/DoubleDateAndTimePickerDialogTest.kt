package com.welratec.datetimepicker.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welratec.trakzee.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class DoubleDateAndTimePickerDialogTest {

    @Test
    fun handsTheChosenRangeToItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val from = Calendar.getInstance().apply { set(2024, Calendar.MAY, 10, 8, 0, 0); set(Calendar.MILLISECOND, 0) }
        val to = Calendar.getInstance().apply { set(2024, Calendar.MAY, 11, 18, 0, 0); set(Calendar.MILLISECOND, 0) }
        var chosen: List<Any?>? = null
        var closed = false
        DoubleDateAndTimePickerDialog.Builder(activity)
            .title("Date")
            .fromTabText("From")
            .toTabText("To")
            .secondDateAfterFirst(true)
            .startDate(from.time)
            .endDate(to.time)
            .listener(object : DoubleDateAndTimePickerDialog.Listener {
                override fun onDateSelected(dates: MutableList<Any?>) {
                    chosen = dates
                }

                override fun onClose() {
                    closed = true
                }
            })
            .display()
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.window!!.decorView
        val ok = views(content).filterIsInstance<Button>().single()

        ok.performClick()
        // On the "to" tab: day, hour and minute wheels; pick 18:45.
        views(content).filterIsInstance<NumberPicker>()[2].value = 45
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        to.set(Calendar.MINUTE, 45)
        assertEquals(listOf(from.time, to.time), chosen)
        assertFalse(dialog.isShowing)
        assertEquals(true, closed)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
