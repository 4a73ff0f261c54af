package welratec.trakzee.extra

import com.google.android.gms.maps.model.LatLng
import java.util.Hashtable
import welratec.trakzee.models.Table
import welratec.trakzee.models.TireGraphModel
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.roomdatabase.attachement.AttachmentItem
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem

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
        var appProjectId = 37
        /** Each object's subscription expiry (expired, suspended or active), by vehicle id. */
        var rightsMap: HashMap<Int?, ObjectExpiryItem> = HashMap()
        /** Route points of the playback, handed to the area measurement screen. */
        var playbackPathPoints=ArrayList<TripWisePlaybackItem.Trip.Path>()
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

        /** The app's project id, the one a session starts with before the user picks another. */
        fun getProjectId(): Int = appProjectId
        fun defaultProjectId(): Int = appProjectId

        /** Documents being attached to an object, shared between the document screens. */
        var attachmentItems = ArrayList<AttachmentItem>()

        /** Date filter (WidgetRightsItem.WidgetDateFilter) of each dashboard, by dashboard id. */
        val widgetRights = HashMap<Int, Any>()

        /** Points of the area being measured on the map. */
        private val areaPoints = ArrayList<LatLng>()
        fun getAreaPoints(): ArrayList<LatLng> = areaPoints

        /** Whether location sharing was opened for several vehicles (from live tracking). */
        private var fromMultipleVehicle = false
        fun setFromMultipleVehicle(value: Boolean) {
            fromMultipleVehicle = value
        }
        fun isFromMultipleVehicle(): Boolean = fromMultipleVehicle
    }
}
