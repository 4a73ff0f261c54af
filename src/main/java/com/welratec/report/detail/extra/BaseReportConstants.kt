package com.welratec.report.detail.extra

import java.util.Hashtable

object BaseReportConstants {
    /**
     * Shared default array; ReportEditText falls back here when given an empty one.
     */
    val restrictedCharacters = charArrayOf('\'','%','&','<','>','₹','"','\\')
    var table= Hashtable<Any,Any>()
}
