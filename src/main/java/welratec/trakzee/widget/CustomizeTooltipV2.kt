/*
 * Builds the tooltip panel's views in code from a TooltipBeanV2 and sends taps on them to
 * callbacks the screen registers. setData stores the bean and copies its categories into a local
 * list. removeCategory and updateGeneralDataWidgetByTitle edit that list, and each of these three
 * methods rebuilds every block through render. Click handlers read the bean and the listener
 * fields when the tap happens, so listeners may be set before or after setData. Only setData hides
 * the shimmer that refreshPanel shows.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import welratec.trakzee.databinding.LayCustomizeTooltipV2Binding
import welratec.trakzee.models.TooltipAddressItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.WidgetTooltipDataV2

/**
 * The tooltip panel of the second vehicle screen. setData shows the vehicle's header and one block
 * per widget category: its label, then a row per widget with its label, value and unit. A tap on
 * a block goes to the listener of the category's widget type (address, chart, group, reading,
 * list, lock), else to the widget listener when the category is clickable; a long press offers the
 * category's options.
 */
class CustomizeTooltipV2(private val context: Context, private val binding: LayCustomizeTooltipV2Binding) {

    /**
     * Null until setData; while null, address taps do nothing and the lock listener receives null.
     */
    private var tooltipBean: TooltipBeanV2? = null
    /**
     * The list that render draws. Its positions are the indices given to the long-press listener
     * and accepted by removeCategory.
     */
    private val categories = ArrayList<WidgetTooltipDataV2>()
    /**
     * Every callback stays null until its setter is called, and a null callback turns the matching
     * tap into a no-op.
     */
    private var onWidgetClick: ((WidgetTooltipDataV2) -> Unit)? = null
    private var onAddressClick: ((TooltipAddressItem) -> Unit)? = null
    private var onCategoryLongClick: ((Int, String) -> Unit)? = null
    private var onWidgetDataClick: ((TooltipBeanV2?, WidgetTooltipDataV2) -> Unit)? = null
    private var onChartClick: ((WidgetTooltipDataV2) -> Unit)? = null
    private var onGroupClick: ((WidgetTooltipDataV2) -> Unit)? = null
    private var onReadingClick: ((WidgetTooltipDataV2) -> Unit)? = null
    private var onListClick: ((WidgetTooltipDataV2) -> Unit)? = null

    fun setOnWidgetClickListener(listener: (WidgetTooltipDataV2) -> Unit) { onWidgetClick = listener }
    fun setOnAddressClickListener(listener: (TooltipAddressItem) -> Unit) { onAddressClick = listener }
    fun setOnCategoryLongClickListener(listener: (Int, String) -> Unit) { onCategoryLongClick = listener }
    fun setOnWidgetDataClickListener(listener: (TooltipBeanV2?, WidgetTooltipDataV2) -> Unit) { onWidgetDataClick = listener }
    fun setOnChartClickListener(listener: (WidgetTooltipDataV2) -> Unit) { onChartClick = listener }
    fun setOnGroupClickListener(listener: (WidgetTooltipDataV2) -> Unit) { onGroupClick = listener }
    fun setOnReadingClickListener(listener: (WidgetTooltipDataV2) -> Unit) { onReadingClick = listener }
    fun setOnListClickListener(listener: (WidgetTooltipDataV2) -> Unit) { onListClick = listener }

    /** Empties the panel and shows the loading shimmer until the next setData. */
    fun refreshPanel() {
        binding.detailsLayout.removeAllViews()
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    fun setData(bean: TooltipBeanV2) {
        tooltipBean = bean
        binding.shimmerLayout.visibility = View.GONE
        // A bean without vehicleInfo leaves the previous header text in place.
        bean.vehicleInfo?.let {
            binding.vehicleInfoV2.titleView.text = it.vehicleName
            binding.vehicleInfoV2.statusView.text = it.vehicleStatus
            binding.vehicleInfoV2.dateView.text = it.dataReceivedTime
        }
        // Clearing first keeps repeated setData calls from stacking categories; a null
        // widgetTooltipData gives an empty panel.
        categories.clear()
        categories.addAll(bean.widgetTooltipData.orEmpty())
        render()
    }

    fun removeCategory(index: Int) {
        // An out-of-range index is ignored. After a removal, render rebuilds the blocks, so
        // long-press indices shift down to match the list again.
        if (index in categories.indices) {
            categories.removeAt(index)
            render()
        }
    }

    /** Replaces the value and unit of the widgets labelled title. */
    fun updateGeneralDataWidgetByTitle(title: String, newValue: String, newUnit: String) {
        // Every widget in every category whose label equals title is replaced by an edited copy. A
        // category with null widgets keeps null.
        categories.forEach { category ->
            category.widgets = category.widgets?.mapTo(ArrayList()) {
                if (it.label == title) it.copy(value = newValue, unit = newUnit) else it
            }
        }
        render()
    }

    private fun render() {
        // Blocks are rebuilt from scratch each time, so their captured indices always match the
        // current list.
        binding.detailsLayout.removeAllViews()
        categories.forEachIndexed { index, category ->
            val block = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            block.addView(text(category.label, category.labelColor, true))
            category.widgets.orEmpty().forEach {
                // trim drops the trailing space when the unit is empty, so "Speed: 40 " becomes
                // "Speed: 40".
                block.addView(text("${it.label}: ${it.value} ${it.unit}".trim(), it.valueColor, false))
            }
            block.setOnClickListener { onCategoryClick(category) }
            block.setOnLongClickListener {
                onCategoryLongClick?.invoke(index, category.label)
                // Reports the long press as handled only when a listener exists; otherwise it is
                // left unconsumed.
                onCategoryLongClick != null
            }
            binding.detailsLayout.addView(block)
        }
    }

    private fun onCategoryClick(category: WidgetTooltipDataV2) {
        // Matching is case-insensitive by substring, and the first matching branch wins. For
        // example, "GroupList" goes to the group listener. isClickable is checked only when no
        // keyword matches.
        val type = category.widgetType.lowercase()
        when {
            "address" in type -> tooltipBean?.vehicleInfo?.let {
                // The address is the first widget's value, or empty when the category has no
                // widgets.
                val address = category.widgets?.firstOrNull()?.value.orEmpty()
                onAddressClick?.invoke(TooltipAddressItem(address, it.lat, it.lng))
            }
            "chart" in type -> onChartClick?.invoke(category)
            "group" in type -> onGroupClick?.invoke(category)
            "reading" in type -> onReadingClick?.invoke(category)
            "list" in type -> onListClick?.invoke(category)
            "lock" in type -> onWidgetDataClick?.invoke(tooltipBean, category)
            category.isClickable -> onWidgetClick?.invoke(category)
        }
    }

    private fun text(value: String, color: String, bold: Boolean) = AppCompatTextView(context).apply {
        text = value
        if (bold) setTypeface(typeface, Typeface.BOLD)
        // Color.parseColor throws on a malformed string; runCatching turns that into null, so the
        // view keeps its default text color.
        runCatching { Color.parseColor(color) }.getOrNull()?.let { setTextColor(it) }
    }
}
