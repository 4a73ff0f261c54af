/*
 * Declares an empty class whose only member is an empty companion object.
 */
package welratec.trakzee.util

class LatLngUtils {

    companion object
}
