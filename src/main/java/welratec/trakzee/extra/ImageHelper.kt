package welratec.trakzee.extra

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.maps.android.ui.IconGenerator
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.models.StoppageDetailImageTextBean

/**
 * The icons the map markers, lists and cards show: vehicles by type and status, the numbered
 * playback markers (stops, idles, inactivity, alerts, tolls) with their durations when the labels
 * are on, start and end pins, and the small status, port, battery and category icons.
 *
 * A status picks the colour: RUNNING green, IDLE yellow, STOP red, INACTIVE blue, anything else
 * (no data) grey.
 */
class ImageHelper(context: Context) {

    private val context: Context = context.applicationContext ?: context

    // ---------- vehicles ----------

    /** The drawable of a vehicle of [vehicleType] in [status]: the status icon of the fleet views. */
    fun getVehicleIconResId(vehicleType: String?, status: String?): Int = statusIconRes(status)

    /** Same as [getVehicleIconResId]. */
    fun getVehicleIcon(vehicleType: String?, status: String?): Int = getVehicleIconResId(vehicleType, status)

    /** Same as [getVehicleIconResId]. */
    fun getVehicleStatusIcon(vehicleType: String?, status: String?): Int = getVehicleIconResId(vehicleType, status)

    /** Same as [getVehicleIconResId]. */
    fun getVehicleMarker(vehicleType: String?, status: String?): Int = getVehicleIconResId(vehicleType, status)

    /** Same as [getVehicleIconResId]. */
    fun getVehicleMarkerIcon(vehicleType: String?, status: String?): Int = getVehicleIconResId(vehicleType, status)

    /** Same as [getVehicleIconResId]. */
    fun createVehicleBitmap(vehicleType: String?, status: String?): Int = getVehicleIconResId(vehicleType, status)

    /** Same as [getVehicleIconResId]. */
    fun getMarkerIcon(vehicleType: String?, status: String?): Int = getVehicleIconResId(vehicleType, status)

    /** Same as [getVehicleIconResId]; the first argument is the vehicle's label, not its type. */
    fun getMarker(vehicleNumber: String?, status: String?): Int = getVehicleIconResId(null, status)

    /** The colour resource of a vehicle status. */
    fun getVehicleStatusColor(status: String?): Int = when (status?.uppercase(Locale.ENGLISH)) {
        "RUNNING" -> R.color.status_running
        "IDLE" -> R.color.status_idle
        "STOP", "STOPPED" -> R.color.status_stop
        "INACTIVE" -> R.color.status_inactive
        else -> R.color.status_nodata
    }

    /**
     * The vehicle's map marker: the icon the login loaded for its type when markers come from the
     * server ([isLoadFromUrl]) and one is cached, else the vehicle drawable in the status colour.
     */
    fun getVehicleMarkerBitmap(context: Context, isLoadFromUrl: Boolean, vehicleType: String, status: String): Bitmap =
        (if (isLoadFromUrl) VTSApplication.getBitmap(vehicleType) else null)
            ?: tinted(R.drawable.ic_vehicle, ContextCompat.getColor(this.context, getVehicleStatusColor(status)))

    /** Same as [getVehicleMarkerBitmap]. */
    fun getMarkerIcon(context: Context, isLoadFromUrl: Boolean, vehicleType: String?, status: String?): Bitmap =
        getVehicleMarkerBitmap(context, isLoadFromUrl, vehicleType ?: "", status ?: "")

    /**
     * The marker as a bitmap and as a drawable id: the server's icon (with id 0) when markers come
     * from the server and one is cached, else the status drawable's id (with its bitmap).
     */
    fun getVehicleMarkerPair(context: Context, isLoadFromUrl: Boolean, vehicleType: String?, status: String?): Pair<Bitmap, Int> {
        val cached = if (isLoadFromUrl) VTSApplication.getBitmap(vehicleType ?: "") else null
        return if (cached != null) Pair(cached, 0)
        else Pair(bitmapOf(getVehicleIconResId(vehicleType, status)), getVehicleIconResId(vehicleType, status))
    }

