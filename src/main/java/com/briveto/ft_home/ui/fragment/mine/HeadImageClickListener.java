/*
 * A shared click handler for the profile head image whose onClick has an empty body, so taps do
 * nothing.
 */
package com.briveto.ft_home.ui.fragment.mine;

import android.view.View;

public final class HeadImageClickListener implements View.OnClickListener {
    public static final HeadImageClickListener INSTANCE = new HeadImageClickListener();

    @Override
    public final void onClick(View view) {
    }
}
