package welratec.trakzee.extra

import java.util.Hashtable
import welratec.trakzee.models.Table
import welratec.trakzee.models.TireGraphModel
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.models.WidgetRightsItem

class Constants {

    enum class CameraType(var cameraType: String) {
        DASHCAM("dashcam"),
        MDVR("mdvr"),
        DUALCAMAPI("dualcamapi")
    }

    /**
     * Process-wide mutable state shared by every caller. Only cache, a Hashtable, synchronizes its
     * calls; the other fields have no locking.
     */
    companion object {
        val cache = Hashtable<Any, Any>()
        var sessionLimit = 37
        var rightsMap: HashMap<Int?, ArrayList<WidgetRightsItem.WidgetItem>> = HashMap()
        var rightsItems=ArrayList<WidgetRightsItem.WidgetItem>()
        var arrangementItems=ArrayList<WidgetArrangementItem>()
        var enabled = true
        var count = 0
        var tireGraphModel: TireGraphModel? = null
        var loading = false
        var selectedPosition = -1
        var defaultRole = "admin"
        var currentTable: Table? = null
        var selectedCategory = 0
        /** The app flavour's project id (47 for the rental app). */
        var appType = 0

        var privacyPolicyUrl="https://tracking.example/privacy_policy.html"
    }
}
