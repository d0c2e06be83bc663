/*
 * Animator listener for a VOD player panel: once the slide-out animation ends, the panel it was
 * given is hidden.
 */
package fpt.rad.fbox.activities.ott;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

/** Once the panel slid out, it is hidden. */
final class PanelHideAnimatorListener extends AnimatorListenerAdapter {
	private final VodPlayerActivity activity;
	private final LinearLayout panel;

	PanelHideAnimatorListener(VodPlayerActivity activity, LinearLayout panel) {
		this.activity = activity;
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// GONE hides the panel and also frees its space in the layout.
		panel.setVisibility(View.GONE);
	}
}
