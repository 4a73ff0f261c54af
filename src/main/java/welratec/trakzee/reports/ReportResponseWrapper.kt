package welratec.trakzee.reports

/**
 * Untyped holder, so callers must cast getData() to the type they expect.
 */
class ReportResponseWrapper(private val data: Any) {
    fun getData(): Any {
        return data
    }
}
