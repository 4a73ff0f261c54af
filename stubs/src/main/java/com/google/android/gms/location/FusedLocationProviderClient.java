// Stand-in for Play services' FusedLocationProviderClient (play-services-location): a device service over the
// Android LocationManager. A request for updates hands the callback the device's newest known location at once,
// then each location the device's providers report (the passive provider sees them all), until it is removed.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    /** A null looper is the calling thread's, as in Play services. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper on = looper != null ? looper : Looper.myLooper();
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, request.getInterval(), 0f, listener, on);
        Location last = lastLocation();
        if (last != null) {
            new Handler(on).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(last);
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    /** The newest last known location of the enabled providers, or null. */
    private Location lastLocation() {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (newest == null || l.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) newest = l;
        }
        return newest;
    }
}
