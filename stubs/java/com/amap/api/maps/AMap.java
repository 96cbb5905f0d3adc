// Stand-in for the AMap 3D map SDK's AMap: keeps the markers and polylines added in public fields that
// runs and tests read, and starts and stops the location source with the location layer; it draws nothing.
// performMarkerClick stands for a tap on a marker.
package com.amap.api.maps;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void moveCamera(CameraUpdate u) { }

    public void animateCamera(CameraUpdate u) { }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public void setCustomMapStyle(CustomMapStyleOptions o) { }

    public void setMyLocationStyle(MyLocationStyle s) { }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(l -> { });
        else locationSource.deactivate();
    }

    public Marker addMarker(MarkerOptions o) {
        Marker m = new Marker(o);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions o) {
        Polyline p = new Polyline(o, polylines);
        polylines.add(p);
        return p;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public boolean performMarkerClick(Marker m) {
        return markerClickListener != null && markerClickListener.onMarkerClick(m);
    }
}
