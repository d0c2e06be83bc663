package fpt.rad.fbox.fragments.slideshow;

/**
 * The live player, as its channel list tells it: a channel picked, and the list in use (the
 * controls show and stay).
 */
public interface SlideshowListener {
	void onChannelSelected(String channelId, String channelTitle);

	void showControls();

	boolean areControlsVisible();

	void resetIdleCounter();
}
