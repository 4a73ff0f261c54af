/*
 * Function object that, when invoked, shows the areaDialog of the ShareLocationActivity it was
 * given.
 */
package welratec.trakzee.main

internal class ShareLocationActivityOnApplyClick1(private val activity: ShareLocationActivity) : () -> Unit {
    override fun invoke() = activity.areaDialog.show()
}
