package welratec.trakzee.reports

import android.content.Context
import android.view.View

internal class ShowSearchOptionsAction(
    private val fragment: BaseReportFragment<*>
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // This only reveals the options panel; ClearSearchAction hides it again.
        fragment.binding.panelSearchView.layOption.visibility = View.VISIBLE
    }
}
