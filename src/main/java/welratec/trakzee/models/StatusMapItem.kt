/*
 * A named place whose coordinates are strings that default to "0.0".
 */
package welratec.trakzee.models

import java.io.Serializable

class StatusMapItem : Serializable {
    var name = ""
    var location = ""
    var lat = "0.0"
    var lng = "0.0"
}
