/*
 * A FrameLayout that first applies window insets to itself and then gives each child the same
 * incoming insets, so no child's consumption hides them from its siblings. Adding a view asks for
 * a fresh insets pass, so a child added later still receives insets.
 */
package com.briveto.ft_home.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public final class WindowFrameLayout extends FrameLayout {

    public WindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // The frame applies the insets to itself only, as super would pass them to the children too.
        WindowInsets windowInsets = onApplyWindowInsets(insets);

        // Each child receives the original insets, not the previous child's result. The return
        // value is the last child's result, or the frame's own when there are no children or the
        // insets were consumed.
        if (!insets.isConsumed()) {
            int count = getChildCount();
            for (int index = 0; index < count; index++) {
                windowInsets = getChildAt(index).dispatchApplyWindowInsets(insets);
            }
        }

        return windowInsets;
    }

    @Override
    public void addView(View child) {
        super.addView(child);

        //add View后主动请求一次ApplyWindowInsets
        requestApplyInsets();
    }
}
