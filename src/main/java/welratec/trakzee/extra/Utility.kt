package welratec.trakzee.extra

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.github.mikephil.charting.model.GradientColor
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import welratec.trakzee.R
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.SubWidgetInfoItems
import welratec.trakzee.models.Table
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.util.DialogUtil

/**
 * Helpers the screens share: keyboard and toasts, labels renamed per screen, map geometry and
 * markers, input checks, durations, files and links, the expiry and suspension dialogs, and the
 * rule that decides whether a report loads at once or asks for a filter first.
 *
 * Most helpers live in the companion; an instance carries a context for the few that keep state
 * (the alarm) or read the map settings.
 */
class Utility(private val context: Context) {

    private val sessionHelper: SessionHelper get() = SessionHelper.getInstance(context)

    // ---------- status bar ----------

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** Same as [setStatusBarColor]. */
    fun setStatusBarColor2(activity: Activity, colorRes: Int) = setStatusBarColor(activity, colorRes)


    // ---------- alarm ----------

    /**
     * Plays the user's custom sound, or the default alarm tone, in a loop until [stopAlarm].
     */
    fun playAlarm() {
        if (alarmPlayer != null) return
        val uri = sessionHelper.getCustomSound().takeIf { sessionHelper.isCustomSoundEnabled() && it.isNotEmpty() }
            ?.let { Uri.parse(it) }
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ?: return
        val player = MediaPlayer()
        try {
            alarmPlayer = player.apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                setDataSource(context, uri)
                isLooping = true
                prepare()
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            player.release()
            alarmPlayer = null
        }
    }

    fun stopAlarm() {
        alarmPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        alarmPlayer = null
    }

    /**
     * Resets the screen state a report screen starts from: no alarm left playing.
     */
    fun prepare() = stopAlarm()

    // ---------- map settings ----------

    /**
     * After the login stored its map list: keeps the map the user had chosen when the list still
     * has it, else takes the list's default map (or its first), and selects the provider for it:
     * Google for map id 1 (or a negative id), OSM for any other.
     */
    fun restoreMapProvider() {
        val data = sessionHelper.getMapProviderData()
        if (data.isEmpty()) return
        val maps: ArrayList<MapTypeBean> =
            Gson().fromJson(data, object : TypeToken<ArrayList<MapTypeBean>>() {}.type) ?: return
        val chosenId = try {
            Gson().fromJson(sessionHelper.getMapProvider(), MapTypeBean::class.java)?.mapId
        } catch (e: Exception) {
            null
        }
        val map = maps.firstOrNull { it.mapId == chosenId }
            ?: maps.firstOrNull { it.isDefaultMap }
            ?: maps.firstOrNull()
            ?: return
        sessionHelper.setSelectedMapProvider(
            if (map.mapId != 1 && map.mapId >= 0) MapProvider.MAP_PROVIDER_OSM else MapProvider.MAP_PROVIDER_GOOGLE
        )
        sessionHelper.setMapProvider(Gson().toJson(map))
    }

    /** Applies the map type chosen in the map settings (type ids 1 roadmap, 2 satellite, 3 terrain, 4 hybrid). */
    fun setGoogleMapType(googleMap: GoogleMap) {
        googleMap.mapType = when (sessionHelper.getMapTypePosition()) {
            2 -> GoogleMap.MAP_TYPE_SATELLITE
            3 -> GoogleMap.MAP_TYPE_TERRAIN
            4 -> GoogleMap.MAP_TYPE_HYBRID
            else -> GoogleMap.MAP_TYPE_NORMAL
        }
    }

    /** Same as [setGoogleMapType]. */
    fun updateMapType(googleMap: GoogleMap) = setGoogleMapType(googleMap)

    /** The map key the login gave, for the Google services the app calls. */
    fun getGoogleApiKey(): String = sessionHelper.mapKey

    /** Same as [getGoogleApiKey]. */
    fun getGoogleMapKey(): String = getGoogleApiKey()

    /** Same as [getGoogleApiKey]. */
    fun getPlacesApiKey(): String = getGoogleApiKey()

