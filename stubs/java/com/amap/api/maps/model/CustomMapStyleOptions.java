// Stand-in for the AMap 3D map SDK's CustomMapStyleOptions.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    public CustomMapStyleOptions setEnable(boolean b) {
        return this;
    }

    public CustomMapStyleOptions setStyleId(String id) {
        return this;
    }
}
