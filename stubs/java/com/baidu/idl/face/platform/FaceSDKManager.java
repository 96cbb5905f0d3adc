// Stand-in for the Baidu face SDK's FaceSDKManager: holds the FaceConfig; initialize succeeds only when the
// licence file is among the app's assets (no detector runs here).
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig config = new FaceConfig();

    public static FaceSDKManager getInstance() { return INSTANCE; }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try {
            context.getAssets().open(licenseFileName).close();
            callback.initSuccess();
        } catch (IOException e) {
            callback.initFailure(-1, "licence file " + licenseFileName + " not found");
        }
    }

    public FaceConfig getFaceConfig() { return config; }

    public void setFaceConfig(FaceConfig config) { this.config = config; }
}
