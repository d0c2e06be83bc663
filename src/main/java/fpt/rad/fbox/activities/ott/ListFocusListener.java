package fpt.rad.fbox.activities.ott;

import android.view.View;

/** The chapter list button shows as selected while it has the focus. */
final class ListFocusListener implements View.OnFocusChangeListener {
	private final VodDetailsActivity activity;

	ListFocusListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setSelected(hasFocus);
	}
}
