/*
 * Search view built in code that styles its own text field and filters an assigned
 * BaseTableAdapter as the text changes; with no adapter, typing does nothing and submit only
 * clears focus.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.adapter.BaseTableAdapter

class MySearchView(context: Context) : SearchView(context), SearchView.OnQueryTextListener {
    var adapter: BaseTableAdapter<*>? = null

    private fun initView(context: Context) {
        findViewById<View>(R.id.search_plate).background = null
        queryHint = context.getString(welratec.trakzee.R.string.search)

        val searchHintText =
            this.findViewById<SearchAutoComplete>(R.id.search_src_text)

        searchHintText.apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setTextColor(ContextCompat.getColor(context, welratec.trakzee.R.color.search_text))
            setHintTextColor(ContextCompat.getColor(context, welratec.trakzee.R.color.search_hint))
        }

        // Int.MAX_VALUE lifts the width cap so the view can take all the width its parent gives.
        maxWidth = Int.MAX_VALUE
        setOnQueryTextListener(this)

    }

    override fun onQueryTextChange(s: String): Boolean {
        adapter?.filter?.filter(s)
        // Returning false from both callbacks leaves the events to SearchView's own handling.
        return false
    }

    override fun onQueryTextSubmit(s: String): Boolean {
        clearFocus()
        return false
    }

    init {
        initView(context)
    }


}
