package welratec.trakzee.base

import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication

/**
 * Built from the application instance, not a caller's context.
 */
fun getSessionHelper(): SessionHelper = SessionHelper.getInstance(VTSApplication.getInstance())

/** A request filter for the session's user and project. */
val requestParamFilter: RequestParamFilter get() = RequestParamFilter()
