package fpt.rad.fbox.activities.ott;

import android.view.View;

/**
 * The favourite button: on a screen opened from the history it takes the VOD out of the history;
 * else it takes a favourite out, or adds the VOD to the favourites.
 */
final class FavoriteClickListener implements View.OnClickListener {
	private final VodDetailsActivity activity;

	FavoriteClickListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.fromHistory) {
			VodDetailsActivity.requestRemoveHistory(activity);
		} else if (activity.isFavorite) {
			VodDetailsActivity.requestRemoveFavorite(activity);
		} else if (activity.myMovie != null) {
			VodDetailsActivity.addFavorite(activity);
			activity.isFavorite = true;
			activity.favoriteButton.setText(activity.getString(net.renretia.ottbox.R.string.remove_fav));
		}
	}
}
