/*
 * Abstract binding base for the record card layout. Its constructor passes the component, root and
 * field count to ViewDataBinding and keeps none of the card's view arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRecordCardBinding extends ViewDataBinding {

    public BaseRecordCardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView consume, android.widget.LinearLayout dateLayout, android.widget.TextView day, android.widget.TextView mileage, android.widget.TextView month, androidx.cardview.widget.CardView runInfo, android.widget.ImageView runStatus, android.widget.TextView runType, android.widget.TextView usedTime) {
        super(bindingComponent, root, localFieldCount);
    }
}
