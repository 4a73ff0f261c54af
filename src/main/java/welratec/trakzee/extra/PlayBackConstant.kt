/*
 * Declares a singleton object that has no members or state.
 */
package welratec.trakzee.extra

object PlayBackConstant
