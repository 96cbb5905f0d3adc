// Stand-in for the Baidu face SDK's FaceSDKManager: holds the FaceConfig; initialize always refuses, as the
// SDK's licence check does without a licence (no detector runs here).
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig config = new FaceConfig();

    public static FaceSDKManager getInstance() { return INSTANCE; }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initFailure(-1, "licence " + licenseId + " refused");
    }

    public FaceConfig getFaceConfig() { return config; }

    public void setFaceConfig(FaceConfig config) { this.config = config; }
}
