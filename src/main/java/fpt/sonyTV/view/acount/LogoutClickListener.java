package fpt.sonyTV.view.acount;

import android.view.View;

/**
 * The sign-out button signs the user out and closes the account screen.
 */
class LogoutClickListener implements View.OnClickListener {
	private final LogoutLiveTVActivity activity;

	LogoutClickListener(LogoutLiveTVActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.logout();
		activity.finish();
	}
}
