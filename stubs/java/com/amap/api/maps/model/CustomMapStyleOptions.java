// Stand-in for the AMap 3D map SDK's CustomMapStyleOptions.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    public boolean enable;
    public String styleId;

    public CustomMapStyleOptions setEnable(boolean b) {
        enable = b;
        return this;
    }

    public CustomMapStyleOptions setStyleId(String id) {
        styleId = id;
        return this;
    }
}
