/*
 * Animator listener that sets the given view to GONE when an animation ends, so after sliding out
 * it no longer takes up layout space.
 */
package fpt.sonyTV.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view once it has slid away.
 */
class AnimationEndListener extends AnimatorListenerAdapter {
	private final View view;

	AnimationEndListener(SearchVodActivity activity, View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}
}
