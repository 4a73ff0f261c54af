/*
 * Describes a file by name, type, extension, size, width, height, URL and expiry, and every field
 * defaults to empty or zero.
 */
package welratec.trakzee.models.hubspotTicket

data class FileDetails(
    var extension: String = "",
    val size: Int = 0,
    var name: String = "",
    val width: Int = 0,
    var type: String = "",
    val expiresAt: String = "",
    var url: String = "",
    val height: Int = 0
)
