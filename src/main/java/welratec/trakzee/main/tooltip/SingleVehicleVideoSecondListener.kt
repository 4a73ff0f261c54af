/*
 * Builds the callback for a chosen video duration. It closes the duration sheet if one is open,
 * then opens the dual-camera video list, passing the vehicle id and the chosen seconds as extras.
 */
package welratec.trakzee.main.tooltip

import android.content.Intent
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.models.VehicleInfo

internal typealias SingleVehicleVideoSecondListener = (String) -> Unit

internal fun SingleVehicleActivity.createVideoSecondListener(info: VehicleInfo): SingleVehicleVideoSecondListener =
    { videoSecond ->
        videoDurationSheet?.dismiss()
        startActivity(
            Intent(this, DualCamApiVideoListActivity::class.java)
                .putExtra("vehicleId", info.vehicleId)
                .putExtra("video_second", videoSecond)
        )
    }
