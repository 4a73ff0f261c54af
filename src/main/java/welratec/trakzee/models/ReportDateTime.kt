/*
 * Holds a report's from and to bounds, each as a nullable Calendar and a nullable string, set
 * independently.
 */
package welratec.trakzee.models

import java.util.Calendar

class ReportDateTime(
    var fromCalender: Calendar?,
    var toCalender: Calendar?,
    var fromDate: String?,
    var toDate: String?
)
