package welratec.trakzee.widget

import androidx.appcompat.widget.SearchView
import com.welratec.report.overview.adapter.BaseTableAdapter

class MySearchChangeListener : SearchView.OnQueryTextListener {
    private var searchView: SearchView? = null
    private lateinit var adapter: BaseTableAdapter<*>
    /**
     * Filters on every keystroke. Submit also drops focus. Returning true marks both events
     * handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        adapter.filter.filter(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        adapter.filter.filter(query)
        searchView?.clearFocus()
        return true
    }
}
