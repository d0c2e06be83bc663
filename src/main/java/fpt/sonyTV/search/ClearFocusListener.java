package fpt.sonyTV.search;

import android.view.View;

/**
 * The clear button focused: -1 is where focus comes back to.
 */
class ClearFocusListener implements View.OnFocusChangeListener {
	private final SearchVodActivity activity;

	ClearFocusListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.focusIndex = -1;
		}
	}
}
