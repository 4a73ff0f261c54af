/*
 * Declares an empty singleton object with no members.
 */
package welratec.trakzee.util

object Security
