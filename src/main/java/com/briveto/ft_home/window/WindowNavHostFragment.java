/*
 * A NavHostFragment whose root view is a WindowFrameLayout, so every destination fragment placed
 * in it receives window insets.
 */
package com.briveto.ft_home.window;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

public final class WindowNavHostFragment extends NavHostFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        WindowFrameLayout windowFrameLayout = new WindowFrameLayout(context, null, 0);
        // The frame carries the fragment's own id, so destination fragments added under that id
        // are placed inside it.
        windowFrameLayout.setId(getId());
        return windowFrameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs after super. It does nothing while viewCache is still null.
        clearCache();
    }

    public void clearCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
