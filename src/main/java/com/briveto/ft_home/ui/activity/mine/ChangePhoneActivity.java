/*
 * Checks that the old-phone field of a change-phone form is filled in and shows the old_phone_hint
 * toast when it is empty. The submit button reaches the check through the static onSubmitClicked
 * forwarder, and initData titles the screen with check_old_phone.
 */
package com.briveto.ft_home.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.briveto.ft_home.ui.fragment.mine.MineViewModel;
import com.briveto.ft_home.ui.toast.BToast;
import com.briveto.lib_base.base.BaseActivity;

import app.util.StatusBarHelper;
import com.briveto.ft_home.R;
import app.databinding.ChangePhoneBinding;

import java.util.HashMap;

public final class ChangePhoneActivity extends BaseActivity<MineViewModel, ChangePhoneBinding> {
    public HashMap viewCache;

    public static final boolean onSubmitClicked(ChangePhoneActivity activity) {
        return activity.validateOldPhone();
    }

    /**
     * Only emptiness is tested here. Unlike the login screen's 11-character rule, any non-empty
     * text, such as "12", returns true without a toast.
     */
    public final boolean validateOldPhone() {
        TextInputEditText editText = (TextInputEditText) this.findCachedView(R.id.old_phone);
        String oldPhone = String.valueOf(editText.getText());
        if ((oldPhone == null || oldPhone.length() == 0)) {
            BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.old_phone_hint),
                    1000, false).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initView() {
        ((LinearLayout) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangePhoneActivity.this.finish();
            }
        });
        ((TextView) this.findCachedView(R.id.submit_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Runs the old-phone check; an empty field shows its toast and the tap does
                // nothing more.
                ChangePhoneActivity.onSubmitClicked(ChangePhoneActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
        TextView textView = (TextView) this.findCachedView(R.id.title_text);
        textView.setText(this.getString(R.string.check_old_phone));
    }

    /**
     * Caches each id's view on first lookup; a null result is stored but searched again next time,
     * because get returns null for it.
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
