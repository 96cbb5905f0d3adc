// Stand-in for the AMap 3D map SDK's Polyline: its points; remove() takes it off the map's list.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions o, List<Polyline> owner) {
        options = o;
        this.owner = owner;
    }

    public List<LatLng> getPoints() { return options.points; }

    public void remove() { owner.remove(this); }
}
