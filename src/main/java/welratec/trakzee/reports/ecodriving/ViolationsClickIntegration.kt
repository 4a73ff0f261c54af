/*
 * Callback that EcoDrivingSummary implements to open a summary's violations.
 */
package welratec.trakzee.reports.ecodriving

import welratec.trakzee.models.EcoDrivingSummaryItem

interface ViolationsClickIntegration {
    fun onViolationsClick(item: EcoDrivingSummaryItem.EcoDrivingSummary)
}
