package welratec.trakzee.reports

/**
 * Untyped holder, so callers must cast data to the type they expect.
 */
class ReportResponseWrapper(val data: Any)
