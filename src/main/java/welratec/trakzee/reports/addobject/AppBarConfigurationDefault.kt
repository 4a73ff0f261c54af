package welratec.trakzee.reports.addobject

/**
 * No-argument function that always returns false.
 */
private object AppBarConfigurationDefault : () -> Boolean {
    override fun invoke() = false
}
