package fpt.rad.fbox.activities.ott;

import android.view.View;

/** The watch button shows as selected while it has the focus. */
final class WatchFocusListener implements View.OnFocusChangeListener {
	private final VodDetailsActivity activity;

	WatchFocusListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setSelected(hasFocus);
	}
}
