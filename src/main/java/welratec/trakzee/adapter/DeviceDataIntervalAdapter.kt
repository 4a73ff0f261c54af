/*
 * Configures rows of a fixed-header report table of DeviceDataIntervalItem. The constructor
 * arguments go straight to BaseTableAdapter. The init block registers one row-bind callback. For
 * each row, that callback styles the chart_duration icon and the problematic_duration text, and
 * routes taps on them to the two nullable callbacks that callers assign after construction.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.DeviceDataIntervalItem

class DeviceDataIntervalAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<DeviceDataIntervalItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context = fixTableLayout.context
    /**
     * Called with the row's item when its chart_duration icon is tapped; while it is null, taps do
     * nothing.
     */
    var onItemClick: ((DeviceDataIntervalItem) -> Unit)? = null
    var onProblemClick: ((DeviceDataIntervalItem) -> Unit)? = null

    init {
        setRowBindListener { position, dataList, iconList ->

            val item = getItem(position) as DeviceDataIntervalItem

            // getOrNull skips the whole block when the column index falls outside the icon list.
            val imgPlay = iconList.getOrNull(indexOfTitle("chart_duration"))
            imgPlay?.run {
                val text = dataList[indexOfTitle("chart_duration")]
                setSortIcon(R.drawable.Z2, this, text)
                // Both sides are converted from 20dp to pixels; at a density of 2.0 that gives
                // 40px, with toInt dropping any fraction.
                layoutParams.height = this@DeviceDataIntervalAdapter.context.resources.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, it.displayMetrics
                    ).toInt()
                }
                layoutParams.width = this@DeviceDataIntervalAdapter.context.resources.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, it.displayMetrics
                    ).toInt()
                }
                requestLayout()

                setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }

            // This view comes from the text list, not the icon list, so the label and the tap
            // target are the same view.
            val imgUnique = dataList.getOrNull(indexOfTitle("problematic_duration"))
            imgUnique?.run {
                val textView = dataList[indexOfTitle("problematic_duration")]
                // Only emptiness matters here: any non-empty problematicDuration shows one fixed
                // string resource, and an empty one clears the cell.
                val text = if (item.problematicDuration.isNotEmpty()){
                    this@DeviceDataIntervalAdapter.context.getString(R.string.Kf)
                } else{
                    ""
                }
                textView.text = text
                textView.setTextColor(ContextCompat.getColor(this@DeviceDataIntervalAdapter.context, R.color.G5))
                setOnClickListener {
                    onProblemClick?.invoke(item)
                }
            }

        }
    }
}
