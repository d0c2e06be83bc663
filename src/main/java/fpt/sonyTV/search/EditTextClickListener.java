/*
 * Click handler for the search field that sets the activity's keyBoardMode flag and asks the input
 * method manager to show the soft keyboard for the clicked view.
 */
package fpt.sonyTV.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A click on the search field opens the device's keyboard on it.
 */
class EditTextClickListener implements View.OnClickListener {
	private final SearchVod_DefaultKeyBoardActivity activity;

	EditTextClickListener(SearchVod_DefaultKeyBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyBoardMode = true;
		InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is only a request, so the system may decide not to show the keyboard.
		input.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
	}
}
