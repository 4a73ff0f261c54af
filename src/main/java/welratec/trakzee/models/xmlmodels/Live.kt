/*
 * Maps a live element whose stream children sit inline with no wrapper element; if none appear,
 * the list stays empty.
 */
package welratec.trakzee.models.xmlmodels

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "live")
data class Live @JvmOverloads constructor(
    @field:ElementList(inline = true, required = false)
    var stream: ArrayList<Stream> = arrayListOf()
)
