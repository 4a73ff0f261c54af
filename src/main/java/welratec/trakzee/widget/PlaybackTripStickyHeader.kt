/*
 * Draws section headers over a RecyclerView. getItemOffsets leaves space above each item that
 * starts a section. onDrawOver inflates and measures one header view on first use. It then loops
 * over the visible children, writing each child's title and stats into that shared view. The
 * header is drawn above a child when its title differs from the previous child's or the child
 * starts a section. In sticky mode, a header that would go above the top edge is clamped to it.
 * All section data comes from SectionCallback.
 */
package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import java.util.Hashtable
import welratec.trakzee.R

class PlaybackTripStickyHeader(
    @param:LayoutRes private val mLayoutId: Int,
    private val mHeaderOffSet: Int,
    private val mIsSticky: Boolean,
    private val mSectionCallback: SectionCallback,
) : RecyclerView.ItemDecoration() {

    /**
     * A single view is reused for every header drawn, so its content must be set right before each
     * draw.
     */
    private var headerView: View? = null
    private var titleView: AppCompatTextView? = null
    private var durationView: AppCompatTextView? = null
    private var distanceView: AppCompatTextView? = null
    private var alertView: AppCompatTextView? = null

    private var durationGroup: Group? = null
    private var distanceGroup: Group? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The position can be RecyclerView.NO_POSITION (-1) for a view that is being removed, so
        // the callback must accept it.
        val pos = parent.getChildAdapterPosition(view)
        if (mSectionCallback.isSectionStart(pos)) {
            // Only section starts get this gap; in non-sticky mode the header is drawn into it.
            outRect.top = mHeaderOffSet
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if (headerView == null) {
            // Inflated lazily in onDrawOver, where the parent already has its size for layoutHeader.
            headerView = LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false)
            titleView = headerView!!.findViewById(R.id.tvSectionTitle)
            durationView = headerView!!.findViewById(R.id.tvTotalDuration)
            distanceView = headerView!!.findViewById(R.id.tvTotalDistance)
            alertView = headerView!!.findViewById(R.id.tvTotalAlert)

            durationGroup = headerView!!.findViewById(R.id.groupDuration)
            distanceGroup = headerView!!.findViewById(R.id.groupDistance)

            // Measuring happens once, so the header keeps the parent width it had at that moment.
            layoutHeader(headerView!!, parent)
        }

        // Starting from an empty string means the first visible child draws a header unless its
        // title is also empty.
        var previousHeader: String? = ""
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = mSectionCallback.getSectionTitle(position)
            // Binding happens for every child, even those that draw no header, because the shared
            // view must hold this child's data if it is drawn.
            titleView?.text = title

            // Values other than 0 to 3 leave visibilities as the previous child set them, since
            // the view is shared.
            when (mSectionCallback.getSectionStats(position).first) {
                0,1 -> {
                    durationGroup?.visibility = View.VISIBLE
                    distanceGroup?.visibility = View.VISIBLE
                    alertView?.visibility = View.VISIBLE
                }
                2 -> {
                    durationGroup?.visibility = View.GONE
                    distanceGroup?.visibility = View.GONE
                    alertView?.visibility = View.VISIBLE
                }
                3 -> {
                    durationGroup?.visibility = View.GONE
                    distanceGroup?.visibility = View.GONE
                    alertView?.visibility = View.GONE
                }
                else -> {}
            }
            val stats = mSectionCallback.getSectionStats(position).second
            // A missing key leaves the text written for an earlier child.
            stats["totalTripDuration"]?.let { durationView?.text = it }
            stats["totalTripDistance"]?.let { distanceView?.text = it }
            stats["totalTripAlert"]?.let { alertView?.text = it }
            // For example, if three visible children have titles A, A, B and none starts a
            // section, headers are drawn above the first and third.
            if(previousHeader != title || mSectionCallback.isSectionStart(position))
                drawHeader(canvas, child, headerView!!)

            previousHeader = title
        }
    }

    private fun drawHeader(canvas: Canvas, child: View, headerView: View) {
        canvas.save()
        // With child.top 30 and header height 80, sticky mode draws at 0 and non-sticky mode at
        // -50, partly above the list.
        if (mIsSticky) {
            // Keep the header pinned at the top instead of letting it scroll off.
            canvas.translate(0f, Math.max(0, child.top - headerView.height).toFloat())
        } else {
            canvas.translate(0f, (child.top - headerView.height).toFloat())
        }
        headerView.draw(canvas)
        // Restoring undoes the translate, so later drawing on this canvas is not shifted.
        canvas.restore()
    }

    private fun layoutHeader(headerView: View, recyclerView: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)

        // The width is exactly the RecyclerView width minus horizontal padding, resolved against
        // the header's layout params; these exist because it was inflated with the parent.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
            recyclerView.paddingLeft + recyclerView.paddingRight, headerView.layoutParams.width)
        // The height spec is unspecified, so the header takes whatever height its content needs.
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
            recyclerView.paddingTop + recyclerView.paddingBottom, headerView.layoutParams.height)

        headerView.measure(childWidth, childHeight)
        // Laid out at the origin; drawHeader positions it by translating the canvas.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    /**
     * Positions passed in are adapter positions; getSectionStats returns a visibility mode and a
     * map read for the keys totalTripDuration, totalTripDistance and totalTripAlert.
     */
    interface SectionCallback {
        fun isSectionStart(position: Int): Boolean
        fun getSectionTitle(position: Int): String?
        fun getSectionStats(position: Int): Pair<Int,Hashtable<String, String>>
    }

    companion object
}
