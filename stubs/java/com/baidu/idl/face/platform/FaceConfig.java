// Stand-in for the Baidu face SDK's FaceConfig: the detection settings, kept as given.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    public float blurness, brightness, brightnessMax, occLeftEye, occRightEye, occNose, occMouth,
            occLeftContour, occRightContour, occChin, notFace, eyeClosed, scale, enlargeRatio, faceFarRatio, faceClosedRatio;
    public int headPitch, headYaw, headRoll, minFaceSize, cacheImageNum, cropHeight, cropWidth, secType;
    public long timeDetectModule;
    public boolean livenessRandom, sound;
    public List<LivenessTypeEnum> livenessTypeList;

    public void setBlurnessValue(float v) { blurness = v; }

    public void setBrightnessValue(float v) { brightness = v; }

    public void setBrightnessMaxValue(float v) { brightnessMax = v; }

    public void setOcclusionLeftEyeValue(float v) { occLeftEye = v; }

    public void setOcclusionRightEyeValue(float v) { occRightEye = v; }

    public void setOcclusionNoseValue(float v) { occNose = v; }

    public void setOcclusionMouthValue(float v) { occMouth = v; }

    public void setOcclusionLeftContourValue(float v) { occLeftContour = v; }

    public void setOcclusionRightContourValue(float v) { occRightContour = v; }

    public void setOcclusionChinValue(float v) { occChin = v; }

    public void setHeadPitchValue(int v) { headPitch = v; }

    public void setHeadYawValue(int v) { headYaw = v; }

    public void setHeadRollValue(int v) { headRoll = v; }

    public void setMinFaceSize(int v) { minFaceSize = v; }

    public void setNotFaceValue(float v) { notFace = v; }

    public void setEyeClosedValue(float v) { eyeClosed = v; }

    public void setCacheImageNum(int v) { cacheImageNum = v; }

    public void setLivenessTypeList(List<LivenessTypeEnum> v) { livenessTypeList = v; }

    public void setLivenessRandom(boolean v) { livenessRandom = v; }

    public void setSound(boolean v) { sound = v; }

    public void setScale(float v) { scale = v; }

    public void setCropHeight(int v) { cropHeight = v; }

    public void setCropWidth(int v) { cropWidth = v; }

    public void setEnlargeRatio(float v) { enlargeRatio = v; }

    public void setSecType(int v) { secType = v; }

    public void setTimeDetectModule(long v) { timeDetectModule = v; }

    public void setFaceFarRatio(float v) { faceFarRatio = v; }

    public void setFaceClosedRatio(float v) { faceClosedRatio = v; }
}
