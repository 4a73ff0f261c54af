package welratec.trakzee.fragment

private class LiveTrackingWasteInit6Lambda1(private val `$consolidateIcons`: LiveTrackingWaste) : Function0<kotlin.Unit> {
    override fun invoke() : kotlin.Unit {
        // The map type is refreshed before the screen closes.
        `$consolidateIcons`.refreshMapType()
        `$consolidateIcons`.navigateUp()
    }
}
