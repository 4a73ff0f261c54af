/*
 * Groups a sender's email, first name and last name as required strings.
 */
package welratec.trakzee.models.hubspotTicket

data class Sender(
    val email: String,
    val firstName: String,
    val lastName: String
)
