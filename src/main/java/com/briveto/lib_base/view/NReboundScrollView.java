package com.briveto.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view at the root of the mine tab. */
public class NReboundScrollView extends ScrollView {
    public NReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
