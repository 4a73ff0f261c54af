package welratec.trakzee.reports

import android.content.Context
import android.view.View
import welratec.trakzee.extension.setVisible

internal class ShimmerToggleAction(
    private val isShowHide: Boolean,
    private val fragment: BaseReportFragment<*>
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // Showing hides both panels before the shimmer starts. Hiding stops it first, then
        // updatePanels decides which panel returns.
        if (isShowHide) {
            fragment.showShimmer()
            fragment.binding.panelCardView.root.setVisible(false)
            fragment.binding.panelTableView.root.setVisible(false)
            fragment.binding.shimmerLayout.visibility = View.VISIBLE
            fragment.binding.shimmerLayout.startShimmer()
        } else {
            fragment.binding.shimmerLayout.stopShimmer()
            fragment.binding.shimmerLayout.visibility = View.GONE
            fragment.updatePanels()
        }
    }
}
