/*
 * Adapts TodaysJobSummaryItem rows for a FixTableLayout and binds each row through a nested binder
 * class rather than a lambda. For each row the binder looks up the "preview" and
 * "job_close_status" columns by title. It shows an alert icon only when the item has alerts, and
 * shows a closed label only when the close flag is "yes". Taps on either column go to the matching
 * listener method, along with the row's item.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.TodaysJobSummaryItem

class TodayJobStatusAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<TodaysJobSummaryItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context: Context? = fixTableLayout.context

    init {
        setRowBindListener(TodayJobStatusRowBinder(this))
    }

    /**
     * Holds the outer adapter so it can reach getItem, setSortIcon, indexOfTitle, context and
     * listener. It implements the three-argument row bind callback directly.
     */
    private class TodayJobStatusRowBinder(
        private val owner: TodayJobStatusAdapter
    ) : Function3<Int, List<TextView>, List<ImageView>, Unit> {
        override fun invoke(
            rowData: Int,
            columns: List<TextView>,
            column: List<ImageView>
        ) {
            val item = owner.getItem(rowData) as TodaysJobSummaryItem

            // getOrNull skips this whole block when the looked-up index falls outside the image
            // list.
            column.getOrNull(owner.indexOfTitle("preview"))?.apply {
                val INDEX_JOB_CLOSE_STATUS = owner.indexOfTitle("preview")

                // An alert count of 0 or less hides the icon and puts "--" in the text cell at the
                // same index.
                if(item.alert > 0){
                    owner.setSortIcon(R.drawable.ic_alert_preview, this, columns[INDEX_JOB_CLOSE_STATUS])
                    this.visibility = View.VISIBLE
                }else{
                    this.visibility = View.GONE
                    columns[INDEX_JOB_CLOSE_STATUS].visibility = View.VISIBLE
                    columns[INDEX_JOB_CLOSE_STATUS].text = "--"
                }

                // The !! throws if the adapter's nullable context is null.
                owner.context!!.let {
                    this.layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            it.resources.displayMetrics
                        ).toInt()
                    // Both sides come out at 20dp in pixels, for example 40 px at density 2.0.
                    this.layoutParams.width =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            it.resources.displayMetrics
                        ).toInt()
                }

                requestLayout()

                this.setOnClickListener {
                    owner.listener?.onPreviewClick(item)
                }
            }

            // This is looked up separately from the preview column, so either column may be absent
            // without affecting the other.
            columns.getOrNull(owner.indexOfTitle("job_close_status"))?.apply {
                // Only the first "~~~"-separated part holds the close flag
                if(item.jobCloseStatus.split("~~~").first() == "yes"){
                    this.text = owner.context!!.getString(R.string.job_closed)
                    this.setTextColor(
                        ContextCompat.getColor(owner.context!!, R.color.job_closed_text))
                    this.setOnClickListener {
                        owner.listener?.onCloseStatusClick(item)
                    }
                }else{
                    this.text = "--"
                    // This must run before isClickable = false, because setOnClickListener marks
                    // the view clickable even when it is given null.
                    this.setOnClickListener(null)
                    this.isClickable = false
                }
            }
        }
    }

    interface OnIconClickListener {
        fun onPreviewClick(obj: TodaysJobSummaryItem)
        fun onCloseStatusClick(obj: TodaysJobSummaryItem)
    }
}
