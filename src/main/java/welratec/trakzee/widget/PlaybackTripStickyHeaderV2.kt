/*
 * Draws one shared trip-summary header over a RecyclerView's rows and reserves room for it above
 * section-header rows. getItemOffsets makes the gap. On first use, onDrawOver inflates and
 * measures the header. For each visible child it then fills the title, duration, distance and
 * alert fields from the callback's type code and text map, and decides whether to draw the header
 * above that child. Because one view is reused, a field whose key is missing keeps the text left
 * by the previous child.
 */
package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import java.util.Hashtable
import welratec.trakzee.R

/**
 *
 * Stick any visible header views to the top of the RecyclerView.
 *
 *
 * This ItemDecoration will be used to draw a simple header for a group of views. It will
 * stick the header view to the top of the RecyclerView or push it offscreen as it's
 * replaced by the next header in line.
 *
 *
 * You can specify your own layout for the header, just pass in the layout resource id.
 *
 */
class PlaybackTripStickyHeaderV2(
    private val mLayoutId: Int,
    private val mHeaderOffSet: Int,
    private val mHeaderOffSet2: Int,
    private val mIsSticky: Boolean,
    private val mSectionCallback: SectionCallback,
) : RecyclerView.ItemDecoration() {
    /**
     * Created on the first onDrawOver and reused after that; the child view fields below stay null
     * until then.
     */
    private var headerView: View? = null
    private var sectionTitleView: AppCompatTextView? = null
    private var durationView: AppCompatTextView? = null
    private var distanceView: AppCompatTextView? = null
    private var alertView: AppCompatTextView? = null

    private var primaryGroup: Group? = null
    private var secondaryGroup: Group? = null

    /**
     * Position 0 gets mHeaderOffSet and every other section header gets mHeaderOffSet2; non-header
     * rows keep the zero inset set by super.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        if (mSectionCallback.isSectionHeader(pos)) {
            outRect.top = if(pos == 0) mHeaderOffSet else mHeaderOffSet2
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Inflate and measure the header view once, then reuse it for every section
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.context)
                .inflate(mLayoutId, parent, false)
            sectionTitleView = headerView!!.findViewById(R.id.tvSectionTitle)
            durationView = headerView!!.findViewById(R.id.tvDuration)
            distanceView = headerView!!.findViewById(R.id.tvDistance)
            alertView = headerView!!.findViewById(R.id.tvAlert)

            primaryGroup = headerView!!.findViewById(R.id.groupPrimary)
            secondaryGroup = headerView!!.findViewById(R.id.groupSecondary)

            // The cast needs tvSectionTitle in mLayoutId with ConstraintLayout params, or it
            // throws on first draw; the 50 is a right margin in pixels.
            val layoutParams = sectionTitleView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0,0,50,0)
            sectionTitleView!!.layoutParams = layoutParams

            // Measured only here, against the parent's width at first draw, so text set later is
            // drawn within that size.
            fixLayoutSize(headerView!!, parent)
        }
        var previousHeader: CharSequence = ""
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title: CharSequence = mSectionCallback.getSectionTitle(position)
            sectionTitleView?.text = title

            // first picks which parts show and which keys are read; second maps key names to
            // display text.
            val tripData = mSectionCallback.getSectionData(position).second
            when (mSectionCallback.getSectionData(position).first) {
                0, 1 -> {
                    primaryGroup?.visibility = View.VISIBLE
                    secondaryGroup?.visibility = View.VISIBLE
                    alertView?.visibility = View.VISIBLE
                    val key = tripData["totalTripDuration"]
                    if(key != null){
                        durationView?.text = key
                    }
                    val key1 = tripData["totalTripDistance"]
                    if(key1 != null){
                        distanceView?.text = key1
                    }
                    val key2 = tripData["totalTripAlert"]
                    if(key2 != null){
                        alertView?.text = key2
                    }

                }
                // Type 2 hides secondaryGroup and reads IdleDuration and totalIdleAlerts in place
                // of the trip duration and alert keys.
                2 -> {
                    primaryGroup?.visibility = View.VISIBLE
                    secondaryGroup?.visibility = View.GONE
                    alertView?.visibility = View.VISIBLE
                    val key = tripData["IdleDuration"]
                    if(key != null) {
                        durationView?.text = key
                    }
                    val key1 = tripData["totalTripDistance"]
                    if(key1 != null){
                        distanceView?.text = key1
                    }
                    val key2 = tripData["totalIdleAlerts"]
                    if(key2 != null){
                        alertView?.text = key2
                    }
                }
                // Type 3 hides secondaryGroup and the alert view, though the alert text is still
                // set; any other code leaves visibility as the previous child set it.
                3 -> {
                    primaryGroup?.visibility = View.VISIBLE
                    secondaryGroup?.visibility = View.GONE
                    alertView?.visibility = View.GONE
                    val key = tripData["totalTripDuration"]
                    if(key != null){
                        durationView?.text = key
                    }
                    val key1 = tripData["totalTripDistance"]
                    if(key1 != null){
                        distanceView?.text = key1
                    }
                    val key2 = tripData["totalTripAlert"]
                    if(key2 != null){
                        alertView?.text = key2
                    }
                }
            }
            // Example: visible rows titled A, A, B, with only the third a section header, draw A
            // above the first row and B above the third, and skip the second. previousHeader
            // starting empty makes the first titled child draw.
            if (previousHeader != title || mSectionCallback.isSectionHeader(position)) {
                drawHeader(c, child, headerView!!)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // A sticky header is kept at the top instead of scrolling off with its child
        val translateY = if (mIsSticky) 0.coerceAtLeast(child.top - headerView.height).toFloat() else (child.top - headerView.height).toFloat()
        // Example: child.top 30 and header height 80 give -50. Sticky mode raises this to 0, while
        // non-sticky mode keeps -50, so the header sits just above its child and runs partly off
        // the top.
        c.translate(0f, translateY)
        headerView.draw(c)
        c.restore()
    }

    /**
     * Width is limited to the parent's width less its horizontal padding and height is left
     * unbounded; layout at 0,0 then gives the detached view bounds so draw() can paint it.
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

    companion object

    /**
     * Positions come from getChildAdapterPosition and can be RecyclerView.NO_POSITION for a row
     * not tied to the adapter.
     */
    interface SectionCallback {
        fun isSectionHeader(position: Int): Boolean
        fun getSectionTitle(position: Int): String
        fun getSectionData(position: Int): Pair<Int, Hashtable<String, String>>

    }
}
