/*
 * Renders the left cell of each stoppage row. The row's stop number is looked up in the adapter's
 * ImageHelper for an icon, and the label gets the stoppage text colour. Start, end and continue
 * rows go through setSortIcon alone. Every other row then has its icon hidden and its text made
 * visible and recoloured, so the order of those calls decides what is shown.
 */
package welratec.trakzee.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.models.StoppageDetailItem

/**
 * Implements the four-argument function type so it can be passed straight to setLeftItemBinder.
 */
internal class StoppageDetailBinder(private val adapter: StoppageDetailAdapter) :
    Function4<Int, TextView, ImageView, LinearLayout, Unit> {

    override fun invoke(position: Int, view: TextView, imageView: ImageView, itemView: LinearLayout) {
        view.setTextColor(ContextCompat.getColor(adapter.context, R.color.stoppage_text))

        // Each row's item is cast to StoppageDetailItem, so a different item type at this position
        // throws ClassCastException.
        val bean = adapter.imageHelper.getStoppageDetail(
            (adapter.getItem(position) as StoppageDetailItem).stopNo
        )

        // Start, end and continue rows keep their icon; other rows show only the text
        if ((adapter.getItem(position) as StoppageDetailItem).stopNo.lowercase(Locale.getDefault()).equals(
                other = "start", ignoreCase = true
            ) || (adapter.getItem(position) as StoppageDetailItem).stopNo.lowercase(Locale.getDefault()).equals(
                other = "end", ignoreCase = true
            ) || (adapter.getItem(position) as StoppageDetailItem).stopNo.lowercase(Locale.getDefault()).equals(
                other = "continue", ignoreCase = true
            )
        ) {
            adapter.setSortIcon(bean.imageId, imageView, view)
        } else {
            // Plain stops also go through setSortIcon first. The lines below then hide the icon
            // and show the text, whatever setSortIcon left them as.
            adapter.setSortIcon(bean.imageId, imageView, view)
            imageView.visibility = View.GONE
            view.visibility = View.VISIBLE
            view.setTextColor(ContextCompat.getColor(adapter.context, R.color.stoppage_text))
        }
    }
}
