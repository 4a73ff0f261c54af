/*
 * Maps an application element from XML with Simple XML, holding its name and its live section.
 */
package welratec.trakzee.models.xmlmodels

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The name and live elements have no required=false, so Simple XML treats both as required.
 */
@Root(name = "application")
data class Application @JvmOverloads constructor(
    @field:Element(name = "name")
    @param:Element(name = "name")
    var name: String? = null,

    @field:Element(name = "live")
    @param:Element(name = "live")
    var live: Live? = null
)
