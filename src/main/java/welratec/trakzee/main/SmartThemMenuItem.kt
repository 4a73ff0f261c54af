/*
 * Holds a screen id with its display name; equality compares both.
 */
package welratec.trakzee.main

data class SmartThemMenuItem(val screenId: Int, val name: String)
