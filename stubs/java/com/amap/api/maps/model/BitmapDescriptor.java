// Stand-in for the AMap 3D map SDK's BitmapDescriptor: a marker icon; the map draws nothing, so it carries nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
