/*
 * Base type for the run-map binding. The constructor forwards the component, root and field count
 * to ViewDataBinding and keeps only the view passed as rootView. That view is a separate argument
 * from root. finishBtn, firstImage, mapView, mapViewSwitch, stuInfo and stuName are accepted but
 * not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class RunMapBinding extends ViewDataBinding {

    public final android.view.View rootView;

    public RunMapBinding(Object bindingComponent, View root, int localFieldCount, TextView finishBtn, ImageView firstImage, MapView mapView, ImageView mapViewSwitch, LinearLayout stuInfo, TextView stuName, View rootView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
