package fpt.rad.fbox.model.entity;

import java.util.ArrayList;
import java.util.List;

import common.BitrateItem;

/**
 * One stream of a chapter (a quality, common.BitrateItem): the player lists them as qualities.
 * The VOD's streams need no sign-in and no package of their own: the server refuses a stream that
 * does.
 */
public class Episode {
	private final BitrateItem item;

	public Episode(BitrateItem item) {
		this.item = item;
	}

	public String getId() {
		return item.getId();
	}

	public String getName() {
		return item.getName();
	}

	public int getLoginRequired() {
		return 0;
	}

	public List<String> getPackages() {
		return new ArrayList<>();
	}
}
