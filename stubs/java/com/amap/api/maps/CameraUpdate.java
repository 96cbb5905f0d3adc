// Stand-in for the AMap 3D map SDK's CameraUpdate: the map draws nothing, so it carries nothing.
package com.amap.api.maps;

public final class CameraUpdate {
}
