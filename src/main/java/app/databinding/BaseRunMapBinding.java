/*
 * Abstract binding base for the run map screen, subclassed by LocalRunMapBinding. Its constructor
 * takes the map, drawer, run button, counters and title views but passes only the component, root
 * and field count to ViewDataBinding. Those views therefore cannot be reached through this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRunMapBinding extends ViewDataBinding {

    public BaseRunMapBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView back, android.widget.TextView centerPoint, android.widget.TextView date, hollowsoft.slidingdrawer.SlidingDrawer drawer, android.widget.LinearLayout endBtn, android.widget.LinearLayout gpsInfo, android.widget.LinearLayout handle, android.widget.ImageView headImage, android.widget.TextView kcalValue, android.widget.TextView kmUnit, android.widget.TextView kmValue, com.amap.api.maps.MapView mapView, com.briveto.ft_home.ui.view.RingLoadButton runBtn, android.widget.LinearLayout runInfo, android.widget.ImageView signalImage, android.widget.TextView speedValue, android.widget.LinearLayout stuInfo, android.widget.TextView stuName, android.widget.RelativeLayout titleBar, android.widget.TextView tvCountdown, android.widget.Chronometer usedTime) {
        super(bindingComponent, root, localFieldCount);
    }
}
