/*
 * Intercepts back presses for a SideDrawerFragment and starts the supplied AnimatorSet in place of
 * the default back action; only the animator set is kept, and it is started again on each back
 * press.
 */
package app.tv.drawer;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class DrawerBackPressedCallback extends OnBackPressedCallback {

    public final AnimatorSet animatorSet;

    public DrawerBackPressedCallback(SideDrawerFragment fragment, boolean enabled, AnimatorSet animatorSet) {
        // Always starts enabled, whatever flag is passed.
        super(true);
        this.animatorSet = animatorSet;
    }

    @Override
    public final void handleOnBackPressed() {
        animatorSet.start();
    }
}
