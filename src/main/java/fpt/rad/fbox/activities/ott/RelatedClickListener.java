/*
 * Slides in the related panel on the details screen, marks it as focused and moves the focus into
 * its list.
 */
package fpt.rad.fbox.activities.ott;

import android.view.View;

/** Opens the related panel and gives its list the focus. */
final class RelatedClickListener implements View.OnClickListener {
	private final VodDetailsActivity activity;

	RelatedClickListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts only once the list fragment exists; before that the click is ignored.
		if (activity.listFragment != null) {
			VodDetailsActivity.slideIn(activity.relateLayout);
			VodDetailsActivity.markRelateFocused(activity);
			VodDetailsActivity.focusRelatedList(activity);
		}
	}
}
