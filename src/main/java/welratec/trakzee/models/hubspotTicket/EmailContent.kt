/*
 * Groups an email's sender with its to, cc and bcc recipient lists.
 */
package welratec.trakzee.models.hubspotTicket

data class EmailContent(
    val from: Sender,
    val to: List<Recipient>,
    val cc: List<Any>,
    val bcc: List<Any>
)
