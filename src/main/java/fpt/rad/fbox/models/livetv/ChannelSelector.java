package fpt.rad.fbox.models.livetv;

/**
 * The ad level of a channel: its primary and secondary flags (1 set), which pick the ad request's
 * level. The older server's channel detail carries none, so the player has none to read.
 */
public class ChannelSelector {
	private int primaryFlag;
	private int secondaryFlag;

	public int getPrimaryFlag() {
		return primaryFlag;
	}

	public int getSecondaryFlag() {
		return secondaryFlag;
	}
}
