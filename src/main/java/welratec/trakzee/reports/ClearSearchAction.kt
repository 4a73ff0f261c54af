package welratec.trakzee.reports

import android.content.Context
import android.view.View
import welratec.trakzee.extra.Utility

internal class ClearSearchAction(
    private val fragment: BaseReportFragment<*>
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // Focus is cleared before emptying the query. Passing false to setQuery keeps the empty
        // text from being submitted.
        fragment.binding.panelSearchView.searchView.clearFocus()
        fragment.binding.panelSearchView.searchView.setQuery("", false)
        Utility.hideKeyboard(fragment.baseActivity, fragment.binding.panelSearchView.searchView)
        fragment.binding.panelSearchView.layOption.visibility = View.GONE
        // Returns the card list to the top once the filter is gone.
        fragment.binding.panelCardView.recyclerView.smoothScrollToPosition(0)
    }
}
