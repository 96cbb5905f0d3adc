/*
 * Base type for the movement-details binding. The constructor forwards the component, root and
 * field count to ViewDataBinding and keeps only titleBar. The date, headImage, mapView,
 * movementDetails, runBtn, stuInfo and stuName views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class MovementDetailsBinding extends ViewDataBinding {

    public final View titleBar;

    public MovementDetailsBinding(Object bindingComponent, View root, int localFieldCount, TextView date, ImageView headImage, MapView mapView, ImageView movementDetails, TextView runBtn, LinearLayout stuInfo, TextView stuName, View titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}
