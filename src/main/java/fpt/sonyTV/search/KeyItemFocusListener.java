package fpt.sonyTV.search;

import android.view.View;

/**
 * Keeps the focused symbol key's id, where focus comes back to when the keyboard shows again.
 */
class KeyItemFocusListener implements View.OnFocusChangeListener {
	private final SearchVodActivity activity;
	private final KeyItem key;

	KeyItemFocusListener(SearchVodActivity activity, KeyItem key) {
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
