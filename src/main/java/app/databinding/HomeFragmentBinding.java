/*
 * An abstract binding whose constructor takes the layout's views as parameters sorted by name but
 * keeps only rootLayout. Every other view argument is dropped once the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of fragment_main; its root is the refreshLayout. */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * This is the only view field, so it is the one view reachable through this type. Code that
     * needs any other view has to find it from the root.
     */
    public final SmartRefreshLayout rootLayout;

    public HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView accumulatedMileage,
            TextView accumulatedTime, RelativeLayout aiSportLayout, TextView allMotionLabel, TextView averageSpeed,
            TextView calorieKilo, TextView calorieKiloLabel, LinearLayout calorieLayout, TextView cumulative,
            TextView cumulativeConsumption, TextView freeRunLabel, LinearLayout freeRunLayout, TextView freeRunTotal,
            ImageView headImage, TextView km, TextView line, LinearLayout mileLayout, RelativeLayout mileageLayout,
            TextView morningSignLabel, LinearLayout morningSignLayout, TextView morningSignTotal,
            LinearLayout noticeLayout, SmartRefreshLayout rootLayout, TextView schoolName, TextView slogan,
            RelativeLayout stuInfo, TextView stuName, TextView taskRunLabel, RelativeLayout taskRunLayout,
            TextView todayTotalKmLabel, RelativeLayout topLayout, TextView totalKm, ViewFlipper vfMsg) {
        // ViewDataBinding gets localFieldCount as the number of observable fields it tracks for
        // this binding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
