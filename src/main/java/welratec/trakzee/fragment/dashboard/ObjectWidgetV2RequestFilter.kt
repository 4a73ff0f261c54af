package welratec.trakzee.fragment.dashboard

/**
 * The objects and object groups chosen in the vehicle running status filter, with which the
 * dashboard reloads its object widget.
 */
data class ObjectWidgetV2RequestFilter(
    val objectIds: String? = null,
    val objectGroupIds: String? = null
)
