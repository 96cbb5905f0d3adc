// Stand-in for the AMap 3D map SDK's Marker: a position and the icon it was added with.
package com.amap.api.maps.model;

public class Marker {
    public final BitmapDescriptor icon;
    private final LatLng position;

    public Marker(MarkerOptions o) {
        position = o.position;
        icon = o.icon;
    }

    public LatLng getPosition() { return position; }
}
