package welratec.trakzee.util

/**
 * Base64FormatException
 *
 *
 */
class Base64FormatException  : Exception {

    /**
     * Constructor
     *
     * @param s exception message
     */

    constructor(s: String?) : super(s)
    /**
     * This no-argument form leaves the message null.
     */
    constructor(){}

}
