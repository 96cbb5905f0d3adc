package com.briveto.lib_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/** Fragment base: inflates the layout through data binding and takes the VM of the subclass's type from Koin. */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    protected VM mViewModel;
    protected B mViewBinding;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void clearCachedViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelCompat.getViewModel(this, BaseActivity.<VM>vmClass(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A layout without a binding class gives no binding: it is inflated plainly.
        return mViewBinding != null ? mViewBinding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public VM getViewModel() {
        return mViewModel;
    }
}
