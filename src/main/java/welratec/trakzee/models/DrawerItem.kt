/*
 * Holds a nullable screen id, a tag and a name, plus group and section values that start at zero
 * or null.
 */
package welratec.trakzee.models

class DrawerItem(var screenId: String?, var tag: String = "", var name: String = "") {
    var groupId = 0
    var sectionTitle: String? = null
    var sectionSize = 0
}
