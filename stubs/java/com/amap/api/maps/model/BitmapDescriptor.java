// Stand-in for the AMap 3D map SDK's BitmapDescriptor: keeps the view a marker icon was made from.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {
    public final View view;

    BitmapDescriptor(View view) { this.view = view; }
}
