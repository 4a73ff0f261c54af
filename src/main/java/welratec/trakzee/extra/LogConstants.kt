/*
 * Declares an empty singleton object with no members or state.
 */
package welratec.trakzee.extra

object LogConstants
