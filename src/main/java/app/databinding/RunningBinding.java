/*
 * Base type for the running screen binding. The constructor accepts many views, among them a
 * sliding drawer, an AMap MapView, a RingLoadButton and a Chronometer. It passes only the
 * component, root and local field count to ViewDataBinding and keeps none of the views as fields,
 * so the views are not reachable through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.briveto.ft_home.ui.view.RingLoadButton;

import hollowsoft.slidingdrawer.SlidingDrawer;

public abstract class RunningBinding extends ViewDataBinding {

    public RunningBinding(Object bindingComponent, View root, int localFieldCount, ImageView centerPointSwitch, TextView distance, TextView finishBtn, SlidingDrawer handle, LinearLayout infoLayout, LinearLayout lockLayout, LinearLayout lockPoint, ImageView lockSwitch, TextView lockText, TextView locationBtn, TextView locationHint, MapView mapView, RingLoadButton ringLoadButton, LinearLayout runMileageLayout, ImageView settingButton, TextView speed, LinearLayout stuInfo, TextView stuName, RelativeLayout timeLayout, TextView timeText, Chronometer timer) {
        super(bindingComponent, root, localFieldCount);
    }
}
