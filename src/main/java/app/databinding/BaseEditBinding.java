/*
 * Abstract binding base for the edit layout with the code field, login and register controls and
 * view pager. The constructor forwards only the component, root and field count, and stores none
 * of the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEditBinding extends ViewDataBinding {

    public BaseEditBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText codeTv, android.widget.LinearLayout containerIndicator, android.widget.TextView phoneLogin, android.widget.TextView registerBtn, android.widget.LinearLayout registerLayout, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.TextView wechatLogin) {
        super(bindingComponent, root, localFieldCount);
    }
}
