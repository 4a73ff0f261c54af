/*
 * Binds the object overview table with two per-row extras on top of the base table. One is a KYC
 * status cell that shows a label for its status code and reports clicks. The other is an object
 * group cell whose icon is shown only when the object has groups. Each extra looks up its column
 * by title.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.AddObjectOverview

class AddObjectOverviewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<AddObjectOverview>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    private val context = fixTableLayout.context
    /**
     * Fetched once, but its app rule is read again on every row bind.
     */
    private val sessionHelper: SessionHelper
    init {
        sessionHelper = SessionHelper.getInstance(context)
        setRowBindListener { position, textViews, imageViews ->
            if(sessionHelper.getAppRule().isKycEnable){
                // A result of -1 is treated as no KYC column, and the cell is skipped.
                val indexOfKycStatus = indexOfTitle("kyc")
                if(indexOfKycStatus != -1){
                    val item: AddObjectOverview = getItem(position) as AddObjectOverview
                    var clickEnable = true
                    val textView = textViews[indexOfKycStatus]
                    // Status 2 only shows its label and takes no clicks
                    when(item.kycStatus){
                        0 -> {
                            textView.text = context.getString(R.string.PB)
                            textView.setTextColor(ContextCompat.getColor(context, R.color.G5))
                        }
                        1 -> {
                            textView.text = context.getString(R.string.Qp)
                            textView.setTextColor(ContextCompat.getColor(context, R.color.G5))
                        }
                        2 -> {
                            textView.text = context.getString(R.string.kR)
                            clickEnable = false
                        }
                        3 -> {
                            textView.text = context.getString(R.string.MF)
                            textView.setTextColor(ContextCompat.getColor(context, R.color.G5))
                        }
                    }
                    if(clickEnable) {
                        textView.setOnClickListener {
                            listener?.onKycClick(item)
                        }
                    }else{
                        // The listener must be cleared because cells are reused across rows and
                        // would otherwise keep an earlier row's handler.
                        textView.setOnClickListener(null)
                    }
                }
            }
            // Fetched again because the KYC branch may not have run.
            val item: AddObjectOverview = getItem(position) as AddObjectOverview
            // getOrNull gives null for an index of -1, so a table without an object group column
            // skips this block.
            imageViews.getOrNull(indexOfTitle(AddObjectOverview.OBJECT_GROUP))?.let { imageView ->
                val textView = textViews[indexOfTitle(AddObjectOverview.OBJECT_GROUP)]
                if(item.objectGroupNames.size > 0){
                    imageView.layoutParams = imageView.layoutParams.apply {
                        // Converting 14 dp to pixels gives 28 px at a density of 2.0, and this
                        // restores the width that the empty case sets to 0.
                        width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 14F,
                            context.resources.displayMetrics
                        ).toInt()
                    }
                    setSortIcon(R.drawable.M4, imageView, textView)
                    imageView.setOnClickListener {
                        listener?.onObjectGroupClick(item)
                    }
                }else{
                    // With no groups, a placeholder is shown and the icon collapses to zero width
                    // with no click handler.
                    textView.text = "--"
                    imageView.layoutParams = imageView.layoutParams.apply { width = 0 }
                    imageView.setOnClickListener(null)
                }

            }

        }
    }

    interface OnIconClickListener {
        fun onObjectGroupClick(item: AddObjectOverview)
        fun onKycClick(item: AddObjectOverview)
    }

}
