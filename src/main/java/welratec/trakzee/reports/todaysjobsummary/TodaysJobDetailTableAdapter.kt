/*
 * Table adapter for the job detail report. It turns the columns keyed "show_map",
 * "before_image_url" and "proof_image_url" into tappable 20dp icons. init scans the title items
 * once to find each column's index. The row binder then sets, sizes and wires those icons for
 * every bound row, and each tap goes to the OnIconClickListener, which TodaysJobDetailActivity
 * implements. Text in the left column gets a fixed colour.
 */
package welratec.trakzee.reports.todaysjobsummary

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.TodaysJobDetailItem

class TodaysJobDetailTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?,

    ) : BaseTableAdapter<TodaysJobDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    /**
     * Taken from the table layout, so colours and the dp-to-pixel conversion use its resources and
     * display metrics.
     */
    private val context: Context = fixTableLayout.context

    init {
        // The last matching column wins; a missing column falls back to the first one
        var showMapIndex = 0
        var beforeImageIndex = 0
        var proofImageIndex = 0
        // Worked example: keys [status, show_map, before_image_url] give show map 1, before 2 and
        // proof 0. The proof icon would then land in column 0.
        titles.forEachIndexed { index, titleItem ->
            if (titleItem.keyItem == "show_map") showMapIndex = index
            if (titleItem.keyItem == "before_image_url") beforeImageIndex = index
            if (titleItem.keyItem == "proof_image_url") proofImageIndex = index
        }
        setRowBindListener { index, textViews, imageViews ->
            val item = getItem(index) as TodaysJobDetailItem
            // The text and image view lists are indexed by column, so the indices found above pick
            // this row's three cells.
            val showMapCellImage = imageViews[showMapIndex]
            val showMapCellText = textViews[showMapIndex]
            val beforeImageCellText = textViews[beforeImageIndex]
            val beforeImageCellImage = imageViews[beforeImageIndex]
            val proofImageCellText = textViews[proofImageIndex]
            val proofImageCellImage = imageViews[proofImageIndex]

            setSortIcon(R.drawable.ic_show_map, showMapCellImage, showMapCellText)
            setSortIcon(R.drawable.ic_image, beforeImageCellImage, beforeImageCellText)
            setSortIcon(R.drawable.ic_image, proofImageCellImage, proofImageCellText)


            // 20dp is converted to pixels using the screen density, so density 2.0 gives 40 px.
            // requestLayout makes the changed size take effect.
            showMapCellImage.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            showMapCellImage.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            showMapCellImage.requestLayout()

            beforeImageCellImage.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            beforeImageCellImage.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            beforeImageCellImage.requestLayout()

            proofImageCellImage.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            proofImageCellImage.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            proofImageCellImage.requestLayout()


            // Listeners are set again on each bind and capture this row's item, so a tap reports
            // the row now displayed. With a null listener, taps do nothing.
            showMapCellImage.setOnClickListener {
                listener?.onIconClick(item)
            }
            // true marks the before image and false marks the proof image. The activity uses this
            // flag to choose which url to open.
            beforeImageCellImage.setOnClickListener {
                listener?.onJobImageClick(item, true)
            }
            proofImageCellImage.setOnClickListener {
                listener?.onJobImageClick(item, false)
            }

        }

        // Only the text colour of the left column is set; its other arguments are ignored.
        setLeftItemBinder { _, textViews, _, _ ->
            textViews.setTextColor(ContextCompat.getColor(context, R.color.left_column_text_color))
        }
    }
    /**
     * The item is declared nullable, but the row binder above always passes the item of the row
     * that was tapped.
     */
    interface OnIconClickListener {
        fun onIconClick(item: TodaysJobDetailItem?)
        fun onJobImageClick(item: TodaysJobDetailItem?, isBefore: Boolean)
    }

}
