/*
 * Sets up the fixed table for alert status rows by attaching a row bind listener that turns the
 * "comment" and "sop" columns into 20dp clickable icons. Taps on the comment icon go to the
 * OnIconClickListener passed to the constructor. Taps on the SOP icon go to the sopClickListener
 * property, which can be assigned after construction.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.reports.alertstatus.AlertStatusItem

class AlertStatusTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    clickListener: OnIconClickListener?
) :
    BaseTableAdapter<AlertStatusItem>(fixTableLayout, titles, bottomText, cornerText) {
    interface OnIconClickListener {
        fun onCommentIconClick(item: AlertStatusItem?)
    }

    private val context: Context
    /**
     * Read only when an icon is tapped, so assigning it later still takes effect for rows that are
     * already bound.
     */
    var sopClickListener: ((AlertStatusItem?) -> Unit)? = null
    private val iconClickListener: OnIconClickListener?

    init {
        iconClickListener = clickListener;
        context = fixTableLayout.context;
        setRowBindListener { position: Int, textViewArray: List<TextView>, imageViewArray: List<ImageView> ->
            val item = getItem(position) as AlertStatusItem
            // getOrNull skips the comment handling when the row has no image view at that column
            // index.
            val imageView = imageViewArray.getOrNull(indexOfTitle("comment"))
            imageView?.let {imgView->
                val textView = textViewArray[indexOfTitle("comment")]
                // Status is compared case-insensitively, and only non-"red" rows get the
                // comment_icon_tint tint.
                if (item.status.lowercase() == "red") {
                    setSortIcon(R.drawable.ic_comment, imgView, textView)
                } else {
                    setSortIcon(R.drawable.ic_comment, imgView, textView)
                    imgView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context ,R.color.comment_icon_tint))
                }
                // Converts 20dp to pixels for the current screen density, for example 40 px at
                // density 2.0; requestLayout then applies the new size.
                imgView.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
                imgView.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics).toInt()
                imgView.requestLayout()
                imgView.setOnClickListener { iconClickListener?.onCommentIconClick(item) }
            }
            val sopIndex = indexOfTitle("sop")
            val sopIcon = imageViewArray.getOrNull(sopIndex)
            if (sopIcon != null) {
                val textView = textViewArray[sopIndex]
                setSortIcon(R.drawable.ic_sop, sopIcon, textView)
                sopIcon.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics).toInt()
                sopIcon.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, context.resources.displayMetrics).toInt()
                sopIcon.requestLayout()
                // The captured item is the one bound at this position, and it is what the SOP
                // listener receives.
                sopIcon.setOnClickListener { view: View? ->
                    if (sopClickListener!=null)
                        sopClickListener?.invoke(item)
                }
            }
        }
    }
}
