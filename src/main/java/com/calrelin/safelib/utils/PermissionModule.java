/*
 * Checks the Bluetooth runtime permissions for a context and asks for any that are missing.
 * hasBluetoothPermissions rebuilds the missingPermissions list on every call, adding the API 31+
 * permissions on newer devices, and requests the missing ones before returning false.
 * requestMissingPermissions reuses whatever list the last check left. The grant result arrives
 * asynchronously in the activity's onRequestPermissionsResult under request code 125, not through
 * this class.
 */
package com.calrelin.safelib.utils;

import static android.Manifest.permission.BLUETOOTH;
import static android.Manifest.permission.BLUETOOTH_ADMIN;
import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_PRIVILEGED;
import static android.Manifest.permission.BLUETOOTH_SCAN;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionModule {

    ArrayList missingPermissions = new ArrayList();

    private final Context context;

    /**
     * The context is cast to AppCompatActivity, so a non-activity context throws
     * ClassCastException here.
     */
    private void requestPermissions(String[] permissions) {
        {
            ActivityCompat.requestPermissions((AppCompatActivity) context,
                    permissions,
                    125);
        }
    }

    /**
     * Returns true only when every checked permission is granted; otherwise it starts the system
     * request and returns false immediately, so callers must check again after the user responds.
     */
    public Boolean hasBluetoothPermissions() {
        missingPermissions = new ArrayList();
        if (ContextCompat.checkSelfPermission(context, BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(BLUETOOTH);
        }
        if (ContextCompat.checkSelfPermission(context, BLUETOOTH_ADMIN)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(BLUETOOTH_ADMIN);
        }
        // CONNECT, SCAN and ADVERTISE are runtime permissions only from Android 12 (API 31, S), so
        // they are checked only on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        try {
            if (ContextCompat.checkSelfPermission(context, BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(BLUETOOTH_CONNECT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ContextCompat.checkSelfPermission(context, BLUETOOTH_SCAN)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(BLUETOOTH_SCAN);
        }
        if (ContextCompat.checkSelfPermission(context, BLUETOOTH_ADVERTISE)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(BLUETOOTH_ADVERTISE);
        }
        }

        if (missingPermissions.size() > 0) {
            requestMissingPermissions();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies the raw list into a String array for the request; an empty list sends no request at
     * all.
     */
    public void requestMissingPermissions() {
        if (missingPermissions.size() > 0) {
            String[] permissions = new String[missingPermissions.size()];
            for (int i = 0; i < missingPermissions.size(); i++) {
                permissions[i] = (String) missingPermissions.get(i);
            }
            requestPermissions(permissions);
        }
    }

    public PermissionModule(Context context) {
        this.context = context;
    }
}
