/*
 * Maps a meta element that holds an optional video element, which stays null when absent.
 */
package welratec.trakzee.models.xmlmodels

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "meta")
data class Meta @JvmOverloads constructor(
    @field:Element(name = "video", required = false)
    @param:Element(name = "video", required = false)
    var video: Video? = null
)
