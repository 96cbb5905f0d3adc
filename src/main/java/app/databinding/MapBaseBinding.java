/*
 * Abstract base for the map sign binding: a subclass passes in seven views, titleBar is stored as
 * a public final field, and the first three arguments set up ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class MapBaseBinding extends ViewDataBinding {

    public MapBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView date
            , ImageView headImage
            , MapView mapView
            , TextView signBtn
            , LinearLayout stuInfo
            , TextView stuName
            , View titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }

    public final View titleBar;

}
