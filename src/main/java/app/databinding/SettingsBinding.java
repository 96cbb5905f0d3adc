/*
 * Base type for the settings binding. The constructor accepts five RelativeLayout rows and the
 * phone number TextView, forwards only the component, root and field count to ViewDataBinding, and
 * stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout aboutAppLayout, RelativeLayout changePhoneLayout, RelativeLayout changePwdLayout, RelativeLayout instructionsLayout, RelativeLayout logOutLayout, TextView phoneNumber) {
        super(bindingComponent, root, localFieldCount);
    }
}
