/*
 * Base type for the project item binding. The constructor accepts the achievement, project image
 * and project name views, forwards only the component, root and field count to ViewDataBinding,
 * and keeps none of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProjectItemBinding extends ViewDataBinding {

    public ProjectItemBinding(Object bindingComponent, View root, int localFieldCount, TextView achievement, ImageView projectImage, TextView projectName) {
        super(bindingComponent, root, localFieldCount);
    }
}
