/*
 * Drives phone-number login as two chained requests. Tapping the login button validates the phone
 * and password fields and sends them to the view model's server lookup. The lookup's response is
 * stored in SpUtil as path, newsUrl, useUrl and token, and it triggers a second call: a login
 * request that carries that token. The login result is saved as "loginInfo", and then the main
 * screen replaces this task. Views are looked up through a per-activity id-to-view cache, and the
 * static forwarders let the anonymous listeners call the instance steps.
 */
package com.briveto.ft_home.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.model.login.LoginRequest;
import com.briveto.ft_home.model.server.PhoneServerRequest;
import com.briveto.ft_home.model.server.ServerReturn;
import com.briveto.ft_home.ui.activity.main.MainActivity;
import com.briveto.ft_home.ui.toast.BToast;
import com.briveto.lib_base.base.BaseActivity;

import androidx.lifecycle.Observer;

import app.common.core.util.SpUtil;
import app.util.StatusBarHelper;
import com.briveto.ft_home.R;
import app.databinding.LoginBinding;

import java.util.HashMap;

/**
 * 登录页面
 */
public final class PhoneLoginActivity extends BaseActivity<PhoneLoginViewModel, LoginBinding> {
    /**
     * Created lazily by findCachedView and maps layout ids to views found in this activity's
     * content, so it belongs to one activity instance.
     */
    public HashMap viewCache;

    /**
     * Static entry that lets the login observer reach navigateToMain.
     */
    public static final void goToMain(PhoneLoginActivity activity) {
        activity.navigateToMain();
    }

    public static final void startLogin(PhoneLoginActivity activity, LoginRequest loginRequest) {
        activity.loginWithRequest(loginRequest);
    }

    public static final void startServerLogin(PhoneLoginActivity activity, PhoneServerRequest serverRequest) {
        activity.requestServerLogin(serverRequest);
    }

    public static final boolean validateLoginInput(PhoneLoginActivity activity) {
        return activity.checkLoginInput();
    }

    /**
     * Checks the phone field, then its length, then the password, stopping at the first failure
     * with a toast naming it and a false return. The length test counts characters only, so any 11
     * characters pass. For example "1381234567" (10 characters) fails with phone_tips_one, and
     * "13812345678" with an empty password fails with please_input_password.
     */
    public final boolean checkLoginInput() {
        TextInputEditText phoneEditText = (TextInputEditText) this.findCachedView(R.id.phone_number);
        String phone = String.valueOf(phoneEditText.getText());
        if (phone != null && phone.length() != 0) {
            TextInputEditText phoneEditText2 = (TextInputEditText) this.findCachedView(R.id.phone_number);
            if (String.valueOf(phoneEditText2.getText()).length() != 11) {
                BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.phone_tips_one), 1000, false).show();
                return false;
            } else {
                TextInputEditText editText = (TextInputEditText) this.findCachedView(R.id.password);
                String password = String.valueOf(editText.getText());
                if (password != null && password.length() != 0) {
                    return true;
                } else {
                    BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.please_input_password), 1000, false).show();
                    return false;
                }
            }
        } else {
            BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.please_input_phone), 1000, false).show();
            return false;
        }
    }

    public final void navigateToMain() {
        // System.gc() only asks the runtime for a collection before the screen switch; the VM may
        // ignore it.
        System.gc();
        Intent startMainIntent = new Intent(this.getBaseContext(), MainActivity.class);
        // new task, clearing the existing task
        startMainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(startMainIntent);
        this.finish();
    }

    public final void loginWithRequest(LoginRequest loginRequest) {
        // Observing with this activity as lifecycle owner delivers values only while it is at
        // least started and removes the observer when it is destroyed. Each value is saved under
        // "loginInfo", which AboutAppActivity reads back for version checks, and then the activity
        // leaves for the main screen.
        this.getViewModel().login(loginRequest).observe(this, new Observer<LoginInfo>() {
            @Override
            public final void onChanged(LoginInfo loginInfo) {
                SpUtil.INSTANCE.putObject("loginInfo", loginInfo);
                PhoneLoginActivity.goToMain(PhoneLoginActivity.this);
            }
        });
    }

    /**
     * First step of the chain. The returned token is stored under "token" and also forwarded in
     * the LoginRequest built here, so the login call only happens after this response arrives.
     */
    public final void requestServerLogin(final PhoneServerRequest serverRequest) {
        this.getViewModel().getPhoneServer(serverRequest).observe(this, new Observer<ServerReturn>() {
            @Override
            public final void onChanged(ServerReturn serverReturn) {
                SpUtil.INSTANCE.putString("path", serverReturn.getPath());
                SpUtil.INSTANCE.putString("newsUrl", serverReturn.getNewsUrl());
                SpUtil.INSTANCE.putString("useUrl", serverReturn.getUseUrl());
                SpUtil.INSTANCE.putString("token", serverReturn.getToken());
                // The fields are read again when the response arrives, not when the button was
                // tapped, so the login sends whatever the fields hold at that moment.
                TextInputEditText editText = (TextInputEditText) PhoneLoginActivity.this.findCachedView(R.id.phone_number);
                String phoneNumber = String.valueOf(editText.getText());
                editText = (TextInputEditText) PhoneLoginActivity.this.findCachedView(R.id.password);
                String password = String.valueOf(editText.getText());
                String token = serverReturn.getToken();
                // Besides the phone, password and token, the request gets the literal "1" and
                // three empty strings in the positions the LoginRequest constructor defines.
                PhoneLoginActivity.startLogin(PhoneLoginActivity.this, new LoginRequest("1", phoneNumber, password, "", "", "", token));
            }
        });
    }

    @Override
    public void initView() {
        ((ImageView) this.findCachedView(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PhoneLoginActivity.this.finish();
            }
        });
        ((TextView) this.findCachedView(R.id.login_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Only input that passes validation reaches the network; an invalid field has
                // already shown its toast inside checkLoginInput.
                if (PhoneLoginActivity.validateLoginInput(PhoneLoginActivity.this)) {
                    TextInputEditText editText = (TextInputEditText) PhoneLoginActivity.this.findCachedView(R.id.phone_number);
                    String phoneNumber = String.valueOf(editText.getText());
                    editText = (TextInputEditText) PhoneLoginActivity.this.findCachedView(R.id.password);
                    String password = String.valueOf(editText.getText());
                    PhoneLoginActivity.startServerLogin(PhoneLoginActivity.this, new PhoneServerRequest(phoneNumber, password));
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
    }

    /**
     * Returns the cached view for resId, or calls findViewById and caches the result. A null
     * lookup is stored too, but get then yields null again, so a missing id is searched on every
     * call rather than remembered as absent.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }
}
