/*
 * Sets up a vertical, fixed-size RecyclerView that switches its own visibility against an optional
 * empty view. The empty view comes from the emptyView XML attribute, looked up when the list is
 * attached, or from setEmptyView. setAdapter moves the one shared observer from the old adapter to
 * the new one. Each change, insert or removal it hears reruns the visibility check.
 */
package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.R

class BaseRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Resource id read from the emptyView attribute; 0 means none was given, and attach then skips
     * the lookup.
     */
    private var emptyViewId: Int = 0
    /**
     * Null until found on attach or passed in; while null, visibility checks change nothing.
     */
    private var emptyView: ViewGroup? = null

    /**
     * Only full changes, inserts and removals trigger a visibility check; other callbacks keep the
     * base class's behaviour.
     */
    internal val observer: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateEmptyViewVisibility()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateEmptyViewVisibility()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateEmptyViewVisibility()
        }
    }

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val styledAttributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.BaseRecyclerView,
                0, 0
            )
            try {
                this.emptyViewId = styledAttributes.getResourceId(R.styleable.BaseRecyclerView_emptyView, 0)
            } finally {
                // Recycled in finally so the typed array is released even if reading the id
                // throws.
                styledAttributes.recycle()
            }
        }
        // Runs even when attrs is null, so every instance gets a linear layout manager, fixed size
        // and no overscroll effect.
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (emptyViewId != 0) {
            // Searches only the parent's subtree, so the empty view must sit under the same
            // parent; a match replaces any view passed earlier to setEmptyView.
            emptyView = (parent as ViewGroup).findViewById<ViewGroup>(emptyViewId)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Read before super.setAdapter replaces it, so the observer can still be unregistered from
        // the old adapter.
        val oldAdapter: Adapter<*>? = this.adapter
        super.setAdapter(adapter)
        oldAdapter?.unregisterAdapterDataObserver(observer)
        adapter?.registerAdapterDataObserver(observer)
    }

    fun setEmptyView(view: ViewGroup) {
        this.emptyView = view
        // Checks at once so a view set after data has loaded shows the current state without
        // waiting for an adapter event.
        updateEmptyViewVisibility()
    }

    // Shows the empty view and hides the list while the adapter is missing or has no items
    private fun updateEmptyViewVisibility() {
        if (emptyView != null) {
            // A missing adapter counts the same as zero items: with 5 items the empty view is
            // hidden and the list shown, and with 0 items it is the other way round.
            if (adapter != null && adapter?.itemCount != 0) {
                emptyView?.visibility = View.GONE
            } else {
                emptyView?.visibility = View.VISIBLE
            }
            if (adapter != null && adapter?.itemCount != 0) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }
}
