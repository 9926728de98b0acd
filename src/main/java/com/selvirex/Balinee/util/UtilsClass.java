package com.selvirex.Balinee.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Rates the active network by its estimated download bandwidth.
 */
public class UtilsClass {

    /**
     * Returns "Good" when the active network reports at least 1 Mbps downstream, and "Not Good"
     * when it reports less, or when there is no network or no estimate. Never null, never throws.
     */
    public String getNetworkSpeed(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null && capabilities.getLinkDownstreamBandwidthKbps() >= 1000) {
                return "Good";
            }
        } catch (RuntimeException e) {
            // No service, no network or no permission: rated as not good
        }
        return "Not Good";
    }
}
