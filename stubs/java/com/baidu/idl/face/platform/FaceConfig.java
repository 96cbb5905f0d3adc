// Stand-in for the Baidu face SDK's FaceConfig: takes the detection settings; the stand-in detects nothing, so it keeps none.
package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Every setter has an empty body, so all the thresholds, liveness actions and crop sizes passed in
 * are dropped and nothing can read them back.
 */
public class FaceConfig {
    public void setBlurnessValue(float v) { }

    public void setBrightnessValue(float v) { }

    public void setBrightnessMaxValue(float v) { }

    public void setOcclusionLeftEyeValue(float v) { }

    public void setOcclusionRightEyeValue(float v) { }

    public void setOcclusionNoseValue(float v) { }

    public void setOcclusionMouthValue(float v) { }

    public void setOcclusionLeftContourValue(float v) { }

    public void setOcclusionRightContourValue(float v) { }

    public void setOcclusionChinValue(float v) { }

    public void setHeadPitchValue(int v) { }

    public void setHeadYawValue(int v) { }

    public void setHeadRollValue(int v) { }

    public void setMinFaceSize(int v) { }

    public void setNotFaceValue(float v) { }

    public void setEyeClosedValue(float v) { }

    public void setCacheImageNum(int v) { }

    public void setLivenessTypeList(List<LivenessTypeEnum> v) { }

    public void setLivenessRandom(boolean v) { }

    public void setSound(boolean v) { }

    public void setScale(float v) { }

    public void setCropHeight(int v) { }

    public void setCropWidth(int v) { }

    public void setEnlargeRatio(float v) { }

    public void setSecType(int v) { }

    public void setTimeDetectModule(long v) { }

    public void setFaceFarRatio(float v) { }

    public void setFaceClosedRatio(float v) { }
}
