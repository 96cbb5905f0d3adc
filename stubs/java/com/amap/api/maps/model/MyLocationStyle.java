// Stand-in for the AMap 3D map SDK's MyLocationStyle (the location dot's style).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long ms) {
        return this;
    }
}
