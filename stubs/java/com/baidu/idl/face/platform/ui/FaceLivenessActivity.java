// Stand-in for the Baidu face SDK's camera screen FaceLivenessActivity (no camera here): a plain screen with
// a close button and a cover view. Without a licensed SDK nothing is detected, so it reports no capture of
// its own; tests call onLivenessCompletion themselves.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected View mViewBg;
    protected ImageView mCloseView;
    protected boolean mIsCompletion = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setVisibility(View.GONE);
        mCloseView = new ImageView(this);
        mCloseView.setOnClickListener(v -> onBackPressed());
        root.addView(mViewBg);
        root.addView(mCloseView, new FrameLayout.LayoutParams(96, 96));
        setContentView(root);
    }

    public View getCloseView() { return mCloseView; }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> imageMap,
                                     HashMap<String, ImageInfo> cropImageMap, int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) mIsCompletion = true;
    }
}
