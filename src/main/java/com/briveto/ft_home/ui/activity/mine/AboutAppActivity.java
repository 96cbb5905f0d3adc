/*
 * Shows the app version and offers two actions: an update check and a call to the phone number
 * shown on screen. The update check builds a VersionRequest from the "loginInfo" object and
 * "token" string that the login flow saved in SpUtil, then observes the view model's answer. When
 * an update is needed, a dialog's confirm button hands the download URL to DownloadManager.
 * Tapping the phone number places a call directly, first asking for CALL_PHONE on Android 6.0 and
 * later. The permission answer returns through onRequestPermissionsResult under request code 1001,
 * which then dials.
 */
package com.briveto.ft_home.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.azhon.appupdate.manager.DownloadManager;

import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.model.version.VersionInfo;
import com.briveto.ft_home.model.version.VersionRequest;
import com.briveto.ft_home.ui.fragment.main.MainViewModel;
import com.briveto.ft_home.ui.toast.BToast;
import com.briveto.lib_base.base.BaseActivity;

import androidx.lifecycle.Observer;

import app.util.AppUtil;
import app.common.core.util.SpUtil;
import app.util.StatusBarHelper;
import com.briveto.ft_home.R;
import app.databinding.ActivityAboutAppBinding;

import java.util.HashMap;

/**
 * 关于APP
 */
public final class AboutAppActivity extends BaseActivity<MainViewModel, ActivityAboutAppBinding> {
    /**
     * Set when the user confirms the update dialog, from DownloadManager.getInstance, and read
     * back through the static accessor before the download is configured.
     */
    public DownloadManager downloadManager;
    public HashMap viewCache;

    public static final DownloadManager getDownloadManager(AboutAppActivity activity) {
        return activity.downloadManager;
    }

    public static final void triggerVersionCheck(AboutAppActivity activity) {
        activity.requestVersionCheck();
    }

    public static final void setDownloadManager(AboutAppActivity activity, DownloadManager manager) {
        activity.downloadManager = manager;
    }

    public static final void triggerDial(AboutAppActivity activity) {
        activity.dialPhone();
    }

    /**
     * Builds a tel: URI from the text of the phone_number view and fires ACTION_CALL. That action
     * dials at once without the dialer's confirm step, so it needs CALL_PHONE to be granted first.
     */
    public final void dialPhone() {
        TextView textView = (TextView) this.findCachedView(R.id.phone_number);
        Uri number = Uri.parse("tel:" + textView.getText().toString());
        Intent dialIntent = new Intent("android.intent.action.CALL", number);
        this.startActivity(dialIntent);
    }

    /**
     * Without a stored login the method returns with no request and no message to the user.
     */
    public final void requestVersionCheck() {
        LoginInfo loginInfo = SpUtil.INSTANCE.getObject("loginInfo", LoginInfo.class);
        String token = SpUtil.INSTANCE.getString("token");
        if (loginInfo != null) {
            // The request carries the student number plus school and campus ids from the saved
            // login, the constant "1", the installed version name from AppUtil and the stored
            // token.
            VersionRequest versionRequest = new VersionRequest(loginInfo.getStuNumber(),
                    loginInfo.getSchoolId(), loginInfo.getCampusId(), "1",
                    AppUtil.getVersionName(this.getBaseContext()), token);
            this.fetchVersionInfo(versionRequest);
        }

    }

    /**
     * Decides from the response. Null info does nothing, and needUpdate "1" with a non-empty url
     * shows the dialog. needUpdate "1" with an empty or null url shows nothing, while any other
     * needUpdate, including null, shows the setting_tips_error_two toast. For example, needUpdate
     * "1", forceUpdate "1" and a url give a dialog that the back key and outside taps cannot
     * dismiss.
     */
    public final void fetchVersionInfo(VersionRequest versionRequest) {
        this.getViewModel().getVersionInfo(versionRequest).observe(this, new Observer<VersionInfo>() {
            @Override
            public final void onChanged(final VersionInfo info) {
                if (info != null) {
                    String needUpdate = info.getNeedUpdate();
                    if (needUpdate != null && "1".equals(info.getNeedUpdate())) {
                        // a forced update cannot be dismissed
                        boolean cancelable = !"1".equals(info.getForceUpdate());
                        String url = info.getUrl();
                        if (url != null && url.length() != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AboutAppActivity.this);
                            builder.setCancelable(cancelable);
                            builder.setTitle("发现新版本").setMessage("现在升级?").setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    // The manager is first stored on the activity and then read
                                    // back through the accessor, so the field keeps the instance
                                    // that starts the download.
                                    AboutAppActivity.setDownloadManager(AboutAppActivity.this, DownloadManager.getInstance(AboutAppActivity.this));
                                    DownloadManager manager = AboutAppActivity.getDownloadManager(AboutAppActivity.this);
                                    if (manager != null) {
                                        // The APK name, URL and small icon are all set before
                                        // download() is called, which is the last step of this
                                        // chain.
                                        manager.setApkName("school.apk");
                                        if (manager != null) {
                                            manager.setApkUrl(info.getUrl());
                                            if (manager != null) {
                                                manager.setSmallIcon(R.drawable.app_logo);
                                                if (manager != null) {
                                                    manager.download();
                                                }
                                            }
                                        }
                                    }
                                }
                            }).create().show();
                        }
                    } else {
                        BToast.makeToastWithFlag(AboutAppActivity.this.getBaseContext(),
                                AboutAppActivity.this.getString(R.string.setting_tips_error_two),
                                1000, true).show();
                    }
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1001, the code initView uses for CALL_PHONE, is handled here; other codes go
        // to the superclass. An empty grantResults, as when the request is interrupted, counts as
        // a denial and shows the forbidden_call_phone_permission toast.
        if (requestCode != 1001) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.dialPhone();
        } else {
            Toast.makeText(this, this.getString(R.string.forbidden_call_phone_permission), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void initView() {
        ((LinearLayout) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutAppActivity.this.finish();
            }
        });
        ((TextView) this.findCachedView(R.id.check_version)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutAppActivity.triggerVersionCheck(AboutAppActivity.this);
            }
        });
        ((TextView) this.findCachedView(R.id.phone_number)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Before Android 6.0 (API 23) permissions are granted at install, so the runtime
                // check runs only on M and later. Otherwise, or when the permission is already
                // granted, the call goes straight through triggerDial.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(AboutAppActivity.this.getApplicationContext(), "android.permission.CALL_PHONE")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AboutAppActivity.this, new String[]{"android.permission.CALL_PHONE"}, 1001);
                } else {
                    AboutAppActivity.triggerDial(AboutAppActivity.this);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
        TextView textView = (TextView) this.findCachedView(R.id.app_version);
        // Uses the same AppUtil version name that requestVersionCheck sends with the update
        // request.
        textView.setText("v" + AppUtil.getVersionName(this.getBaseContext()));
    }

    /**
     * Works like the login screen's cache: a null lookup is stored, but it is searched again on
     * the next call because get returns null for it.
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
