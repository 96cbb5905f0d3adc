/*
 * Abstract binding of the personal data layout. Its constructor receives that layout's views, but
 * it hands the base only the binding component, the root view and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_personal_data. */
public abstract class StudentInfoBinding extends ViewDataBinding {

    public StudentInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView administrativeClass,
            TextView birthday, TextView collegeName, ImageView headImage, TextView schoolName, TextView sex,
            TextView stuName, TextView stuNo, TextView teachingClass) {
        // No view argument is stored here, so this class itself exposes no view fields.
        super(bindingComponent, root, localFieldCount);
    }
}
