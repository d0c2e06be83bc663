package fpt.rad.fbox.models.livetv;

import java.util.List;

/**
 * A row of the player's quality list: the stream's quality and title, and whether it is the one
 * playing.
 */
public class StreamItem extends ChannelStream {
	private final boolean selected;

	public StreamItem(String quality, String title, int requireLogin, List packages, boolean selected) {
		super(quality, title, requireLogin, packages);
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}
}
