// Stand-in for Play services' LocationCallback (play-services-location): receives the fused client's locations.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
