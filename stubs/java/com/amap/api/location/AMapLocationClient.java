// Stand-in for the AMap location SDK's AMapLocationClient: positions come from Android's LocationManager
// (GPS provider, delivered on the main looper) and reach the listeners as AMapLocation with errorCode 0;
// without the location permission one AMapLocation with errorCode 12 is delivered, as AMap does.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient implements LocationListener {
    private final LocationManager manager;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void unRegisterLocationListener(AMapLocationListener l) { listeners.remove(l); }

    public void setLocationOption(AMapLocationClientOption o) { option = o; }

    public void startLocation() {
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation l = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            l.errorCode = 12;
            deliver(l);
        }
    }

    public void stopLocation() { manager.removeUpdates(this); }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    @Override
    public void onLocationChanged(Location location) { deliver(new AMapLocation(location)); }

    private void deliver(AMapLocation l) {
        for (AMapLocationListener x : new ArrayList<>(listeners)) x.onLocationChanged(l);
    }
}
