package welratec.trakzee.reports

import android.content.Context
import welratec.trakzee.extra.Utility

internal class ShowSearchOptionsAction(
    private val fragment: BaseReportFragment<*>
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // This only hides the keyboard and drops the focus; ClearSearchAction also empties the query.
        fragment.binding.searchView.searchView.clearFocus()
        Utility.hideKeyboard(fragment.baseActivity, fragment.binding.searchView.searchView)
    }
}
