package fpt.rad.fbox.activities.ott;

import net.adsplay.vast.VastAdLoader;

/** Once the ads are done (the stand-in has none), the VOD's surface and stream are set up. */
final class AdLoadCallback implements VastAdLoader.Listener {
	private final VodPlayerActivity activity;

	AdLoadCallback(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNoAds() {
		if (!activity.stopped && !activity.isFinishing()) {
			activity.initializeSurface();
		}
	}
}
