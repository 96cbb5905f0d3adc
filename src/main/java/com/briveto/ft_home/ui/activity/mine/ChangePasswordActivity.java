/*
 * Validates a change-password form of three fields: old password, new password and confirmation.
 * They are checked in that order, and one toast is shown for the first that fails. The submit
 * button runs this check through the static onSubmitClicked forwarder. The back control finishes
 * the activity, and initData sets the title text to the change_pwd string.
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
import app.databinding.ChangePasswordBinding;

import java.util.HashMap;

public final class ChangePasswordActivity extends BaseActivity<MineViewModel, ChangePasswordBinding> {
    /**
     * Id-to-view cache, filled lazily by findCachedView.
     */
    public HashMap viewCache;

    public static final boolean onSubmitClicked(ChangePasswordActivity activity) {
        return activity.validatePasswordInputs();
    }

    /**
     * Each failure returns false after a toast with that field's hint. An empty old password gives
     * old_pwd_hint, an empty new password gives new_pwd_hint, and an empty or different
     * confirmation gives confirm_new_pwd_hint. The match uses exact String.equals, so "Abc123"
     * against "abc123" fails, and no length or strength rule applies beyond being non-empty.
     */
    public final boolean validatePasswordInputs() {
        TextInputEditText editText = (TextInputEditText) this.findCachedView(R.id.old_pwd);
        String oldPwd = String.valueOf(editText.getText());
        if (oldPwd != null && oldPwd.length() != 0) {
            editText = (TextInputEditText) this.findCachedView(R.id.new_pwd);
            String newPwd = String.valueOf(editText.getText());
            if (newPwd != null && newPwd.length() != 0) {
                editText = (TextInputEditText) this.findCachedView(R.id.confirm_new_pwd);
                String confirmNewPwd = String.valueOf(editText.getText());
                // The confirmation must repeat the new password.
                if (confirmNewPwd != null && confirmNewPwd.length() != 0 && confirmNewPwd.equals(newPwd)) {
                    return true;
                } else {
                    BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.confirm_new_pwd_hint),
                            1000, false).show();
                    return false;
                }
            } else {
                BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.new_pwd_hint),
                        1000, false).show();
                return false;
            }
        } else {
            BToast.makeToastWithFlag(this.getBaseContext(), this.getString(R.string.old_pwd_hint),
                    1000, false).show();
            return false;
        }
    }

    @Override
    public void initView() {
        ((LinearLayout) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangePasswordActivity.this.finish();
            }
        });
        ((TextView) this.findCachedView(R.id.submit_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Runs the three-field check; on a failed check, its toast is what the user sees.
                ChangePasswordActivity.onSubmitClicked(ChangePasswordActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
        TextView textView = (TextView) this.findCachedView(R.id.title_text);
        textView.setText(this.getString(R.string.change_pwd));
    }

    /**
     * Caches each id's view on first lookup; a missing id stays null and is searched again on
     * later calls.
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
