/*
 * Runs the inherited face liveness check and turns its outcome into an activity result that
 * carries a saved image path. On an OK completion it saves the top-ranked cropped image to a fixed
 * cache file and finishes with isSuccess true. On a detection timeout it shows the background
 * cover, saves the image the same way and opens a TimeOutDialog that cannot be cancelled. The
 * dialog's listener then either resumes detection through onRecollect or finishes with isSuccess
 * false through onReturn. uploadFile links these paths, so onReturn can still pass on the saved
 * image.
 */
package com.briveto.ft_home.ui.activity.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import app.dialog.TimeOutDialog;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeOutDialog.TimeOutListener {

    /**
     * Set only when onLivenessCompletion saves an image; onReturn adds imagePath only when this is
     * non-null.
     */
    public File uploadFile;

    public TimeOutDialog loadingDialog;

    public String rootDir;

    public String cacheDirName = "icon_cache/";

    public String cacheDir;

    public String uploadFileName = "uploadImage.jpeg";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the app's own cache directory, so every run writes into the same folder
        // there.
        rootDir = getCacheDir().getPath() + "/totoro/campus/";
        cacheDir = rootDir + cacheDirName;
        // Hides the inherited close view in this flow.
        getCloseView().setVisibility(View.INVISIBLE);
    }

    // Entries are sorted by the number in the third "_" part of their key, highest first
    public final String pickBestImage(HashMap<String, ImageInfo> imageMap, HashMap<String, ImageInfo> cropImageMap) {
        // Stays empty when there are no cropped images, and saveImage then receives an empty
        // string.
        String base64Image = "";
        List<Map.Entry<String, ImageInfo>> mapEntries = null;
        if (imageMap != null && imageMap.size() > 0) {
            mapEntries = new ArrayList<>(imageMap.entrySet());
            Collections.sort(mapEntries, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Each key needs at least three "_"-separated parts with a number in the
                    // third, or split and Float.valueOf throw. Example: o1 "a_b_0.9" and o2
                    // "a_b_0.7" give 0.7 compared to 0.9, a negative result, so 0.9 sorts first.
                    String rationStrO1 = o1.getKey().split("_")[2];
                    String rationStrO2 = o2.getKey().split("_")[2];
                    float ration1 = Float.valueOf(rationStrO1);
                    float ration2 = Float.valueOf(rationStrO2);
                    return Float.valueOf(ration2).compareTo(ration1);
                }
            });
        }

        List<Map.Entry<String, ImageInfo>> cropMapEntries = null;
        if (cropImageMap != null && cropImageMap.size() > 0) {
            cropMapEntries = new ArrayList<>(cropImageMap.entrySet());
            Collections.sort(cropMapEntries, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String rationStrO1 = o1.getKey().split("_")[2];
                    String rationStrO2 = o2.getKey().split("_")[2];
                    float ration1 = Float.valueOf(rationStrO1);
                    float ration2 = Float.valueOf(rationStrO2);
                    return Float.valueOf(ration2).compareTo(ration1);
                }
            });
        }

        // Only the cropped list decides the result: its first entry after sorting, which has the
        // highest third-part number, supplies the Base64 string.
        if (cropMapEntries != null && cropMapEntries.size() > 0) {
            base64Image = cropMapEntries.get(0).getValue().getBase64();
        }

        return base64Image;
    }

    public final void showLoadingDialog () {
        loadingDialog = new TimeOutDialog(this, true);
        loadingDialog.setListener(this);
        // With touch-outside and back cancelling both disabled, the dialog closes only through the
        // listener calls onRecollect and onReturn.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Calls the activity's own onPause while the dialog is shown; onRecollect balances it with
        // onResume, so the two calls must stay paired.
        onPause();
    }

    @Override
    public void onRecollect() {
        if (loadingDialog != null)
            loadingDialog.dismiss();

        // Hides the cover that the timeout branch showed, before detection resumes.
        final View faceCover = mViewBg;
        if (faceCover != null)
            faceCover.setVisibility(View.GONE);
        onResume();
    }

    @Override
    public void onReturn() {
        if (loadingDialog != null)
            loadingDialog.dismiss();

        Intent intent = new Intent();
        if (uploadFile != null && uploadFile.getPath() != null)
            intent.putExtra("imagePath", uploadFile.getPath());
        // The result code is RESULT_OK even on this path, so the caller must read isSuccess to
        // tell failure from success.
        intent.putExtra("isSuccess", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum faceStatusNewEnum, String s, HashMap<String, ImageInfo> imageMap, HashMap<String, ImageInfo> cropImageMap, int i) {
        super.onLivenessCompletion(faceStatusNewEnum, s, imageMap, cropImageMap, i);

        // Success needs both the OK status and the inherited mIsCompletion flag. Any other status
        // apart from the timeout does nothing beyond the superclass call.
        if (faceStatusNewEnum == FaceStatusNewEnum.OK && mIsCompletion) {
            String image = pickBestImage(imageMap, cropImageMap);
            File tempCacheDir = new File(cacheDir);
            // mkdirs also creates missing parents. Its return value is ignored, so saveImage runs
            // whether or not creation worked.
            if (!tempCacheDir.exists()) {
                tempCacheDir.mkdirs();
            }
            // The file name is fixed, so each capture overwrites the previous image.
            uploadFile = new File(cacheDir, uploadFileName);
            app.util.ImageFileUtil.saveImage(image, uploadFile.getPath());

            Intent intent = new Intent();
            intent.putExtra("imagePath", uploadFile.getPath());
            intent.putExtra("isSuccess", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (faceStatusNewEnum == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            final View faceCover = mViewBg;
            if (faceCover != null)
                faceCover.setVisibility(View.VISIBLE);

            String image = pickBestImage(imageMap, cropImageMap);
            File tempCacheDir = new File(cacheDir);
            if (!tempCacheDir.exists()) {
                tempCacheDir.mkdirs();
            }
            uploadFile = new File(cacheDir, uploadFileName);
            app.util.ImageFileUtil.saveImage(image, uploadFile.getPath());
            // The activity stays open here, and the dialog choice decides which result it finishes
            // with.
            showLoadingDialog();
        }
    }
}
