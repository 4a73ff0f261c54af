package com.welratec.report.overview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welratec.report.databinding.LayTableViewBinding

/**
 * The report table: a title row and a first column that stay in place over cells that scroll
 * both ways, with a bottom row and an optional checkbox column. It holds the views
 * (lay_table_view) and their look; a BaseTableAdapter fills them. Heights are in pixels, colours
 * are ARGB values.
 */
class FixTableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayTableViewBinding =
        LayTableViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Height of the title row and of the bottom row; a grouped title row is twice as high. */
    val headerCellHeight: Float = dp(40f)

    /** Height of each row of cells, of the first column and of the checkbox column. */
    val cellHeight: Float = dp(40f)

    val dividerColor: Int = Color.parseColor("#E0E0E0")
    val dividerColorHeader: Int = Color.parseColor("#D0D0D0")

    val horizontalHeaderBackgroundColor: Int = Color.parseColor("#F2F4F7")
    val horizontalHeaderTextColor: Int = Color.parseColor("#212121")

    val verticalHeaderBackgroundColor: Int = Color.WHITE
    private var verticalHeaderTextColorValue: Int = Color.parseColor("#212121")
    val verticalHeaderTextColor: Int get() = verticalHeaderTextColorValue

    val bottomHeaderBackgroundColor: Int = Color.parseColor("#F2F4F7")
    val bottomHeaderTextColor: Int = Color.parseColor("#212121")

    val cellBackgroundColor: Int = Color.WHITE
    val cellTextColor: Int = Color.parseColor("#424242")

    /** Look of a row that shows a custom text across its cells instead of values. */
    val customCellBackgroundColor: Int = Color.parseColor("#FFF8E1")
    val customCellTextColor: Int = Color.parseColor("#424242")

    private var showCheckbox = false

    /** Colour of the first column's texts. */
    fun setVerticalHeaderTextColor(color: Int) {
        verticalHeaderTextColorValue = color
    }

    /** Shows a checkbox before each row; set it before the adapter is made. */
    fun setShowCheckbox(show: Boolean) {
        showCheckbox = show
    }

    fun isCheckboxEnabled(): Boolean = showCheckbox

    fun isBottomViewEnabled(): Boolean = true

    /** Whether the title cells draw a divider along their top edge too. */
    fun headerLineMode(): Boolean = true

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
