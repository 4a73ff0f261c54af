package welratec.trakzee.fragment.dashboard

/**
 * The group chosen on the left of the two-status check box filter; while one is chosen, the object
 * widget is filtered by it rather than by the running status filter's groups.
 */
object CustomCheckBoxTwoStatusData {
    var selectedLeftGroupId: String? = null
}
