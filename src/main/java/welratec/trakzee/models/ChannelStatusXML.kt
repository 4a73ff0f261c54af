/*
 * Simple XML model for an rtmp root element that reads only its server child; strict = false lets
 * unmapped elements pass without error.
 */
package welratec.trakzee.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import welratec.trakzee.models.xmlmodels.Server

@Root(name = "rtmp", strict = false)
data class ChannelStatusXML @JvmOverloads
constructor(

    @field:Element(name = "server")
    @param:Element(name = "server")
    var server: Server? = null,
)
