package com.welratec.report.utils

import com.welratec.report.detail.extra.BaseReportConstants

/**
 * Puts the account's own names in place of the app's labels, as the server lists them
 * (BaseReportConstants.renamedLabels: label -> new name). For example with "Vehicle" -> "Truck",
 * "Vehicle number" is shown as "Truck number".
 */
object RenameLabelUtility {

    /**
     * Replaces every label of the table found in text, ignoring case.
     */
    fun renameLabel(text: String): String {
        var renamed = text
        BaseReportConstants.renamedLabels.forEach { (label, name) ->
            if (label.isNotEmpty()) {
                renamed = renamed.replace(label, name, true)
            }
        }
        return renamed
    }
}
