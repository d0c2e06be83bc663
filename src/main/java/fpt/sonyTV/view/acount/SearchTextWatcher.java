package fpt.sonyTV.view.acount;

import android.view.View;

/**
 * The sign-out button grows a little while it has the focus.
 */
class SearchTextWatcher implements View.OnFocusChangeListener {

	SearchTextWatcher(LogoutLiveTVActivity activity) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		float scale = hasFocus ? 1.1f : 1f;
		v.setScaleX(scale);
		v.setScaleY(scale);
	}
}
