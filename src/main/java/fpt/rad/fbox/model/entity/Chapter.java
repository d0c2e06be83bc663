package fpt.rad.fbox.model.entity;

import java.util.ArrayList;
import java.util.List;

import common.BitrateItem;
import common.EpisodeGroup;

/**
 * A chapter of the movie (a part of the VOD, common.EpisodeGroup): its number in the movie, its
 * name, and its streams as episodes.
 */
public class Chapter {
	private final int id;
	private final EpisodeGroup group;

	public Chapter(int id, EpisodeGroup group) {
		this.id = id;
		this.group = group;
	}

	public int getId() {
		return id;
	}

	/** The part's id on the server, which its streams are asked under. */
	public String getGroupId() {
		return group.getId();
	}

	public String getName() {
		return group.getName();
	}

	public List<Episode> getEpisodes() {
		List<Episode> episodes = new ArrayList<>();
		if (group.getBitrates() != null) {
			for (BitrateItem item : group.getBitrates()) {
				episodes.add(new Episode(item));
			}
		}
		return episodes;
	}
}
