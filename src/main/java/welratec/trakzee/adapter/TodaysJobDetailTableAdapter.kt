/*
 * Sets up the rows of a fixed table of job details, with three icon columns: map playback, before
 * image and proof image. The init block finds where those columns sit in the title list and keeps
 * their positions. It then installs a row binder that draws a 20dp icon in each of the three
 * columns and sends clicks to the optional OnIconClickListener. A separate binder colors the text
 * of the left column.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.util.TypedValue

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
    private val onIconClickListener: OnIconClickListener?
) : BaseTableAdapter<TodaysJobDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    /**
     * Taken from the table layout once, and used for resource, color and display-metric lookups in
     * both binders.
     */
    private val context: Context = fixTableLayout.context

    init {
        // Each index stays 0 when no title has the matching key, so that icon is drawn in the
        // first column.
        var playbackIndex = 0
        var beforeImageIndex = 0
        var proofImageIndex = 0

        // The indexes are found once here, and each row bind reuses them; if a key appears twice,
        // its last index wins.
        titles.forEachIndexed { index, titleItem ->
            when (titleItem.keyItem) {
                "show_map" -> playbackIndex = index
                "before_image_url" -> beforeImageIndex = index
                "proof_image_url" -> proofImageIndex = index
            }
        }

        setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position) as TodaysJobDetailItem
            // The three columns are looked up by the same index in textViews and imageViews, so
            // both lists must follow the title order.
            val playbackImageView = imageViews[playbackIndex]
            val playbackTextView = textViews[playbackIndex]
            val beforeImageView = imageViews[beforeImageIndex]
            val beforeTextView = textViews[beforeImageIndex]
            val proofImageView = imageViews[proofImageIndex]
            val proofTextView = textViews[proofImageIndex]

            // Set icons
            setSortIcon(R.drawable.ic_playback, playbackImageView, playbackTextView)
            setSortIcon(R.drawable.ic_image, beforeImageView, beforeTextView)
            setSortIcon(R.drawable.ic_image, proofImageView, proofTextView)
            // applyDimension turns 20dp into pixels using the screen density, so 2.0 gives 40f and
            // then 40 px; toInt drops any fraction.
            playbackImageView.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                    .toInt()
            playbackImageView.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                    .toInt()
            // Changing the layoutParams fields in place does not lay the view out again, so each
            // icon asks for it after its size changes.
            playbackImageView.requestLayout()
            beforeImageView.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                    .toInt()
            beforeImageView.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                    .toInt()
            beforeImageView.requestLayout()
            proofImageView.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                    .toInt()
            proofImageView.layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
                    .toInt()
            proofImageView.requestLayout()

            // Set click listeners
            playbackImageView.setOnClickListener { onIconClickListener?.onMapClick(item) }
            // The listeners capture the item bound to this row, and do nothing when no listener
            // was given; isBefore is true here and false for the proof icon.
            beforeImageView.setOnClickListener { onIconClickListener?.onImageClick(item, true) }
            proofImageView.setOnClickListener { onIconClickListener?.onImageClick(item, false) }
        }
        // Only the text color of the left column is set; the other callback arguments are ignored.
        setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.left_item_text))
        }
    }
    interface OnIconClickListener  {
        fun onMapClick(item: TodaysJobDetailItem)
        fun onImageClick(item: TodaysJobDetailItem, isBefore: Boolean)
    }
}
