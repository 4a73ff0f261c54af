/*
 * When invoked, refreshes the fragment's map type, then navigates up.
 */
package welratec.trakzee.fragment

private class LiveTrackingWasteInit6Lambda1(private val fragment: LiveTrackingWaste) : Function0<kotlin.Unit> {
    override fun invoke() : kotlin.Unit {
        fragment.refreshMapType()
        fragment.navigateUp()
    }
}
