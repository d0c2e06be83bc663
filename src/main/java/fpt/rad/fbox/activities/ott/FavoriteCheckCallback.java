package fpt.rad.fbox.activities.ott;

import android.view.View;

import common.ResponseCallback;
import net.renretia.ottbox.R;

/** Whether the VOD is a favourite of the signed-in user: the favourite button shows and says so. */
final class FavoriteCheckCallback extends ResponseCallback<Boolean> {
	private final VodDetailsActivity activity;

	FavoriteCheckCallback(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Boolean favorite) {
		activity.isFavorite = favorite;
		if (!activity.fromHistory) {
			activity.favoriteButton.setText(activity.getString(favorite ? R.string.remove_fav : R.string.add_fav));
		}
		activity.favoriteButton.setVisibility(View.VISIBLE);
	}
}
