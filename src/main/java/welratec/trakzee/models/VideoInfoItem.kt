/*
 * Plain Serializable holder of a status flag and text, plus fps, byte and count values.
 */
package welratec.trakzee.models

import java.io.Serializable

class VideoInfoItem : Serializable {
    var statusFlag: Boolean = false
    var fps: Int = 0
    var bytes: Long = 0
    var count: Int = 0
    var status: String = ""
}