    /**
     * [bitmap] turned by [angle] degrees with [label] (the vehicle number) written under it, for
     * maps that show vehicle labels.
     */
    fun createRotatedIcon(bitmap: Bitmap, label: String?, angle: Float): Bitmap {
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(angle) }, true)
        if (label.isNullOrEmpty()) return rotated
        val text = IconGenerator(context).makeIcon(label)
        val result = Bitmap.createBitmap(maxOf(rotated.width, text.width), rotated.height + text.height, Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            drawBitmap(rotated, (result.width - rotated.width) / 2f, 0f, null)
            drawBitmap(text, (result.width - text.width) / 2f, rotated.height.toFloat(), null)
        }
        return result
    }

    /** The drawable id of a POI's icon. */
    fun getPoiIconResId(poiImageId: String?): Int = R.drawable.ic_poi_pin

    // ---------- playback and report markers ----------

    /** A stop's marker: its number, with the stop's duration under it when [showLabel]. */
    fun createStoppageBitmap(stopNo: String?, duration: String?, showLabel: Boolean): Bitmap =
        numbered(stopNo, R.color.status_stop, if (showLabel) duration else null)

    /** Same as [createStoppageBitmap]. */
    fun createStatusIcon(stopNo: String?, duration: String?, showLabel: Boolean): Bitmap = createStoppageBitmap(stopNo, duration, showLabel)

    /** Same as [createStoppageBitmap]. */
    fun getStopMarker(stopNo: String?, duration: String?, showLabel: Boolean): Bitmap = createStoppageBitmap(stopNo, duration, showLabel)

    /** Same as [createStoppageBitmap]. */
    fun getStoppageMarker(stopNo: String?, duration: String?, showLabel: Boolean): Bitmap = createStoppageBitmap(stopNo, duration, showLabel)

    /** A stop's marker without its duration. */
    fun getStopIcon(stopNo: String?): Bitmap = createStoppageBitmap(stopNo, null, false)

    /** Same as [getStopIcon]. */
    fun getTextMarker(stopNo: String?): Bitmap = getStopIcon(stopNo)

    /** A stoppage row's icon: the start or end flag for those rows, the play mark for "continue". */
    fun getStoppageDetail(stopNo: String): StoppageDetailImageTextBean = StoppageDetailImageTextBean().apply {
        imageId = when (stopNo.lowercase(Locale.getDefault())) {
            "start" -> R.drawable.ic_start_flag
            "end" -> R.drawable.ic_end_flag
            "continue" -> R.drawable.ic_playback_start
            else -> 0
        }
        text = stopNo
    }

    /** An idle period's marker, with its duration when [showLabel]. */
    fun getIdleIcon(idleNo: String?, duration: String?, showLabel: Boolean): Bitmap =
        numbered(idleNo, R.color.status_idle, if (showLabel) duration else null)

    /** Same as [getIdleIcon]. */
    fun getIdleMarker(idleNo: String?, duration: String?, showLabel: Boolean): Bitmap = getIdleIcon(idleNo, duration, showLabel)

    /** An inactive period's marker, with its duration when [showLabel]. */
    fun getInactiveIcon(inactiveNo: String?, duration: String?, showLabel: Boolean): Bitmap =
        numbered(inactiveNo, R.color.status_inactive, if (showLabel) duration else null)

    /** Same as [getInactiveIcon]. */
    fun getInactiveMarker(inactiveNo: String?, duration: String?, showLabel: Boolean): Bitmap =
        getInactiveIcon(inactiveNo, duration, showLabel)

    /** Same as [getInactiveIcon]. */
    fun createInactiveBitmap(inactiveNo: String?, duration: String?, showLabel: Boolean): Bitmap =
        getInactiveIcon(inactiveNo, duration, showLabel)

    /**
     * An alert's marker: its number (and [count] of alerts there, when more than one), with the
     * alert type under it when [showLabel].
     */
    fun getAlertIcon(alertNo: String?, count: Int, type: String?, showLabel: Boolean): Bitmap =
        numbered(if (count > 1) "${alertNo ?: ""} ($count)" else alertNo, R.color.status_stop, if (showLabel) type else null)

    /** Same as [getAlertIcon]. */
    fun getAlertMarker(alertNo: String?, count: Int, type: String?, showLabel: Boolean): Bitmap =
        getAlertIcon(alertNo, count, type, showLabel)

    /** Same as [getAlertIcon]. */
    fun getAlertBitmap(alertNo: String?, count: Int, type: String?, showLabel: Boolean): Bitmap =
        getAlertIcon(alertNo, count, type, showLabel)

    /** Same as [getAlertIcon]. */
    fun createAlertBitmap(alertNo: String?, count: Int, type: String?, showLabel: Boolean): Bitmap =
        getAlertIcon(alertNo, count, type, showLabel)

    /** A toll booth's marker with its number. */
    fun getTollIcon(tollNo: String?): Bitmap = numbered(tollNo, R.color.status_default, null)

    /** Same as [getTollIcon]. */
    fun getTollMarker(tollNo: String?): Bitmap = getTollIcon(tollNo)

    /** Same as [getTollIcon]. */
    fun createTollBitmap(tollNo: String?): Bitmap = getTollIcon(tollNo)

    /** A point of a trip's path with its label; the start point is drawn in the running colour. */
    fun createPathIcon(points: String?, isStart: Boolean): Bitmap =
        numbered(points, if (isStart) R.color.status_running else R.color.status_default, null)

    /** Same as [createPathIcon]. */
    fun createPointsBitmap(points: String?, isStart: Boolean): Bitmap = createPathIcon(points, isStart)

    /** A checkpoint's sequence number on a round badge of the colour resource [colorRes]. */
    fun createNumberedIcon(context: Context, seqNo: Int, colorRes: Int): Bitmap = numbered(seqNo.toString(), colorRes, null)

    /** The marker of a loading (true) or unloading event. */
    fun createLoadingIcon(isLoading: Boolean): Bitmap = bitmapOf(if (isLoading) R.drawable.ic_loading else R.drawable.ic_unloading)

    /** Same as [createLoadingIcon]. */
    fun createLoadingBitmap(isLoading: Boolean): Bitmap = createLoadingIcon(isLoading)

    /** Same as [createLoadingIcon]. */
    fun getLoadEventMarker(isLoading: Boolean): Bitmap = createLoadingIcon(isLoading)

    /** The pin at the "start" or the "end" of a drawn path. */
    fun getMarkerIcon(which: String): Bitmap =
        bitmapOf(if (which.equals("end", ignoreCase = true)) R.drawable.ic_route_end else R.drawable.ic_route_start)

    /** Same as [getMarkerIcon]. */
    fun createMarkerIcon(which: String): Bitmap = getMarkerIcon(which)

    /** Same as [getMarkerIcon]. */
    fun getMarkerBitmap(which: String): Bitmap = getMarkerIcon(which)

    /** The flag at a trip's start ("start" in its name) or end. */
    fun getFlagIcon(flagName: String?): Bitmap =
        bitmapOf(if (flagName?.contains("start", ignoreCase = true) == true) R.drawable.ic_start_flag else R.drawable.ic_end_flag)

    /** Same as [getFlagIcon]. */
    fun getFlagMarker(flagName: String?): Bitmap = getFlagIcon(flagName)

    /** A received data point of the path. */
    fun getDataPointIcon(): Bitmap = bitmapOf(R.drawable.ic_chart_marker_dot)

    /** Same as [getDataPointIcon]. */
    fun getDataPointMarker(): Bitmap = getDataPointIcon()

    /** [label] (distance and time to a place) on a bubble. */
    fun createLabelMarker(label: String, item: Any?): Bitmap = IconGenerator(context).makeIcon(label)

    /** The event's icon in the colour resource [colorRes] with its [value] written beside it. */
    fun createLabelIcon(drawableResId: Int, value: String, colorRes: Int): Bitmap {
        val icon = tinted(drawableResId, ContextCompat.getColor(context, colorRes))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, colorRes)
            textSize = 12 * context.resources.displayMetrics.scaledDensity
        }
        val textWidth = paint.measureText(value).toInt()
        val result = Bitmap.createBitmap(icon.width + textWidth + 4, maxOf(icon.height, paint.textSize.toInt() + 4), Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            drawBitmap(icon, 0f, 0f, null)
            drawText(value, icon.width + 2f, (result.height + paint.textSize) / 2f - 2, paint)
        }
        return result
    }

    /** The bitmap of the drawable [drawableResId]. */
    fun createBitmapFromDrawable(drawableResId: Int): Bitmap = bitmapOf(drawableResId)

    /** Same as [createBitmapFromDrawable]. */
    fun createResourceIcon(drawableResId: Int): Bitmap = bitmapOf(drawableResId)

    // ---------- small icons of lists and cards ----------

    /** The icon of a status value ("on"/"off") of [type] (ignition, power, ac, gps), tinted on or off. */
    fun getStatusIcon(type: String, status: String?): Drawable? {
        val on = status.equals("on", ignoreCase = true) || status == "1" || status.equals("true", ignoreCase = true)
        return ContextCompat.getDrawable(context, if (on) R.drawable.ic_enabled else R.drawable.ic_disabled)?.mutate()?.apply {
            setTint(ContextCompat.getColor(context, if (on) R.color.status_on else R.color.status_off))
        }
    }

    /** Same as [getStatusIcon]. */
    fun getStatusDrawable(type: String, status: String?): Drawable? = getStatusIcon(type, status)

    /** Same as [getStatusIcon]. */
    fun getAlertIcon(type: String, status: String?): Drawable? = getStatusIcon(type, status)

    /** A DVR status's icon: a connected or a disconnected device. */
    fun getImageResource(value: String?): Int =
        if (isOk(value)) R.drawable.ic_device_connected else R.drawable.ic_device_disconnected

    /** A DVR status's text colour. */
    fun getStatusColor(value: String?, context: Context): Int =
        ContextCompat.getColor(context, if (isOk(value)) R.color.status_on else R.color.status_off)

    /** The battery icon for a charge in percent. */
    fun getBatteryIconResId(level: Double): Int = when {
        level >= 60 -> R.drawable.ic_battery_full
        level >= 20 -> R.drawable.ic_battery_medium
        else -> R.drawable.ic_battery_low
    }

    /** The icon of a fill level in percent (a bin or tank), in nine steps. */
    fun getFullnessIconResId(value: String?): Int = when ((value?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0).coerceIn(0.0, 100.0).div(12.5).toInt()) {
        0 -> R.drawable.ic_level_0
        1 -> R.drawable.ic_level_1
        2 -> R.drawable.ic_level_2
        3 -> R.drawable.ic_level_3
        4 -> R.drawable.ic_level_4
        5 -> R.drawable.ic_level_5
        6 -> R.drawable.ic_level_6
        7 -> R.drawable.ic_level_7
        else -> R.drawable.ic_level_8
    }

    /** A fill level's text colour: green up to half, yellow up to 80 %, red above. */
    fun getFullnessColor(value: String?, context: Context): Int {
        val level = value?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0
        return ContextCompat.getColor(
            context,
            when {
                level <= 50 -> R.color.status_running
                level <= 80 -> R.color.status_idle
                else -> R.color.status_stop
            }
        )
    }

    /** A temperature status's colour value: red for an alert, green otherwise. */
    fun getPriorityColor(status: String?, context: Context): Int =
        ContextCompat.getColor(context, if (isAlert(status)) R.color.status_stop else R.color.status_running)

    /** A temperature status's icon. */
    fun getPriorityIconResId(status: String?): Int =
        if (isAlert(status)) R.drawable.ic_temperature_alert else R.drawable.ic_temperature_normal

    /** Same as [getPriorityIconResId]. */
    fun getPriorityMarkerResId(status: String?): Int = getPriorityIconResId(status)

    /** A reminder task's status colour resource: done green, due yellow, overdue red. */
    fun getTaskStatusColor(statusName: String?): Int = when (statusName?.lowercase(Locale.ENGLISH)) {
        "done", "completed" -> R.color.status_completed
        "due", "upcoming" -> R.color.status_upcoming
        "overdue", "expired" -> R.color.status_failed
        else -> R.color.status_default
    }

    /** A port's icon: occupied when its status is on, vacant when off, else the default. */
    fun getPortDrawable(portName: String?, status: String?, iconId: Int): Drawable? = ContextCompat.getDrawable(
        context,
        when {
            isOk(status) -> R.drawable.ic_port_occupied
            status.equals("off", ignoreCase = true) || status == "0" -> R.drawable.ic_port_vacant
            else -> R.drawable.ic_port_default
        }
    )

    /** Same as [getPortDrawable], for the tooltip's digital ports. */
    fun getPortIconWithStatus(image: String?, value: String?): Drawable? = getPortDrawable(image, value, 0)

    /** The icon of a beacon's port. */
    fun getBeaconIconResId(portName: String?): Int = R.drawable.ic_port_default

    /** The icon of a digital port in the digital port report. */
    fun getDigitalReportIconResId(port: String?): Int = R.drawable.ic_port_default

    /** The icon of an alert type in alert lists. */
    fun getObjectAlertIconResId(alertType: String?): Int = R.drawable.ic_alert

    /** Same as [getObjectAlertIconResId], for the driver report. */
    fun getDriverReportIconResId(alertType: String?): Int = getObjectAlertIconResId(alertType)

    /** The icon of an alert widget on the dashboard. */
    fun getAlertIconResId(image: String?): Int = R.drawable.ic_alert

    /** The round background behind an alert widget's icon. */
    fun getAlertBackgroundResId(image: String?): Int = R.drawable.bg_count_circle

    /** The icon of a geofence shape: 1 point, 2 polygon, 3 circle, 4 rectangle. */
    fun getGeofenceIconResId(geoType: Int): Int = when (geoType) {
        1 -> R.drawable.ic_geofence_point
        2 -> R.drawable.ic_geofence_polygon
        3 -> R.drawable.ic_geofence_circle
        4 -> R.drawable.ic_geofence_rectangle
        else -> R.drawable.ic_geofence_center
    }

    /** The icon of a menu entry of the report and setting drawers. */
    fun getDrawerIconResId(screenId: String?): Int = R.drawable.ic_reports

    /** The icon of a dashboard table's cell. */
    fun getTableIconResId(icon: String?): Int = iconByName(icon)

    /** The icon an OBD parameter names. */
    fun getIconResIdByName(name: String?): Int = iconByName(name)

    /** The icon of an option of the tooltip settings. */
    fun getTooltipOptionResId(image: String?): Int = iconByName(image)

    /** Same as [getTooltipOptionResId], as a drawable. */
    fun getTooltipOptionIcon(image: String?): Drawable? = ContextCompat.getDrawable(context, getTooltipOptionResId(image))

    /** The icon of an expense category. */
    fun getExpenseIcon(category: String?): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_document_file)

    // ---------- drawing ----------

    private fun statusIconRes(status: String?): Int = when (status?.uppercase(Locale.ENGLISH)) {
        "RUNNING" -> R.drawable.ic_status_running
        "IDLE" -> R.drawable.ic_status_idle
        "STOP", "STOPPED" -> R.drawable.ic_status_stop
        "INACTIVE" -> R.drawable.ic_status_inactive
        else -> R.drawable.ic_status_nodata
    }

    private fun isOk(value: String?): Boolean =
        value.equals("on", ignoreCase = true) || value.equals("ok", ignoreCase = true) || value == "1" ||
            value.equals("connected", ignoreCase = true)

    private fun isAlert(status: String?): Boolean =
        status.equals("alert", ignoreCase = true) || status.equals("high", ignoreCase = true) ||
            status.equals("low", ignoreCase = true) || status.equals("critical", ignoreCase = true)

    /** The drawable named "ic_" + [name] when the app has one, else the generic image icon. */
    private fun iconByName(name: String?): Int {
        if (name.isNullOrEmpty()) return R.drawable.ic_image_placeholder
        val id = context.resources.getIdentifier("ic_" + name.lowercase(Locale.ENGLISH), "drawable", context.packageName)
        return if (id != 0) id else R.drawable.ic_image_placeholder
    }

    private fun bitmapOf(drawableResId: Int): Bitmap = getBitmapFromDrawable(context, drawableResId)

    private fun tinted(drawableResId: Int, color: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableResId)?.mutate()
            ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        drawable.setTint(color)
        return drawable.toBitmap()
    }

    /** [text] on a badge of the colour resource [colorRes], with [subText] as a second line. */
    private fun numbered(text: String?, colorRes: Int, subText: String?): Bitmap {
        val generator = IconGenerator(context)
        generator.setColor(ContextCompat.getColor(context, colorRes))
        generator.setTextAppearance(com.google.maps.android.R.style.amu_Bubble_TextAppearance_Light)
        val label = if (subText.isNullOrEmpty()) text ?: "" else "${text ?: ""}\n$subText"
        return generator.makeIcon(label)
    }

    companion object {
        @Volatile
        private var shared: ImageHelper? = null

        /** One helper for the whole app, on the application context. */
        fun getInstance(context: Context): ImageHelper =
            shared ?: synchronized(this) { shared ?: ImageHelper(context.applicationContext ?: context).also { shared = it } }

        /** Same as [getInstance]. */
        fun getOrCreate(context: Context): ImageHelper = getInstance(context)

        /** The bitmap of the drawable [drawableResId]. */
        fun getBitmapFromDrawable(context: Context, drawableResId: Int): Bitmap =
            ContextCompat.getDrawable(context, drawableResId)?.toBitmap()
                ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.TRANSPARENT) }

        /** Same as [getBitmapFromDrawable]. */
        fun getMarkerFromDrawable(context: Context, drawableResId: Int): Bitmap = getBitmapFromDrawable(context, drawableResId)

        /** The icon of a vehicle's working mode. */
        fun getModeImage(modeId: Int): Int = if (modeId == 0) R.drawable.ic_status else R.drawable.ic_object_model

        /** Same as [getModeImage]. */
        fun getModeIconResId(modeId: Int): Int = getModeImage(modeId)

        /** The icon of a vehicle type in lists. */
        fun getVehicleIconId(context: Context, vehicleType: String): Int =
            if (vehicleType.contains("bus")) R.drawable.ic_bus else R.drawable.ic_vehicle

        /** Loads the image at [url] into [imageView], showing [progress] until it arrives or fails. */
        fun loadImage(context: Context, imageView: ImageView, progress: View, url: String?) {
            progress.visibility = View.VISIBLE
            Glide.with(context).load(url).placeholder(R.drawable.ic_image_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        progress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        progress.visibility = View.GONE
                        return false
                    }
                })
                .into(imageView)
        }

        /** Loads the picture stored on the server under [imageId] (a driver's or a support person's). */
        fun loadJspImage(context: Context, imageView: ImageView, imageId: Int) {
            val url = SessionHelper.getInstance(context).getBaseUrl() + "jsp/GetImage.jsp?image_id=" + imageId
            Glide.with(context).load(url).placeholder(R.drawable.ic_profile).into(imageView)
        }
    }
}
