/*
 * Maps one stream element with a required name and optional active, bytes_in, meta and nclients
 * children; a missing one stays null.
 */
package welratec.trakzee.models.xmlmodels

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The nclients element is read into viewerCount and bytes_in into bytesIn, so these Kotlin names
 * differ from the XML names.
 */
@Root(name = "stream")
data class Stream @JvmOverloads constructor(
    @field:Element(name = "name")
    @param:Element(name = "name")
    var name: String? = null,

    @field:Element(name = "active", required = false)
    @param:Element(name = "active", required = false)
    var active: Any? = null,

    @field:Element(name = "bytes_in", required = false)
    @param:Element(name = "bytes_in", required = false)
    var bytesIn: Long? = null,

    @field:Element(name = "meta", required = false)
    @param:Element(name = "meta")
    var meta: Meta? = null,

    @field:Element(name = "nclients", required = false)
    @param:Element(name = "nclients", required = false)
    var viewerCount: Int? = null
)
