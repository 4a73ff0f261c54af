/*
 * Binds rows of a checkpoint distance table, finding columns by title key rather than by fixed
 * position. In each row, the school and checkpoint coordinate cells show the fixed label "Lat,Lng"
 * in link color. Tapping either one passes that place's latitude, longitude and name to
 * mapClickListener. The map-link column gets a 20dp map icon, and tapping it hands the whole row
 * item to rowClickListener. Both listeners are public vars that can be set after construction, and
 * a null listener makes the tap do nothing.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.CheckpointDistanceReportItem

/**
 * An empty bottom-text list is passed to the base table.
 */
class CheckpointDistanceBusReportAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    cornerText: String
) : BaseTableAdapter<CheckpointDistanceReportItem>(
    fixTableLayout,
    titles,
    ArrayList(),
    cornerText
) {
    var rowClickListener: ((CheckpointDistanceReportItem) -> Unit)? = null
    var mapClickListener: ((Double, Double, String) -> Unit)? = null
    private val context = fixTableLayout.context

    init {
        setRowBindListener { position, textViews, imageView ->
            val item = getItem(position) as CheckpointDistanceReportItem
            // If indexOfTitle gives an index outside the row's text views, getOrNull returns null
            // and this cell is left untouched.
            textViews.getOrNull(indexOfTitle("school_geocode"))?.apply {
                text = "Lat,Lng"
                setTextColor(
                    ContextCompat.getColor(
                        this@CheckpointDistanceBusReportAdapter.context,
                        R.color.link_text
                    )
                )
                setOnClickListener {
                    mapClickListener?.invoke(
                        item.schoolLatitude,
                        item.schoolLongitude,
                        item.schoolName
                    )
                }
            }

            textViews.getOrNull(indexOfTitle("checkpoint_coordinates"))?.apply {
                text = "Lat,Lng"
                setTextColor(
                    ContextCompat.getColor(
                        this@CheckpointDistanceBusReportAdapter.context,
                        R.color.link_text
                    )
                )
                setOnClickListener {
                    mapClickListener?.invoke(
                        item.checkpointLatitude,
                        item.checkpointLongitude,
                        item.checkpointName
                    )
                }
            }


            // The text view is fetched with plain indexing, so whenever the image list has this
            // index, the text view list must have it too.
            imageView.getOrNull(indexOfTitle("google_link"))?.apply {
                setSortIcon(
                    res = R.drawable.ic_google_map,
                    imageView = this,
                    textView = textViews[indexOfTitle("google_link")]
                )
                // The 20dp size is converted to pixels using the screen density and then truncated
                // by toInt. For example, at density 2.0 it becomes 40px, and at 1.5 it becomes
                // 30px.
                layoutParams.height =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        this@CheckpointDistanceBusReportAdapter.context.resources.displayMetrics
                    )
                        .toInt()
                layoutParams.width =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        this@CheckpointDistanceBusReportAdapter.context.resources.displayMetrics
                    )
                        .toInt()
                // requestLayout makes the changed width and height take effect on the next layout
                // pass.
                requestLayout()
                setOnClickListener {
                    rowClickListener?.invoke(item)
                }
            }
        }
    }
}
