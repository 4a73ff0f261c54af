package com.welratec.report.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Looper
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Gets the device's location for a screen. fetchLocation first makes sure location is turned on:
 * when it is off, the screen is handed the request that asks the user to turn it on
 * (onResolutionRequired) and passes the answer back through onResolutionResult. Each fix goes to
 * the location callback; updates stop after the first fix unless continuous updates are set.
 * The caller holds the location permission before asking.
 */
class LocationUtility(
    private val activity: AppCompatActivity,
    private val disableCallback: ILocationDisableCallback,
    private val locationCallback: ILocationCallback
) {

    interface ILocationDisableCallback {
        fun onResolutionRequired(intentSenderRequest: IntentSenderRequest)

        /** Location stays off: the user declined, or it can't be turned on from the app. */
        fun onDisabled()
    }

    interface ILocationCallback {
        fun onLocationReceived(location: Location)
    }

    private val client = LocationServices.getFusedLocationProviderClient(activity)
    private val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5_000L).build()
    private var continuousUpdates = false

    private val updates = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            if (!continuousUpdates) client.removeLocationUpdates(this)
            result.lastLocation?.let { locationCallback.onLocationReceived(it) }
        }
    }

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                client.removeLocationUpdates(updates)
            }
        })
    }

    fun fetchLocation() {
        val settings = LocationSettingsRequest.Builder().addLocationRequest(request).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(settings)
            .addOnSuccessListener { requestLocationUpdate() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    disableCallback.onResolutionRequired(IntentSenderRequest.Builder(e.resolution).build())
                } else {
                    disableCallback.onDisabled()
                }
            }
    }

    /** The result code of the turn-location-on request handed out by onResolutionRequired. */
    fun onResolutionResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) requestLocationUpdate() else disableCallback.onDisabled()
    }

    fun setContinuousUpdates(continuous: Boolean) {
        continuousUpdates = continuous
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdate() {
        client.removeLocationUpdates(updates)
        client.requestLocationUpdates(request, updates, Looper.getMainLooper())
    }
}
