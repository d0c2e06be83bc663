/*
 * Finishes the fragment's hosting activity once an animation ends; requireActivity throws
 * IllegalStateException if the fragment is no longer attached at that point.
 */
package app.tv.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class DrawerCloseAnimatorListener extends AnimatorListenerAdapter {

    public final SideDrawerFragment fragment;

    public DrawerCloseAnimatorListener(SideDrawerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.requireActivity().finish();
    }
}
