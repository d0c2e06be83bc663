package fpt.rad.fbox.activities.ott;

import common.ResponseCallback;
import net.renretia.ottbox.R;

/** The favourite was taken out at the server ("1"): out of the local list too, and the button offers adding it. */
final class RemoveFavoriteCallback extends ResponseCallback<String> {
	private final VodDetailsActivity activity;

	RemoveFavoriteCallback(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.tracked = false;
		if ("1".equals(response)) {
			VodDetailsActivity.removeFavoriteLocally(activity);
			activity.isFavorite = false;
			activity.favoriteButton.setText(activity.getString(R.string.add_fav));
		}
	}

	@Override
	public void onError(int errorCode) {
		activity.tracked = false;
		activity.showError(errorCode);
	}
}
