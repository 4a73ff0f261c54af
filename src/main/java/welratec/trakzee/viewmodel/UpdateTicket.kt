/*
 * Attaches an email, with an optional file, to a ticket. The file is uploaded first to get its id.
 * addEmail then creates the email and returns its id. createAssociation links the ticket to that
 * id. The outcome goes to addTicketResult, which is cleared to null afterwards.
 */
package welratec.trakzee.viewmodel

import java.io.File

import welratec.trakzee.base.Result
import welratec.trakzee.models.hubspotTicket.Association
import welratec.trakzee.models.hubspotTicket.AssociationType
import welratec.trakzee.models.hubspotTicket.To

internal suspend fun HubspotTicketViewModel.updateTicketRequest(file: File?, email: String?, subject: String?, text: String?, ticket: String?) {
    try {
        // The file id is "0" when there is no file or when createFolder returns null.
        val fileId: String = if (file == null) "0" else createFolder(file)?.toString() ?: "0"
        // Null email, subject or text is sent as an empty string.
        val contactId = addEmail(fileId, email ?: "", subject ?: "", text ?: "")
        val listOfAssociations: MutableList<Association> = ArrayList()
        val associations = ArrayList<AssociationType>()
        associations.add(
            AssociationType(
                "HUBSPOT_DEFINED", 10
            )
        )
        // A contactId that is not numeric makes toLong throw, and the catch below reports it.
        val to = To(contactId.toLong())
        val association = Association(
            to,
            associations
        )
        listOfAssociations.add(association)
        // A null ticket id is sent as an empty string.
        val responseAddEmail = vtsServiceTicket.createAssociation(fromObjectId = ticket ?: "", toObjectId = contactId)
        addTicketResult.value = Result.Success(responseAddEmail)
    } catch (e: Exception) {
        e.printStackTrace()
        addTicketResult.value = Result.Error(IllegalStateException(e))
    }
    addTicketResult.value = null
}
