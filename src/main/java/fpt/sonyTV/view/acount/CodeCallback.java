package fpt.sonyTV.view.acount;

import fpt.rad.fbox.widget.OtherKeyBoardLayout;

/**
 * Shows the last page, the signed-in one, once the token has come.
 */
class CodeCallback implements OtherKeyBoardLayout {
	private final LoginLiveTVActivity activity;

	CodeCallback(LoginLiveTVActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTokenReceived() {
		activity.tabIndex = 3;
		activity.showTab(3);
	}
}
