/*
 * Declares AppLog, an empty class with no members.
 */
package welratec.trakzee.extra

class AppLog
