package welratec.trakzee.extension

import android.app.Activity
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.fragment.LiveTrackingV2
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.main.PlaybackActivityV3
import welratec.trakzee.main.PlaybackJobActivity
import welratec.trakzee.main.PlaybackJobActivityV2
import welratec.trakzee.main.TimeLineWidgetActivity
import welratec.trakzee.main.TimeLineWidgetActivityV2
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2

/**
 * Which of the two designs of a screen opens: true picks the newer one (V2/V3).
 */
fun Boolean.getSingleVehicleClass(): Class<out Activity> =
    if (this) SingleVehicleActivityV2::class.java else SingleVehicleActivity::class.java

fun Boolean.getLiveTrackingClass(): Class<*> =
    if (this) LiveTrackingV2::class.java else LiveTracking::class.java

fun Boolean.getPlaybackClass(): Class<out Activity> =
    if (this) PlaybackActivityV3::class.java else PlaybackActivity::class.java

fun Boolean.getPlaybackJobClass(): Class<out Activity> =
    if (this) PlaybackJobActivityV2::class.java else PlaybackJobActivity::class.java

fun Boolean.getTimeLineWidgetClass(): Class<out Activity> =
    if (this) TimeLineWidgetActivityV2::class.java else TimeLineWidgetActivity::class.java

/** The trip playback screen a report's map opens: same as [getPlaybackClass]. */
fun getMapActivityClass(isNewDesign: Boolean): Class<out Activity> = isNewDesign.getPlaybackClass()

/** Same as [getMapActivityClass]. */
fun toActivityClass(isNewDesign: Boolean): Class<out Activity> = isNewDesign.getPlaybackClass()

/** Same as [getMapActivityClass]. */
fun getDetailActivityClass(isNewDesign: Boolean): Class<out Activity> = isNewDesign.getPlaybackClass()

/** The vehicle tooltip screen: same as [getSingleVehicleClass]. */
fun getTooltipActivity(isNewDesign: Boolean): Class<out Activity> = isNewDesign.getSingleVehicleClass()
