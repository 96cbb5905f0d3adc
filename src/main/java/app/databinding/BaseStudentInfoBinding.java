/*
 * Abstract data-binding base whose constructor receives the root view, one ImageView and eight
 * TextViews, and passes the binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseStudentInfoBinding extends ViewDataBinding {

  public BaseStudentInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView administrativeClass,
      TextView birthday, TextView collegeName, ImageView headImage, TextView idNumber,
      TextView schoolName, TextView sex, TextView stuName, TextView teachingClass) {
    super(bindingComponent, root, localFieldCount);
  }
}
