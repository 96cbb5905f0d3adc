/*
 * Gives BaseFragment the layout for the second login screen, reusing the first screen's
 * LoginOneViewModel type with its own binding class; data and view setup are empty, and its view
 * cache is emptied when the view is torn down.
 */
package com.briveto.ft_home.ui.fragment.login;

import com.briveto.lib_base.base.BaseFragment;

import com.briveto.ft_home.R;
import app.databinding.FragmentLoginTwoBinding;
import app.login.repository.LoginOneViewModel;

import java.util.HashMap;

public final class LoginTwoFragment extends BaseFragment<LoginOneViewModel, FragmentLoginTwoBinding> {
    // Cache of views looked up by id
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        // The cache is never assigned in this class and may be null; clear empties the entries but
        // leaves the map in place.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_two;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only after the base class has completed its own view teardown.
        this.clearCachedViews();
    }
}
