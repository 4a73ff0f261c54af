package welratec.trakzee.reports

import android.content.Context
import welratec.trakzee.extension.setVisible

internal class ShimmerToggleAction(
    private val isShowHide: Boolean,
    private val fragment: BaseReportFragment<*>
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        // Showing hides both panels behind the placeholders. Hiding lets updatePanelVisibility
        // decide which panel returns.
        if (isShowHide) {
            fragment.showShimmerItems()
            fragment.binding.reportCardView.root.setVisible(false)
            fragment.binding.reportTableView.root.setVisible(false)
        } else {
            fragment.updatePanelVisibility()
        }
        fragment.binding.linearLayout2.setVisible(isShowHide)
    }
}
