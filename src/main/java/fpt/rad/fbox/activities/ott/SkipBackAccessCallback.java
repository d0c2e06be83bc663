package fpt.rad.fbox.activities.ott;

import common.ResponseCallback;

/** The favourite button's removal on the server: once it went through the VOD leaves the favourites here too. */
final class SkipBackAccessCallback extends ResponseCallback<Object> {
	private final VodPlayerActivity activity;

	SkipBackAccessCallback(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object response) {
		activity.sessionFlag = false;
		activity.isPremium = false;
		VodPlayerActivity.removeFavorite(activity);
	}

	@Override
	public void onFailure(int errorCode) {
		activity.sessionFlag = false;
	}
}
