// Stand-in for the Baidu face SDK's camera screen FaceLivenessActivity (no camera here): a plain screen with
// a close button and a cover view. The capture is played by the intent extra EXTRA_FACE_IMAGE (a Base64
// image): on resume it is reported once through onLivenessCompletion as status OK; tests may also call
// onLivenessCompletion themselves.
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
    public static final String EXTRA_FACE_IMAGE = "faceImage";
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

    @Override
    public void onResume() {
        super.onResume();
        String image = getIntent().getStringExtra(EXTRA_FACE_IMAGE);
        if (image != null && !mIsCompletion) {
            ImageInfo info = new ImageInfo();
            info.setBase64(image);
            HashMap<String, ImageInfo> map = new HashMap<>();
            map.put("bestImage_0_1.0", info);
            onLivenessCompletion(FaceStatusNewEnum.OK, "", map, map, 1);
        }
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> imageMap,
                                     HashMap<String, ImageInfo> cropImageMap, int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) mIsCompletion = true;
    }
}
