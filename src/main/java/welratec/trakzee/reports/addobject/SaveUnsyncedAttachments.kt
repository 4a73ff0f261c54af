package welratec.trakzee.reports.addobject

import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.attachement.AttachmentItem

/**
 * Stores in the local database only the documents that are neither synced nor marked deleted.
 */
private suspend fun AddObjectDetailActivity.saveUnsyncedAttachments() {
    // A non-empty Constants.arrangementItems replaces the detail item's documents first. An empty
    // one leaves them unchanged.
    if (Constants.arrangementItems.isNotEmpty()) {
        viewModel.getObjectDetailItem().documents = Constants.arrangementItems
    }
    val items = arrayListOf<AttachmentItem>()
    viewModel.getObjectDetailItem().documents.forEach {
        if (!it.isSync && !it.isDelete) items.add(it)
    }
    AppDatabase.getInstance(VTSApplication.getAppContext()).attachmentDao().insertAll(items)
}
