package fpt.sonyTV.search;

import android.view.View;

/**
 * Keeps the symbol keyboard's space bar as the focused key; the bar takes the key's id, so focus
 * can come back to it when the keyboard shows again.
 */
class SpaceItemFocusListener implements View.OnFocusChangeListener {
	private final SearchVodActivity activity;
	private final KeyItem key;

	SpaceItemFocusListener(SearchVodActivity activity, KeyItem key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			v.setId(key.getId());
			activity.focusIndex = key.getId();
		}
	}
}
