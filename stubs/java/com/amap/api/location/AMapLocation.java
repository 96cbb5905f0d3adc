// Stand-in for the AMap location SDK's AMapLocation: an Android Location with AMap's error code (0 = a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;

    public AMapLocation(Location l) { super(l); }

    public int getErrorCode() { return errorCode; }
}
