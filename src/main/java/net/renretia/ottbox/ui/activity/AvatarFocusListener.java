/*
 * Passes the avatar's focus changes to MainActivity's scale animations, so the animation itself
 * lives in the activity.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;

/**
 * The older main screen's avatar grows while it has focus.
 */
class AvatarFocusListener implements View.OnFocusChangeListener {
    private final MainActivity activity;

    AvatarFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.scaleAnimationIn(view);
        } else {
            // Losing focus runs the reverse animation, bringing the avatar back to its size.
            activity.scaleAnimationOut(view);
        }
    }
}
