/*
 * Maps a video element's width, height and frame_rate into nullable fields, each optional and left
 * null when its element is missing.
 */
package welratec.trakzee.models.xmlmodels

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every parameter has a default, so a no-argument constructor exists, and frame_rate is read as a
 * Double into fps.
 */
@Root(name = "video")
data class Video @JvmOverloads constructor(
    @field:Element(name = "width", required = false)
    @param:Element(name = "width", required = false)
    var width: Int? = null,

    @field:Element(name = "height", required = false)
    @param:Element(name = "height", required = false)
    var height: Int? = null,

    @field:Element(name = "frame_rate", required = false)
    @param:Element(name = "frame_rate", required = false)
    var fps: Double? = null
)
