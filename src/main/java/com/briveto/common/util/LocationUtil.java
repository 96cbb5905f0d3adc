/*
 * Checks the last known locations for signs of a mock location provider.
 */
package com.briveto.common.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationUtil {
    /** Whether the last position of any enabled provider came from a mock location provider. */
    public static boolean isMockLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // When the location service is unavailable, the answer is false.
        if (manager == null) return false;
        try {
            // getProviders(true) lists only the enabled providers, so a disabled provider's stale
            // fix is never checked.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && last.isFromMockProvider()) return true;
            }
        } catch (SecurityException e) {
            // Without location permission, getLastKnownLocation throws, and that is treated as no
            // mock.
            return false;
        }
        return false;
    }
}
