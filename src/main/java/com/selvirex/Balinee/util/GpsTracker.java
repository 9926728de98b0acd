/*
 * The constructor scans each enabled provider's cached fix, keeps the one with the latest
 * timestamp, and copies its coordinates into two fields that the getters then return unchanged.
 */
package com.selvirex.Balinee.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the newest last known location of the enabled providers once, when it is created.
 * Without a location permission, or with no fix yet, latitude and longitude stay 0.0.
 */
public class GpsTracker {
    private double latitude, longitude;

    public GpsTracker(Context context) {
        // Returns early only when both fine and coarse permission are denied; either one is enough
        // to read cached fixes.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Newer wins regardless of accuracy: a fix timed 5000 ms beats one at 3000 ms, and on
            // equal times the provider listed first keeps its place.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
