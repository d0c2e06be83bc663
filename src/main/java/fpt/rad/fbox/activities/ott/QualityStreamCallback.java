package fpt.rad.fbox.activities.ott;

import android.view.View;
import common.ResponseCallback;

/** The stream of the quality chosen: the player starts again on it. A refusal is shown as the message. */
final class QualityStreamCallback extends ResponseCallback<String> {
	private final VodPlayerActivity activity;

	QualityStreamCallback(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String url) {
		VodPlayerActivity.clearLoadingPlayer(activity);
		if (!activity.isFinishing()) {
			activity.streamUrl = url;
			activity.startPlayer();
		}
	}

	@Override
	public void onFailure(int errorCode) {
		VodPlayerActivity.clearLoadingPlayer(activity);
		activity.loadingBar.setVisibility(View.GONE);
		activity.messageText.setVisibility(View.VISIBLE);
		activity.messageText.setText(errorCode);
	}
}
