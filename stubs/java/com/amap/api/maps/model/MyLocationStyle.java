// Stand-in for the AMap 3D map SDK's MyLocationStyle (the location dot's style).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public long interval = 1000;

    public MyLocationStyle interval(long ms) {
        interval = ms;
        return this;
    }
}
