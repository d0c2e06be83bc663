package fpt.sonyTV.search;

import android.view.View;

/**
 * Keeps the focused key's id, where focus comes back to when the keyboard shows again.
 */
class SpaceDefaultFocusListener implements View.OnFocusChangeListener {
	private final SearchVodActivity activity;
	private final KeyItemDefault key;

	SpaceDefaultFocusListener(SearchVodActivity activity, KeyItemDefault key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.focusIndex = key.getId();
		}
	}
}
