package fpt.sonyTV.search;

import android.view.View;

/**
 * The clear-all button focused: -2 is where focus comes back to.
 */
class ClearAllFocusListener implements View.OnFocusChangeListener {
	private final SearchVodActivity activity;

	ClearAllFocusListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.focusIndex = -2;
		}
	}
}