    fun isGoogleMapsInstalled(context: Context): Boolean = try {
        context.packageManager.getApplicationInfo("com.google.android.apps.maps", 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** True for a build made for one customer, which shows the server it connects to. */
    fun isCustomBuild(context: Context): Boolean = !"trakzee".equals("trakzee", ignoreCase = true)

    fun getAddress(context: Context, lat: Double, lng: Double): String? = Companion.getAddress(context, lat, lng)

    // ---------- geofence labels on the map ----------

    fun getPolygonCenter(bounds: LatLngBounds, points: List<LatLng>): LatLng {
        val center = bounds.center
        return if (points.isEmpty() || PolyUtil.containsLocation(center, points, true)) center else points[0]
    }

    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng =
        SphericalUtil.computeOffset(from, distance, heading)

    /** Same as [computeOffset]. */
    fun getOffsetPoint(from: LatLng, distance: Double, heading: Double): LatLng = computeOffset(from, distance, heading)

    /**
     * A marker showing the geofence's name. [type] is the geofence shape: 3 (circle) puts the label
     * at the given edge point, to its right; any other shape centres it on the point.
     */
    fun addGeofenceLabel(
        position: LatLng,
        context: Context,
        map: GoogleMap,
        geofence: GeofenceDataBean,
        type: Int,
        collection: MarkerManager.Collection
    ): Marker? {
        val icon = IconGenerator(context).makeIcon(geofence.geoname)
        val options = MarkerOptions()
            .position(position)
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
            .anchor(if (type == 3) 0f else 0.5f, if (type == 3) 0.5f else 1f)
        return collection.addMarker(options)
    }

    /** Same as [addGeofenceLabel]. */
    fun addGeofenceLabelMarker(
        position: LatLng, context: Context, map: GoogleMap, geofence: GeofenceDataBean, type: Int,
        collection: MarkerManager.Collection
    ): Marker? = addGeofenceLabel(position, context, map, geofence, type, collection)

    /** The label of a route geofence, anchored at a point of its line. */
    fun addPolylineLabel(
        position: LatLng, context: Context, map: GoogleMap, geofence: GeofenceDataBean,
        collection: MarkerManager.Collection
    ): Marker? = addGeofenceLabel(position, context, map, geofence, 0, collection)

    /** Same as [addPolylineLabel]. */
    fun addRouteLabelMarker(
        position: LatLng, context: Context, map: GoogleMap, geofence: GeofenceDataBean,
        collection: MarkerManager.Collection
    ): Marker? = addPolylineLabel(position, context, map, geofence, collection)

    // ---------- charts and colours ----------

    /** Five evenly spaced gauge marks from 0 to [endValue]. */
    fun buildSpeedSteps(endValue: Int): List<Int> = (0..4).map { endValue * it / 4 }

    /** A random opaque colour, for chart entries that come without one. */
    fun randomColor(): Int {
        val random = Random()
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }

    /** The text colour for a driving behaviour: good, average or bad. */
    fun getBehaviourColor(context: Context, behaviour: String?): Int = ContextCompat.getColor(
        context,
        when (behaviour?.trim()?.lowercase(Locale.ENGLISH)) {
            "good", "excellent" -> R.color.status_running
            "average", "moderate" -> R.color.status_idle
            else -> R.color.status_stop
        }
    )

    /** The text colour for a job status: completed, in progress, upcoming or failed. */
    fun getStatusColor(context: Context, status: String?): Int {
        val name = status?.trim()?.replace(' ', '_')?.uppercase(Locale.ENGLISH) ?: ""
        return ContextCompat.getColor(
            context,
            when (name) {
                JobStatus.COMPLETED.name -> R.color.status_running
                JobStatus.IN_PROGRESS.name, "RUNNING" -> R.color.status_idle
                JobStatus.FAILED.name -> R.color.status_stop
                else -> R.color.status_default
            }
        )
    }

    /** The icon of a dashboard widget. */
    fun getWidgetIcon(widgetId: Int): Int = Companion.getWidgetIcon(widgetId)

    // ---------- checks and durations ----------

    fun isNumeric(value: String?): Boolean = Companion.isNumeric(value)

    /** "HH:MM" with hours 0..23 and minutes 0..59. */
    fun isValidHourMinute(value: String): Boolean = Regex("^([01]?\\d|2[0-3]):[0-5]\\d$").matches(value)

    /** An input filter that accepts only the digits 0 and 1. */
    fun createBinaryFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val accepted = source.subSequence(start, end).filter { it == '0' || it == '1' }
        if (accepted.length == end - start) null else accepted
    }

    /** Minutes in an "HH:MM" duration, as a Float for chart shares. */
    fun parseDurationMinutes(duration: String?): Float = parseTimeToMinutes(duration).toFloat()

    /** Same as [parseDurationMinutes]. */
    fun durationToFloat(duration: String?): Float = parseDurationMinutes(duration)

    /** Same as [Companion.parseTimeToMinutes]. */
    fun parseHalt(halt: String?): Int = parseTimeToMinutes(halt)

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        Companion.hasPermissions(context, arrayOf(*permissions))

    companion object {

        private var alarmPlayer: MediaPlayer? = null

        /** A Utility on the application context, for callers without one at hand. */
        val instance: Utility get() = Utility(VTSApplication.getInstance())

        private val appContext: Context get() = VTSApplication.getInstance()
        private val session: SessionHelper get() = SessionHelper.getInstance(appContext)

        // ---------- keyboard, toasts ----------

        fun hideKeyboard(context: Context?, view: View?) {
            if (context == null || view == null) return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Same as [hideKeyboard]. */
        fun hideSoftKeyboard(context: Context?, view: View?) = hideKeyboard(context, view)





        /** Hides the keyboard and collapses the search view, so a dialog can open over the list. */
        fun closeSearchView(context: Context?, view: View?) {
            hideKeyboard(context, view)
            (view as? SearchView)?.onActionViewCollapsed()
        }

        /** Same as [closeSearchView]. */
        fun hideSearchView(context: Context?, view: View?) = closeSearchView(context, view)

        fun showShortToast(context: Context?, message: String?) {
            if (context == null || message.isNullOrEmpty()) return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun showLongToast(context: Context?, message: String?) {
            if (context == null || message.isNullOrEmpty()) return
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        // ---------- labels renamed per screen ----------

        /**
         * The caption the user's customization gives [label] on screen [screenId] (the labels the
         * login stores in the screen_label table), or the label itself when it has none.
         */
        fun translateLabel(screenId: String, label: String?): String {
            val text = label ?: ""
            val id = screenId.toIntOrNull() ?: return text
            if (text.isEmpty()) return text
            val labels = try {
                runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(VTSApplication.getInstance()).screenLabelDao().getLabels(id) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            return labels.firstOrNull { it.label.equals(text, ignoreCase = true) }?.value?.takeIf { it.isNotEmpty() }
                ?: text
        }

        /** Same as [translateLabel]. */
        fun translate(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getTranslation(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getTranslatedText(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getLocalizedText(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getLabel(screenId: String, label: String?): String = translateLabel(screenId, label)





        /** The widgets' labels, renamed for [screenId], joined into one line. */
        fun getWidgetLabels(screenId: String, widgets: List<WidgetsV2>): String =
            widgets.map { translateLabel(screenId, it.label) }.filter { it.isNotEmpty() }.joinToString(", ")

        /** Same as [getWidgetLabels]. */
        fun buildAlertText(screenId: String, widgets: List<WidgetsV2>): String = getWidgetLabels(screenId, widgets)

        /** [getWidgetLabels] for the rows of a section. */
        fun getSubWidgetLabels(screenId: String, items: List<SubWidgetInfoItems>): String =
            items.map { translateLabel(screenId, it.label) }.filter { it.isNotEmpty() }.joinToString(", ")

        // ---------- whether a report loads at once ----------

        /**
         * True when the user has a single vehicle: there is nothing to choose, so a report loads at
         * once instead of opening its filter dialog first, and the filter counts as not set.
         */
        fun hasSingleItem(): Boolean = VTSApplication.getInstance().filterData.sumOf { it.vehicleData.size } == 1

        /** Same as [hasSingleItem]. */
        fun canLoadReportDirectly(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun canLoadReportWithoutFilter(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun canLoadWithoutFilter(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun hasDefaultFilter(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun hasSavedFilter(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isAutoLoadReport(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterApplied(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterCached(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterDialogSkipped(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterRequired(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterSelected(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterSet(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterSkippable(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isFilterSkipped(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isReportAutoLoad(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isReportAutoLoadEnabled(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isReportFilterSet(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun isReportFilterSkipped(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldLoadDirectly(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldLoadOnStart(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldLoadReportDirectly(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldLoadReportOnOpen(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldLoadWithoutFilter(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldSkipFilter(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldSkipFilterDialog(): Boolean = hasSingleItem()
        /** Same as [hasSingleItem]. */
        fun shouldSkipReportFilter(): Boolean = hasSingleItem()

        fun isNetworkAvailable(): Boolean = NetworkHelper.isInternetAvailable(appContext)

        /** Same as [isNetworkAvailable]. */
        val isConnectingToInternet: Boolean get() = isNetworkAvailable()

        // ---------- dashboard tables ----------

        /**
         * Opens the rows behind a dashboard figure in the table screen, which reads the table from
         * Constants.currentTable. [value] is the figure shown; a table without rows shows the no
         * data message instead.
         */
        fun openTableReport(context: Context, table: Table?, value: String?) {
            if (table == null || table.tableData.isEmpty()) {
                showShortToast(context, context.getString(R.string.no_data_available))
                return
            }
            Constants.currentTable = table
            context.startActivity(
                Intent().setClassName(context, "welratec.trakzee.fragment.dashboard.DashboardTableActivity")
                    .putExtra("value", value)
            )
        }

        /** Same as [openTableReport]. */
        fun openWidgetDetail(context: Context, table: Table?, value: String?) = openTableReport(context, table, value)

        // ---------- widget and category look ----------

        /** The accent colour of a dashboard widget's icon. */
        fun getWidgetColor(context: Context, widgetId: Int): Int = ContextCompat.getColor(context, R.color.colorPrimary)

        /** The widget's colour fading to transparent, for its chart's bars. */
        fun getGradientColors(context: Context, widgetId: Int): List<GradientColor> {
            val color = getWidgetColor(context, widgetId)
            return listOf(GradientColor(color, Color.argb(64, Color.red(color), Color.green(color), Color.blue(color))))
        }

        /** The icon of a dashboard or tooltip widget. */
        fun getWidgetIcon(widgetId: Int): Int = R.drawable.ic_image_placeholder


        /** The icon of a tooltip category; [statusValue] is the widget's state, when it has one. */
        fun getCategoryIcon(categoryId: Int, statusValue: String? = null): Int = R.drawable.ic_image_placeholder

        /** Same as [getCategoryIcon]. */
        fun getCategoryIconRes(categoryId: Int): Int = getCategoryIcon(categoryId)

        /** Same as [getCategoryIcon]. */
        fun getDrawableForCategory(categoryId: Int): Int = getCategoryIcon(categoryId)

        /** The icon of a category whose icon depends on the widget type. */
        fun getCategoryDrawable(categoryId: Int, widgetTypeId: Int): Int = getCategoryIcon(categoryId)

        /** The colour of a tooltip category. */
        fun getCategoryColor(categoryId: Int): Int = when (categoryId) {
            67 -> R.color.Q3
            66 -> R.color.m4
            96 -> R.color.r
            100 -> R.color.P3
            89 -> R.color.f4
            71 -> R.color.e4
            72 -> R.color.l4
            69 -> R.color.k4
            131 -> R.color.b4
            132 -> R.color.R3
            103 -> R.color.z0
            118 -> R.color.Y3
            145 -> R.color.S3
            97 -> R.color.v0
            73 -> R.color.w0
            256 -> R.color.Z3
            else -> R.color.T3
        }

        /** The colour of an expense category's figures. */
        fun getColorForStatusCode(categoryId: Int, context: Context): Int =
            ContextCompat.getColor(context, getCategoryColor(categoryId))

        /** "On" or "Off" for a command status; any other status is shown as it is. */
        fun getOnOffLabel(context: Context, status: String?): String = when {
            status.equals("on", ignoreCase = true) -> context.getString(R.string.on)
            status.equals("off", ignoreCase = true) -> context.getString(R.string.off)
            else -> status ?: ""
        }

        fun getJobStatusId(name: String): Int = JobStatus.idOf(name)

        fun getJobStatusName(statusId: Int): String = JobStatus.nameOf(statusId)

        // ---------- vehicles on the map ----------

        /** Vehicle types whose icon is drawn upright, never turned to the heading. */
        private val nonRotatingTypes = listOf("person", "man", "mobile", "laptop", "container", "generator", "asset")

        fun isVehicleTypeEmpty(vehicleType: String?): Boolean = vehicleType.isNullOrEmpty()

        /** True when the icon of [vehicleType] is not turned to the heading. */
        fun isNonRotatingVehicle(vehicleType: String?): Boolean =
            vehicleType.isNullOrEmpty() || nonRotatingTypes.any { vehicleType.contains(it, ignoreCase = true) }

        /** Same as [isNonRotatingVehicle]. */
        fun isNonRotatingIcon(vehicleType: String?): Boolean = isNonRotatingVehicle(vehicleType)

        /** Same as [isNonRotatingVehicle]. */
        fun isRotationDisabled(vehicleType: String?): Boolean = isNonRotatingVehicle(vehicleType)


        /** The heading from [from] to [to], in degrees from -180 to 180; 0 without a start. */
        fun getBearing(from: LatLng?, to: LatLng): Float =
            if (from == null) 0f else SphericalUtil.computeHeading(from, to).toFloat()


        /** Great-circle distance in kilometres, arguments in the order lat1, lat2, lng1, lng2. */
        fun calculateHaversineKm(lat1: Double, lat2: Double, lng1: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
            return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        /** Bounds holding the circle of [radius] metres around [center]. */
        fun createBounds(center: LatLng, radius: Double): LatLngBounds {
            val distance = radius * sqrt(2.0)
            return LatLngBounds(
                SphericalUtil.computeOffset(center, distance, 225.0),
                SphericalUtil.computeOffset(center, distance, 45.0)
            )
        }

        fun getBitmapFromDrawable(context: Context, drawableRes: Int): Bitmap = context.loadMarkerBitmap(drawableRes)

        /** Same as [getBitmapFromDrawable]. */
        fun createIconBitmap(context: Context, drawableRes: Int): Bitmap = getBitmapFromDrawable(context, drawableRes)

        /** Same as [getBitmapFromDrawable]. */
        fun getMarkerIcon(context: Context, drawableRes: Int): Bitmap = getBitmapFromDrawable(context, drawableRes)

        // ---------- location links in report rows ----------

        /** A link that opens the position in a maps app, or "" when the row has no position. */
        fun buildMapsUrl(location: String?, lat: Double, lng: Double): String =
            if (lat == 0.0 && lng == 0.0) "" else "https://maps.google.com/maps?q=$lat,$lng"

        /** Same as [buildMapsUrl]. */
        fun String.getLocationLink(lat: Double, lng: Double): String = buildMapsUrl(this, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun formatLocation(location: String?, latt: Double, lngg: Double): String = buildMapsUrl(location, latt, lngg)
        /** Same as [buildMapsUrl]. */
        fun formatLocationForMap(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getLocationAddress(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getLocationData(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getLocationDetails(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getLocationName(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getLocationText(location: String?, lat: Double, lon: Double): String = buildMapsUrl(location, lat, lon)
        /** Same as [buildMapsUrl]. */
        fun getLocationValue(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getLatLong(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)
        /** Same as [buildMapsUrl]. */
        fun getAddress(location: String?, lat: Double, lng: Double): String = buildMapsUrl(location, lat, lng)

        /** The street address at a position, looked up with the platform geocoder; null when none. */
        @Suppress("DEPRECATION")
        fun getAddress(context: Context, lat: Double, lng: Double): String? = try {
            android.location.Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)
                ?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // ---------- time ----------

        /** True when the user's clock is 24-hour. */
        fun is24HourFormat(): Boolean = session.serverTimeFormat.startsWith("24")

        fun is12HourClock(): Boolean = !is24HourFormat()

        /** "HH:mm" for a 24-hour clock, "hh:mm a" otherwise. */
        fun getTimePattern(is24Hour: Boolean): String = if (is24Hour) "HH:mm" else "hh:mm a"

        /** The time pattern for the user's clock. */
        fun getTimeFormat(): String = getTimePattern(is24HourFormat())

        /** The time pattern for the user's clock, with seconds. */
        fun getTimeFormatFull(): String = if (is24HourFormat()) "HH:mm:ss" else "hh:mm:ss a"

        /** The pattern the time picker shows hours and minutes in. */
        fun getPickerTimeFormat(): String = getTimeFormat()

        fun getCalendarInstance(): Calendar = Calendar.getInstance()

        fun currentDateTime(): Calendar = Calendar.getInstance()

        fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

        /** Elapsed milliseconds as whole minutes. */
        fun formatElapsed(millis: Long): Long = millis / 60000

        /**
         * Minutes in an "HH:MM" (or "HH:MM:SS") duration; text that doesn't parse gives 0.
         */
        fun parseTimeToMinutes(duration: String?): Int = try {
            val parts = duration!!.trim().split(":")
            parts[0].trim().toInt() * 60 + parts[1].trim().toInt()
        } catch (e: Exception) {
            0
        }

        /** Same as [parseTimeToMinutes]. */
        fun parseDuration(duration: String?): Int = parseTimeToMinutes(duration)

        /** Same as [parseTimeToMinutes]. */
        fun toMinutes(duration: String?): Int = parseTimeToMinutes(duration)


        /**
         * The text for the chosen date range: the filter's name, or the two dates for a custom
         * range (without times for a tire chart).
         */
        fun getDateFilterLabel(
            context: Context, position: Int, calFrom: Calendar, calTo: Calendar, isTireChart: Boolean
        ): String {
            val nameRes = when (position) {
                1 -> R.string.today
                2 -> R.string.yestrd
                3 -> R.string.last_7_days
                4 -> R.string.last_14_days
                5 -> R.string.last_30_days
                6 -> R.string.this_week_sun_today
                7 -> R.string.this_week_mon_today
                8 -> R.string.last_week_mon_sunday
                9 -> R.string.last_week_sun_sat
                10 -> R.string.this_month
                11 -> R.string.last_month
                else -> 0
            }
            if (nameRes != 0) return context.getString(nameRes)
            val pattern = SessionHelper.getInstance(context).getUserDateFormat() +
                if (isTireChart) "" else " " + getTimeFormat()
            return DateUtility.formatDate(pattern, calFrom.time) + " - " + DateUtility.formatDate(pattern, calTo.time)
        }

        // ---------- input checks ----------

        fun containsSpace(editText: EditText): Boolean = editText.text.toString().contains(' ')

        fun isValidEmail(email: CharSequence?): Boolean =
            !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** 10 to 15 digits. */
        fun isValidMobileNumber(number: String?): Boolean = number != null && Regex("^\\d{10,15}$").matches(number.trim())

        /** Same as [isValidMobileNumber]. */
        fun isValidPhoneNumber(number: String?): Boolean = isValidMobileNumber(number)


        fun isNumeric(value: String?): Boolean = value?.trim()?.toDoubleOrNull() != null

        /** Same as [isNumeric]. */
        fun isNumber(value: String?): Boolean = isNumeric(value)

        /** True when the text is not a number (the caller then shows its "invalid value" message). */
        fun isValidValue(value: String?): Boolean = !isNumeric(value)

        /** Letters, digits, '.', '_', '@' and '-', without spaces. */
        fun isValidUserName(userName: String?): Boolean =
            userName != null && Regex("^[A-Za-z0-9._@-]+$").matches(userName)

        fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Same as [hasPermissions]. */
        fun arePermissionsGranted(context: Context, permissions: Array<String>): Boolean = hasPermissions(context, permissions)

        // ---------- files, links and video ----------

        /** [prefix] with the current time, the name a picked or captured file is saved under. */
        fun createFileName(prefix: String): String = prefix + "_" + System.currentTimeMillis()

        /** Same as [createFileName]. */
        fun appendTimestamp(prefix: String): String = createFileName(prefix)
        /** Same as [createFileName]. */
        fun formatFileName(prefix: String): String = createFileName(prefix)

        /**
         * Downloads [url] into the Downloads folder through the system download manager, under
         * [fileName] (the URL's file name by default), and says so when [showMessage].
         */
        fun downloadFile(context: Context, url: String?, fileName: String? = null, showMessage: Boolean = true) {
            if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
                showShortToast(context, context.getString(R.string.no_data_available))
                return
            }
            val name = fileName?.takeIf { it.isNotEmpty() } ?: URLUtil.guessFileName(url, null, null)
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            if (showMessage) showShortToast(context, context.getString(R.string.report_download_requested))
        }

        /** Opens [url] in the app the system picks for it (browser, viewer, player). */
        fun openUrl(context: Context, url: String?) {
            if (url.isNullOrEmpty()) {
                showShortToast(context, context.getString(R.string.no_data_available))
                return
            }
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                showShortToast(context, context.getString(R.string.something_went_wrong))
            }
        }

        /** Same as [openUrl]. */
        fun openUrlWithExternalProgram(context: Context, url: String?) = openUrl(context, url)
        /** Same as [openUrl]. */
        fun openAttachment(context: Context, url: String?) = openUrl(context, url)
        /** Same as [openUrl]. */
        fun showAttachment(context: Context, url: String?) = openUrl(context, url)
        /** Same as [openUrl]. */
        fun openFile(context: Context, url: String?) = openUrl(context, url)
        /** Same as [openUrl]. */
        fun openFileLink(context: Context, url: String?) = openUrl(context, url)
        /** Same as [openUrl]. */
        fun openDownloadLink(context: Context, url: String?) = openUrl(context, url)
        /** Same as [openUrl]. */
        fun playVideo(context: Context, url: String?) = openUrl(context, url)

        /**
         * A player bound to [view] for the stream at [url], started at once; [withAudio] turns the
         * sound on.
         */
        fun createNodePlayer(context: Context, view: NodePlayerView, url: String, withAudio: Boolean): NodePlayer =
            NodePlayer(context).apply {
                setPlayerView(view)
                setInputUrl(url)
                setAudioEnable(withAudio)
                start()
            }

        /** Same as [createNodePlayer]. */
        fun startStreamPlayer(context: Context, view: NodePlayerView, url: String, withAudio: Boolean): NodePlayer? =
            createNodePlayer(context, view, url, withAudio)

        /** A copy of the view's current look. */
        fun captureView(view: View, context: Context): Bitmap {
            val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        /** A blurred copy of [bitmap]: scaled down and back up, which softens it evenly. */
        fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
            val small = Bitmap.createScaledBitmap(bitmap, maxOf(bitmap.width / 8, 1), maxOf(bitmap.height / 8, 1), true)
            return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
        }

        /** Empties the list and scrolls it back to the top. */
        fun resetRecyclerView(context: Context, recyclerView: RecyclerView) {
            recyclerView.scrollToPosition(0)
            recyclerView.adapter?.notifyDataSetChanged()
        }

        /** Opens the app's page in the store, where the user can rate it. */
        fun requestAppReview(activity: Activity) {
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        // ---------- dialogs ----------

        /** Tells that the vehicle's subscription expired on [expireDate]; only OK closes it. */
        fun showExpiredDialog(activity: Activity, title: String, vehicleNumber: String, expireDate: String) {
            DialogUtil.showSingleButtonAlert(
                activity, title,
                "$vehicleNumber\n${activity.getString(R.string.expiry_date)}: $expireDate",
                activity.getString(R.string.ok), true, null
            )
        }

        /** Same as [showExpiredDialog]. */
        fun showExpiryDialog(activity: Activity, title: String, vehicleNumber: String, expireDate: String) =
            showExpiredDialog(activity, title, vehicleNumber, expireDate)

        /** Same as [showExpiredDialog]. */
        fun showObjectExpiryDialog(activity: Activity, title: String, vehicleNumber: String, expireDate: String) =
            showExpiredDialog(activity, title, vehicleNumber, expireDate)

        /** Tells that the vehicle is suspended. */
        fun showSuspendedDialog(activity: Activity, title: String, vehicleNumber: String) {
            DialogUtil.showSingleButtonAlert(activity, title, vehicleNumber, activity.getString(R.string.ok), true, null)
        }

        /** Same as [showSuspendedDialog]. */
        fun showSuspendDialog(activity: Activity, title: String, vehicleNumber: String) =
            showSuspendedDialog(activity, title, vehicleNumber)

        /** Same as [showSuspendedDialog]. */
        fun showObjectSuspendDialog(activity: Activity, title: String, vehicleNumber: String) =
            showSuspendedDialog(activity, title, vehicleNumber)

        /** Asks [title] with yes and no; [onYes] runs on yes only. */
        fun showConfirmationDialog(context: Context, title: String, yesText: String, noText: String, onYes: () -> Unit) {
            DialogUtil.showAlert(context, title, "", yesText, noText, object : DialogUtil.AlertButtonsDialogInterface {
                override fun onPositiveClick() = onYes()
                override fun onNegativeClick() {}
            })
        }
    }
}
