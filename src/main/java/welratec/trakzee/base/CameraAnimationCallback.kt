/*
 * GoogleMap camera animation callback that writes the activity's isCameraAnimating flag when an
 * animation finishes or is cancelled.
 */
package welratec.trakzee.base

import com.google.android.gms.maps.GoogleMap

class CameraAnimationCallback(private val activity: BaseMapActivity<*>) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        activity.isCameraAnimating = true
    }

    override fun onCancel() {
        activity.isCameraAnimating = true
    }
}
