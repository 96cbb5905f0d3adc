/*
 * Base type for the profile binding. The constructor accepts fourteen views, from aboutApp to
 * topLayout, passes only the component, root and field count to ViewDataBinding, and stores none
 * of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    public ProfileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout aboutApp, RelativeLayout dataLayout, TextView editProfile, ImageView headImage, RelativeLayout instructions, RelativeLayout localRecord, RelativeLayout movementRecord, RelativeLayout myAppeal, RelativeLayout nameLayout, ImageView qrCode, TextView schoolName, RelativeLayout setUp, TextView stuName, RelativeLayout topLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
