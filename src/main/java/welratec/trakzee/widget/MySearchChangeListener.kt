/*
 * Passes each query change and submission to the BaseTableAdapter's filter, clears the optional
 * search view's focus on submit, and returns true so both events count as handled.
 */
package welratec.trakzee.widget

import androidx.appcompat.widget.SearchView
import com.welratec.report.overview.adapter.BaseTableAdapter

class MySearchChangeListener(
    private val adapter: BaseTableAdapter<*>,
    private val searchView: SearchView? = null,
) : SearchView.OnQueryTextListener {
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
