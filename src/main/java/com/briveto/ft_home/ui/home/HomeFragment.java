/*
 * Home tab fragment that only supplies its layout. Its view-id cache is emptied when the view is
 * destroyed, and its view and data setup hooks are left empty.
 */
package com.briveto.ft_home.ui.home;

import com.briveto.ft_home.R;
import app.databinding.FragmentHomeBinding;
import app.home.viewmodel.HomeViewModel;
import com.briveto.lib_base.base.BaseFragment;

import java.util.HashMap;

public final class HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding> {
    /**
     * Nothing in this class fills this map, so only the null check in clearCachedViews touches it.
     */
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
