/*
 * Static helper that merges two optional animators into one that plays both together.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;

/**
 * 针对Property动画增强功能的静态方法集合。
 */
@TargetApi(14)
public class AnimatorUtils {

    /**
     * 将两个动画与{@link AnimatorSet}结合在一起。 如果任何一个动画是空的，则返回另一个动画。
     */
    public static Animator combine(Animator a1, Animator a2) {
        // If both are null, null is returned; a single non-null animator passes through unwrapped.
        if (a1 == null) {
            return a2;
        } else if (a2 == null) {
            return a1;
        }
        AnimatorSet result = new AnimatorSet();
        result.playTogether(a1, a2);
        return result;
    }

}
