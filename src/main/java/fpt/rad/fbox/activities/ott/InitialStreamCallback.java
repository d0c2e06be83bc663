package fpt.rad.fbox.activities.ott;

import android.view.View;
import common.ResponseCallback;

/** The first stream's address: the player starts on it. A refusal is shown as the message. */
final class InitialStreamCallback extends ResponseCallback<String> {
	private final VodPlayerActivity activity;

	InitialStreamCallback(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String url) {
		if (!activity.isFinishing()) {
			activity.streamUrl = url;
			activity.startPlayer();
		}
	}

	@Override
	public void onFailure(int errorCode) {
		activity.loadingBar.setVisibility(View.GONE);
		activity.messageText.setVisibility(View.VISIBLE);
		activity.messageText.setText(errorCode);
	}
}
