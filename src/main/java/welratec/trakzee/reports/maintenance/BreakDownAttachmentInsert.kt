/*
 * Inserts a list of breakdown attachment rows into the local Room database through the app-wide
 * database instance.
 */
package welratec.trakzee.reports.maintenance

import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentItem

internal suspend fun insertBreakDownAttachments(alAccidentAttachmentData: ArrayList<BreakDownAttachmentItem>) {
    AppDatabase.getDatabase(VTSApplication.getInstance()).breakDownAttachmentDao().insertAll(alAccidentAttachmentData)
}
