package com.welratec.report.detail.extra

import java.util.Hashtable

object BaseReportConstants {
    /**
     * Shared default array; ReportEditText falls back here when given an empty one.
     */
    val restrictedCharacters = charArrayOf('\'','%','&','<','>','₹','"','\\')
    /**
     * The labels that the account renames, label -> new name; RenameLabelUtility applies them.
     */
    var renamedLabels= Hashtable<String,String>()
}
