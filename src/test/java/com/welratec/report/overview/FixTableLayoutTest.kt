package com.welratec.report.overview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welratec.trakzee.AppTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(AppTestRunner::class)
class FixTableLayoutTest {

    private class Row(vararg values: String) : ITableData {
        private val cells = ArrayList(values.map { TableRowData(it) })
        override fun getTableRowData(): ArrayList<TableRowData> = cells
    }

    @Test
    fun reportTableShowsTitlesFirstColumnAndCellsInOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val table = FixTableLayout(activity)
        activity.setContentView(table)
        val titles = arrayListOf(
            TitleItem("Vehicle", keyItem = "vehicle"),
            TitleItem("Speed", keyItem = "speed", fieldDataType = FieldDataType.INT),
            TitleItem("Driver", keyItem = "driver")
        )
        val adapter = BaseTableAdapter<Row>(table, titles, arrayListOf("Total", "95", ""), "Vehicle")
        adapter.addData(arrayListOf(Row("KA-01", "40", "Ann"), Row("KA-02", "55", "Bob")))
        // The screen lays the table out on its next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(listOf("Vehicle", "Speed", "Driver"), texts(adapter.getHeaderBottomLayout()))
        assertEquals(listOf("KA-01", "KA-02"), rows(table.binding.leftViews).map { it.findViewById<TextView>(android.R.id.text1).text.toString() })
        assertEquals(
            listOf(listOf("KA-01", "40", "Ann"), listOf("KA-02", "55", "Bob")),
            rows(table.binding.recyclerView).map { texts(it) }
        )
        assertEquals(listOf("Total", "95", ""), texts(table.binding.bottomView.getChildAt(0) as ViewGroup))
    }

    @Test
    fun speedColumnSortsByValue() {
        val (table, adapter) = table(TitleItem("Speed", keyItem = "speed", fieldDataType = FieldDataType.SPEED))
        adapter.addData(arrayListOf(Row("KA-01", "145 km/h"), Row("KA-02", "45 km/h"), Row("KA-03", "9 km/h")))
        adapter.sortColumn(1, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(listOf("9 km/h", "45 km/h", "145 km/h"), rows(table.binding.recyclerView).map { texts(it)[1] })
    }

    @Test
    fun checkedRowStaysCheckedAfterSort() {
        val (_, adapter) = table(TitleItem("Speed", keyItem = "speed", fieldDataType = FieldDataType.INT))
        val first = Row("KA-01", "40")
        adapter.addData(arrayListOf(first, Row("KA-02", "10")))
        adapter.getCheckedStates()[0] = true
        adapter.sortColumn(1, true)

        assertEquals(listOf(first), adapter.getCheckedItems())
    }

    @Test
    fun settingTitlesAgainKeepsOneBottomRow() {
        val (table, adapter) = table(TitleItem("Speed", keyItem = "speed"))
        adapter.setTitles(arrayListOf(TitleItem("Vehicle", keyItem = "vehicle"), TitleItem("Driver", keyItem = "driver")))

        assertEquals(2, (table.binding.bottomView.getChildAt(0) as ViewGroup).childCount)
    }

    /** A table of a Vehicle column and the given one, on a new screen. */
    private fun table(second: TitleItem): Pair<FixTableLayout, BaseTableAdapter<Row>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val table = FixTableLayout(activity)
        activity.setContentView(table)
        return table to BaseTableAdapter(table, arrayListOf(TitleItem("Vehicle", keyItem = "vehicle"), second), arrayListOf(), "Vehicle")
    }

    private fun rows(list: RecyclerView): List<ViewGroup> =
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }

    /** The text1 of each child of row, in order. */
    private fun texts(row: ViewGroup): List<String> = (0 until row.childCount)
        .map { row.getChildAt(it).findViewById<View>(android.R.id.text1) as TextView }
        .map { it.text.toString() }
}
