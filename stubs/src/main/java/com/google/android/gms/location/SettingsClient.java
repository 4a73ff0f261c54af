// Stand-in for Play services' SettingsClient (play-services-location): a device service. The check succeeds
// when the device's location is on; when it is off it fails with status 8502 (SETTINGS_CHANGE_UNAVAILABLE),
// since no program here can ask the user to turn it on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (manager.isLocationEnabled()) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ApiException(new Status(8502, "Location is off")));
    }
}
