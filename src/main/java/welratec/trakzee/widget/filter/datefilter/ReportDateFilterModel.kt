package welratec.trakzee.widget.filter.datefilter

/**
 * One choice of the date filter: the text shown, the tag the date range is worked out from, and,
 * for the dashboard's filters, the position the dashboard stores for it.
 */
data class ReportDateFilterModel(
    val label: String,
    val tag: String,
    val position: Int = 0
)
