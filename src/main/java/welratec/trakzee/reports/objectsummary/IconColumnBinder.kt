/*
 * Binds the playback icon column of an ObjectCheckPointTableAdapter row. For row i it takes the
 * ImageView and TextView at the column index held in indexPlayback and passes them to setSortIcon
 * with the playback drawable. It then sizes the icon to 20 dp square and routes icon taps to
 * iconClickListener with that row's item.
 */
package welratec.trakzee.reports.objectsummary

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import welratec.trakzee.R

private class IconColumnBinder(
    val adapter: ObjectCheckPointTableAdapter,
    val indexPlayback: Ref.IntRef
) : Function3<Int, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
    override fun invoke(i: Int, textViews: ArrayList<TextView>, imageViews: ArrayList<ImageView>) {

        val entity = adapter.getItem(i)

        val ivSort = imageViews[indexPlayback.element]
        val text = textViews[indexPlayback.element]
        adapter.setSortIcon(R.drawable.ic_playback, ivSort, text)
        // adapterContext must be set before this runs, because the !! throws on null.
        ivSort.layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20F,
            adapter.adapterContext!!.resources.displayMetrics
        ).toInt()
        ivSort.layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20F,
            adapter.adapterContext!!.resources.displayMetrics
        ).toInt()
        ivSort.requestLayout()
        ivSort.setOnClickListener { adapter.iconClickListener?.onIconClick(entity) }
    }

}
