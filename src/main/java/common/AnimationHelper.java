package common;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Plays an animation resource on a view.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void startAnimation(View view, Context context, int animation) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animation));
    }

    /**
     * The same as startAnimation; some adapters name it so.
     */
    public static void animate(View view, Context context, int animation) {
        startAnimation(view, context, animation);
    }
}
