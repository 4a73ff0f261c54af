/*
 * Moves a map position smoothly from its last known point to each newly supplied point and
 * publishes the in-between points as LiveData. Each call to startGenerateDummyPosition cancels any
 * running animation, then measures the distance and great-circle bearing from the last applied
 * position. It then interpolates over five seconds, posting a point about every 10 ms and finally
 * the exact target. The bearing field is set as each animation starts, so observers can read the
 * heading alongside the posted positions.
 */
package welratec.trakzee.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class MapViewModel : BaseViewModel() {

    private val positionLiveData = MutableLiveData<LatLng>()
    /**
     * Exposes the same object as positionLiveData under a mutable type, so callers can also write
     * positions into it.
     */
    val positionData: MutableLiveData<LatLng> = positionLiveData
    private var job: Job? = null
    /**
     * Heading in degrees, from 0 up to below 360, of the latest animation; it stays 0 until the
     * first animation starts.
     */
    var bearing: Float = 0f


    private suspend fun animateMarker(
        startLatLng: LatLng,
        endLatLng: LatLng,
        angle: Float,
        duration: Long
    ) {
        val startTime = System.currentTimeMillis()
        bearing = angle

        // Linear interpolation between the two points, one step every 10 ms
        while (System.currentTimeMillis() < startTime + duration) {
            // t is the elapsed fraction of the run: after 2500 ms of a 5000 ms run t is 0.5, so
            // the point lies halfway along each axis.
            val t = (System.currentTimeMillis() - startTime).toFloat() / duration
            val currentLat = (endLatLng.latitude - startLatLng.latitude) * t + startLatLng.latitude
            val currentLng =
                (endLatLng.longitude - startLatLng.longitude) * t + startLatLng.longitude
            val currentLatLng = LatLng(currentLat, currentLng)
            positionLiveData.postValue(currentLatLng)
            // delay is where cancellation takes effect, so a cancelled run stops here and never
            // posts endLatLng.
            delay(10)
        }
        // Snaps to the exact target, because the last loop step ends with t still below 1.
        positionLiveData.postValue(endLatLng)


    }


    private fun computeBearing(startLatLng: LatLng, endLatLng: LatLng): Double {
        val startLat = Math.toRadians(startLatLng.latitude)
        val startLong = Math.toRadians(startLatLng.longitude)
        val endLat = Math.toRadians(endLatLng.latitude)
        val endLong = Math.toRadians(endLatLng.longitude)

        val dLong = endLong - startLong

        // Initial great-circle bearing, normalized to 0..360 degrees
        val bearingDegrees = Math.toDegrees(
            atan2(
                sin(dLong) * cos(endLat),
                cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(dLong)
            )
        )

        // atan2 yields -180..180 degrees; adding 360 and taking the remainder maps -90 to 270 and
        // leaves 90 at 90.
        return (bearingDegrees + 360) % 360
    }


    private fun computeDistance(latLng1: LatLng, latLng2: LatLng): Float {
        val results = FloatArray(1)
        Location.distanceBetween(
            latLng1.latitude,
            latLng1.longitude,
            latLng2.latitude,
            latLng2.longitude,
            results
        )
        return results[0]
    }

    fun startGenerateDummyPosition(newLatLng: LatLng) {
        // Cancelling first keeps only one animation posting at a time; the next one starts from
        // wherever the cancelled one last left the position.
        job?.cancel()

        job = viewModelScope.launch {
            // With no earlier position the start equals the target, giving zero distance and a
            // bearing of 0, so the marker holds still for the whole run.
            val prevLatLng = positionLiveData.value ?: newLatLng
            val distance = computeDistance(prevLatLng,newLatLng)
            val speed = distance.toInt() * 1000 / 100


            val animationBearing = computeBearing(prevLatLng,newLatLng)
            animateMarker(prevLatLng,newLatLng,animationBearing.toFloat(),5000L)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }


}
