/*
 * An abstract binding whose constructor accepts the layout's date, image, map, name and title
 * views but stores none of them. Only the component, root and local field count reach
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

/** Binding of activity_task_map. */
public abstract class BaseMovementDetailBinding extends ViewDataBinding {

    public BaseMovementDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView date,
            ImageView headImage, MapView mapView, ImageView movementDetails, LinearLayout stuInfo, TextView stuName,
            View titleBar) {
        super(bindingComponent, root, localFieldCount);
    }
}
