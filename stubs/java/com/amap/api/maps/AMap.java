// Stand-in for the AMap 3D map SDK's AMap: keeps the camera, the markers and polylines added, and the
// location layer's state in public fields that runs and tests read; it draws nothing.
// performMarkerClick stands for a tap on a marker.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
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
    public float zoom = 10f;
    public LatLng target;
    /** The last position the location source handed to the map's location layer. */
    public Location myLocation;
    public MyLocationStyle myLocationStyle;
    public CustomMapStyleOptions customMapStyle;
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void moveCamera(CameraUpdate u) {
        if (u.zoom != null) zoom = u.zoom;
        if (u.target != null) target = u.target;
    }

    public void animateCamera(CameraUpdate u) { moveCamera(u); }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public void setCustomMapStyle(CustomMapStyleOptions o) { customMapStyle = o; }

    public void setMyLocationStyle(MyLocationStyle s) { myLocationStyle = s; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(l -> myLocation = l);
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
