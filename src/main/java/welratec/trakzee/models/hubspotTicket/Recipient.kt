/*
 * Groups a recipient's email, first name and last name as required strings.
 */
package welratec.trakzee.models.hubspotTicket

data class Recipient(
    val email: String,
    val firstName: String,
    val lastName: String
)
