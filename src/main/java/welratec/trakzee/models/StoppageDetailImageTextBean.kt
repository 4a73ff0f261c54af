/*
 * Holds an image resource id paired with a text label.
 */
package welratec.trakzee.models

class StoppageDetailImageTextBean {
    var imageId = 0
    var text = ""
}
