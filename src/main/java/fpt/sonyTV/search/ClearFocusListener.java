package fpt.sonyTV.search;

import android.view.View;

/**
 * The clear button focused: -1 (or the index given) is where focus comes back to.
 */
class ClearFocusListener implements View.OnFocusChangeListener {
	private final SearchVodActivity activity;
	private final int index;

	ClearFocusListener(SearchVodActivity activity) {
		this(activity, -1);
	}

	ClearFocusListener(SearchVodActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.focusIndex = index;
		}
	}
}
