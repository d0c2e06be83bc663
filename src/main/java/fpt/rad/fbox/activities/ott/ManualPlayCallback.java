package fpt.rad.fbox.activities.ott;

import android.view.View;
import common.ResponseCallback;

/** The stream of the chapter moved to: the player starts again on it. A refusal is shown as the message. */
final class ManualPlayCallback extends ResponseCallback<String> {
	private final VodPlayerActivity activity;

	ManualPlayCallback(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String url) {
		VodPlayerActivity.clearMovingForward(activity);
		VodPlayerActivity.clearMovingBackward(activity);
		VodPlayerActivity.clearSwitchingChapter(activity);
		if (!activity.isFinishing()) {
			activity.streamUrl = url;
			activity.startPlayer();
		}
	}

	@Override
	public void onFailure(int errorCode) {
		VodPlayerActivity.clearMovingForward(activity);
		VodPlayerActivity.clearMovingBackward(activity);
		VodPlayerActivity.clearSwitchingChapter(activity);
		activity.loadingBar.setVisibility(View.GONE);
		activity.messageText.setVisibility(View.VISIBLE);
		activity.messageText.setText(errorCode);
	}
}
