package welratec.trakzee.widget.filter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.R
import welratec.trakzee.databinding.LayReportDateRangeItemBinding
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * The date filter that report screens open for a result: the preset the user taps comes back to
 * the opening screen as its from/to range and position.
 */
@RunWith(RobolectricTestRunner::class)
class ReportDateDialogFilterTest {

    @Test
    fun tappedPresetReachesTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val filter = Robolectric.buildActivity(
            ReportDateDialogFilter::class.java,
            Intent(app, ReportDateDialogFilter::class.java).putExtra("datePosition", 1)
        ).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = filter.findViewById<RecyclerView>(R.id.aN)
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()

        val yesterday = app.getString(R.string.yestrd)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first {
            it.findViewById<TextView>(R.id.sX)?.text?.toString() == yesterday
        }
        val position = list.getChildAdapterPosition(row)
        LayReportDateRangeItemBinding.bind(row).container.performClick()

        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        val result = shadowOf(filter).resultIntent
        assertEquals(position, result.getIntExtra("datePosition", -1))
        val from = Calendar.getInstance().apply { timeInMillis = result.getLongExtra("from", 0L) }
        val to = Calendar.getInstance().apply { timeInMillis = result.getLongExtra("to", 0L) }
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        assertEquals(day.get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR))
        assertEquals(day.get(Calendar.DAY_OF_YEAR), to.get(Calendar.DAY_OF_YEAR))
        assertEquals(listOf(0, 0), listOf(from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE)))
        assertEquals(listOf(23, 59), listOf(to.get(Calendar.HOUR_OF_DAY), to.get(Calendar.MINUTE)))
    }
}
