package fpt.rad.fbox.activities.ott;

import common.ResponseCallback;

/** The favourite button's add on the server: once it went through the VOD is a favourite here too. */
final class AccessRetryCallback extends ResponseCallback<Object> {
	private final VodPlayerActivity activity;

	AccessRetryCallback(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object response) {
		activity.sessionFlag = false;
		activity.isPremium = true;
		VodPlayerActivity.saveFavorite(activity);
	}

	@Override
	public void onFailure(int errorCode) {
		activity.sessionFlag = false;
	}
}
