/*
 * Maps the server element at the top of the tree, whose children run application, live, stream,
 * meta and video.
 */
package welratec.trakzee.models.xmlmodels

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Application children sit inline and may be missing, which leaves an empty list.
 */
@Root(name = "server")
data class Server @JvmOverloads constructor(
    @field:ElementList(inline = true, required = false)
    var application: ArrayList<Application> = arrayListOf()
)
