/*
 * Sets up a screen in a fixed order. The view model is resolved from Koin by the class of the
 * first type argument, then the layout is bound, then initView, initView(Bundle), initListener and
 * initData run in turn; each is empty here. BaseFragment uses vmClass as well, and onException
 * shows a ResultException's message as a short toast.
 */
package com.briveto.lib_base.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.briveto.lib_net.exception.ResultException;

import java.lang.reflect.ParameterizedType;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/** Screen base: sets the layout through data binding and takes the VM of the subclass's type from Koin. */
public abstract class BaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    protected VM mViewModel;
    protected B mViewBinding;

    @SuppressWarnings("unchecked")
    static <VM extends ViewModel> Class<VM> vmClass(Object screen) {
        // Index 0 is used because VM is the first type argument. Only the direct superclass is
        // read, so the screen must extend BaseActivity or BaseFragment directly with concrete type
        // arguments.
        return (Class<VM>) ((ParameterizedType) screen.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model exists before the layout is bound, so the binding and every init hook can
        // use it.
        mViewModel = ViewModelCompat.getViewModel(this, BaseActivity.<VM>vmClass(this));
        // getLayoutId returns 0 unless overridden, so a subclass must return a real layout here.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initView(savedInstanceState);
        initListener();
        initData(savedInstanceState);
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public Context getContext() {
        return this;
    }

    public void onException(ResultException e) {
        Toast.makeText(this, e.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
