package welratec.trakzee.reports

/**
 * Wraps performMenuItemOperation as an (Int) -> Unit so it can be passed as a callback.
 */
internal class PerformMenuItemAction(private val fragment: BaseReportFragment<*>) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.performMenuItemOperation(it)
    }
}
