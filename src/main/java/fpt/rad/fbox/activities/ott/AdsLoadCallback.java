package fpt.rad.fbox.activities.ott;

import net.adsplay.vast.VastAdLoader;

/**
 * The channel's ad done with (there was none): the quality list is made and the chosen stream is
 * asked for.
 */
class AdsLoadCallback implements VastAdLoader.Listener {
	private final LiveTVPlayerActivity activity;

	AdsLoadCallback(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNoAds() {
		activity.setupQualityList();
		activity.fetchStreamUrl();
	}
}
