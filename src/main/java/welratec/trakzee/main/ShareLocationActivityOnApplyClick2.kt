/*
 * Callable that opens the held activity's areaDialog each time it is invoked.
 */
package welratec.trakzee.main

internal class ShareLocationActivityOnApplyClick2(private val activity: ShareLocationActivity) : () -> Unit {
    override fun invoke() = activity.areaDialog.show()
}
