// Stand-in for the AMap 3D map SDK's Marker: the position it was added at.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;

    public Marker(MarkerOptions o) {
        position = o.position;
    }

    public LatLng getPosition() { return position; }
}
