/*
 * Holds a user's name and password publicly, with the id kept private.
 */
package welratec.trakzee.adapter

class AutoCorrectItem(
    userid: String,
    userName: String,
    password: String
) {
    val userName: String = userName
    private val userId = userid
    val password: String = password

}
