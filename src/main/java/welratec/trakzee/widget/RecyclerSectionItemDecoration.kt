/*
 * Reserves headerOffset of top space above each section-header row, and in onDraw paints one
 * shared header view holding the section title. On the first call onDraw inflates
 * lay_sticky_header and measures it. Then, for each visible child, it sets the title and draws the
 * header above that child when the title changes or the child is a section header. Drawing happens
 * in onDraw, not onDrawOver, so item views are painted after the header and over it. isSticky
 * chooses whether a header is clamped to the top edge.
 */
package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R

/**
 * getItemOffsets and onDraw add no header space and draw no headers while sectionCallback is
 * null.
 */
class RecyclerSectionItemDecoration : RecyclerView.ItemDecoration() {
    private var headerOffset = 0
    private var isSticky = false
    private var sectionCallback: SectionCallback? = null
    private var headerView: View? = null
    private var headerTextView: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (sectionCallback?.isSectionHeader(pos) == true) {
            outRect.top = headerOffset
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        sectionCallback ?: return
        // Inflate and measure the header view once, then reuse it for every section
        if (headerView == null) {
            headerView = inflateHeaderView(parent)
            // lay_sticky_header must contain tvHeaderTitle as a TextView, or this cast throws on
            // first draw.
            headerTextView = headerView!!.findViewById<View>(R.id.tvHeaderTitle) as TextView
            fixLayoutSize(headerView!!, parent)
        }
        var previousHeader: CharSequence = ""
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title: CharSequence = sectionCallback!!.getSectionTitle(position)
            headerTextView!!.text = title
            // A run of children sharing a title draws one header, at its first child, plus one at
            // every section header row. previousHeader starts empty, so the first child draws
            // unless its title is empty and it is not a header.
            if (previousHeader != title || sectionCallback!!.isSectionHeader(position)) {
                drawHeader(c, child, headerView!!)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // A sticky header is kept at the top instead of scrolling off with its child
        val translateY: Float = if (isSticky) {
            // Example: child.top 20 and header height 60 give -40, which is clamped to 0, so the
            // header stays fully visible at the top.
            0.coerceAtLeast(child.top - headerView.height).toFloat()
        } else {
            (child.top - headerView.height).toFloat()
        }
        c.translate(0f, translateY)
        headerView.draw(c)
        c.restore()
    }

    /**
     * Sizes the detached header to the parent's width less its horizontal padding, with unbounded
     * height, and lays it out at 0,0 so draw() has bounds. It runs once, so later titles reuse
     * this size.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun inflateHeaderView(parent: RecyclerView): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.lay_sticky_header, parent, false)
    }

    /**
     * Positions come from getChildAdapterPosition and can be RecyclerView.NO_POSITION for rows not
     * tied to the adapter.
     */
    interface SectionCallback {
        fun isSectionHeader(position: Int): Boolean
        fun getSectionTitle(position: Int): CharSequence
    }
}
