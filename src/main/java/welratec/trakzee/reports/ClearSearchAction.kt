/*
 * Resets the report search: drops focus, empties the query, hides the keyboard and smooth-scrolls
 * the card list back to its first item.
 */
package welratec.trakzee.reports

import android.content.Context
import welratec.trakzee.extra.Utility

internal class ClearSearchAction(
    private val fragment: BaseReportFragment<*>
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        fragment.binding.searchView.searchView.clearFocus()
        // Passing false means the emptied query is not submitted.
        fragment.binding.searchView.searchView.setQuery("", false)
        Utility.hideKeyboard(fragment.baseActivity, fragment.binding.searchView.searchView)
        fragment.binding.reportCardView.recyclerView.smoothScrollToPosition(0)
    }
}
