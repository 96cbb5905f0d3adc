package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stores none of its views; only the component, root and field count reach the superclass.
 */
public abstract class BaseEditBinding extends ViewDataBinding {

    public BaseEditBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText etName, android.widget.LinearLayout mainContentLayout, android.widget.TextView tvCancel, android.widget.TextView tvOk, android.widget.LinearLayout twoButtonLayout, androidx.viewpager2.widget.ViewPager2 viewPager, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
    }
}
