package fpt.rad.fbox.activities.ott;

import common.ResponseCallback;

/** The VOD is out of the history: the change is flagged and the screen, opened from the history, closes. */
final class RemoveHistoryCallback extends ResponseCallback<String> {
	private final VodDetailsActivity activity;

	RemoveHistoryCallback(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.tracked = false;
		VodDetailsActivity.removeHistoryLocally(activity);
		activity.finish();
	}

	@Override
	public void onError(int errorCode) {
		activity.tracked = false;
		activity.showError(errorCode);
	}
}
