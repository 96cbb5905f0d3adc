package com.briveto.ft_home.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Face quality thresholds (blur, light, occlusion, head pose) from assets/face_quality.json, one entry per quality level. */
public class FaceParamManager {
    private static final FaceParamManager INSTANCE = new FaceParamManager();
    private Params params;

    public static FaceParamManager getInstance() { return INSTANCE; }

    /** Reads the entry of the given level; without the file or that level there are no parameters. */
    public void init(Context context, int level) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("face_quality.json"), StandardCharsets.UTF_8)) {
            Params[] levels = new Gson().fromJson(reader, Params[].class);
            params = levels != null && level < levels.length ? levels[level] : null;
        } catch (IOException | JsonParseException e) {
            params = null;
        }
    }

    public Params getParams() { return params; }

    public static class Params {
        public float blurness, brightness, brightnessMax, occlusionLeftEye, occlusionRightEye, occlusionNose,
                occlusionMouth, occlusionLeftContour, occlusionRightContour, occlusionChin;
        public int headPitch, headYaw, headRoll;
    }
}
