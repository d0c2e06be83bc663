package fpt.rad.fbox.activities.ott;

import android.view.View;

/** The related button shows as selected while it has the focus. */
final class RelatedFocusListener implements View.OnFocusChangeListener {
	private final VodDetailsActivity activity;

	RelatedFocusListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		v.setSelected(hasFocus);
	}
}
