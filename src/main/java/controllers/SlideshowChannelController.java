package controllers;

/**
 * A channel list whose selected channel can be set from outside (the live player's number keys).
 */
public interface SlideshowChannelController {
	void setSelectedPosition(int position);
}
