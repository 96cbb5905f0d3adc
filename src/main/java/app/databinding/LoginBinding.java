/*
 * Base type for the login binding. The constructor accepts the back button, login button, password
 * and phone number views, passes only the component, root and field count to ViewDataBinding, and
 * keeps none of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginBinding extends ViewDataBinding {

    public LoginBinding(Object bindingComponent, View root, int localFieldCount, ImageView backBtn, TextView loginBtn, TextInputEditText password, TextInputEditText phoneNumber) {
        super(bindingComponent, root, localFieldCount);
    }
}
