/*
 * Shows the signed-in student's name, student number, avatar and a QR code of the student id, all
 * read from the login info stored under "loginInfo". initData fills each view only when its value
 * is present. showQrCode encodes the id on a background thread, then puts the image on screen or
 * shows a toast on failure. Views are looked up once by id and kept in viewCache.
 */
package com.briveto.ft_home.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briveto.ft_home.model.login.LoginInfo;
import com.briveto.ft_home.ui.fragment.mine.MineViewModel;
import com.briveto.lib_base.base.BaseActivity;

import app.common.core.util.SpUtil;
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import app.util.StatusBarHelper;
import com.briveto.ft_home.R;
import app.databinding.ActivityMyCodeBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MyCodeActivity extends BaseActivity<MineViewModel, ActivityMyCodeBinding> {

    /**
     * Maps a layout id to its view; findCachedView creates it lazily.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Makes the back button close this screen.
     */
    @Override
    public void initView() {
        ((LinearLayout) this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyCodeActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_code;
    }

    /**
     * Each field is set only when login info exists and that value is non-null; otherwise the view
     * keeps what the layout gives it. The title is set in every case.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.makeStatusBarTransparent(this);
        SpUtil sp = SpUtil.INSTANCE;

        LoginInfo loginInfo =  sp.getObject("loginInfo", LoginInfo.class);

        if ((loginInfo != null ? loginInfo.getStuName() : null) != null) {
            TextView stu_name = (TextView) this.findCachedView(R.id.stu_name);
            Intrinsics.checkExpressionValueIsNotNull(stu_name, "stu_name");
            stu_name.setText(loginInfo.getStuName());
        }

        if ((loginInfo != null ? loginInfo.getStuNumber() : null) != null) {
            TextView stu_no = (TextView) this.findCachedView(R.id.stu_no);
            Intrinsics.checkExpressionValueIsNotNull(stu_no, "stu_no");
            stu_no.setText(loginInfo.getStuNumber());
        }

        String studentId;

        // The QR code is built only when a student id is stored; the inner checks repeat that
        // test, so the id reaching showQrCode is non-null.
        if ((loginInfo != null ? loginInfo.getStudentId() : null) != null) {

            if (loginInfo != null) {
                studentId = loginInfo.getStudentId();
            } else {
                studentId = null;
            }

            if (studentId == null) {
                Intrinsics.throwNpe();
            }

            this.showQrCode(studentId);
        }
        if ((loginInfo != null ? loginInfo.getHeadPortrait() : null) != null) {
            // Loads the avatar with Glide, cropped to a circle.
            Glide.with(this).load(loginInfo.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) this.findCachedView(R.id.head_image));
        }
        TextView title_text = (TextView) this.findCachedView(R.id.title_text);
        Intrinsics.checkExpressionValueIsNotNull(title_text, "title_text");
        title_text.setText(this.getString(R.string.my_code));
    }

    /**
     * Returns the cached view for an id, searching the layout only on a miss; a null result is
     * cached but still counts as a miss next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // Renders the given text as a QR code image in the background.
    public final void showQrCode(String url) {

        // doInBackground encodes off the main thread and onPostExecute sets the image on the main
        // thread. The side is 250 dp converted to pixels, so on a screen with density 3 the code
        // is about 750 pixels wide.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                Intrinsics.checkParameterIsNotNull(params, "p0");
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(MyCodeActivity.this, 250.0F));
            }

            @Override
            public void onPostExecute(Bitmap result) {
                // A null bitmap means encoding failed, and a short toast with a fixed message is
                // shown instead.
                if (result != null) {
                    ((ImageView)MyCodeActivity.this.findCachedView(R.id.my_code)).setImageBitmap(result);
                } else {
                    Toast.makeText(MyCodeActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // Starting the task returns at once; the image appears later, when onPostExecute runs.
        task.execute(new Void[0]);
    }




}
