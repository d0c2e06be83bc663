/*
 * Animator listener that hides one panel of the details screen once its slide-out animation has
 * ended.
 */
package fpt.rad.fbox.activities.ott;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Hides a detail panel once it has slid out. */
final class SlideOutListener extends AnimatorListenerAdapter {
	private final VodDetailsActivity activity;
	private final View view;

	SlideOutListener(VodDetailsActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// INVISIBLE keeps the panel's place in the layout, unlike GONE, so the views around it do
		// not shift.
		view.setVisibility(View.INVISIBLE);
	}
}
