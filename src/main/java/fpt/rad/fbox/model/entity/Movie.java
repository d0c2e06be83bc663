/*
 * Builds the chapter list once, in the constructor, numbering each chapter by its place among the
 * detail's episode groups. A chapter's id is therefore also its index in getChapters.
 */
package fpt.rad.fbox.model.entity;

import java.util.ArrayList;
import java.util.List;

import common.EpisodeGroup;
import common.VodDetail;

/**
 * The VOD the player plays: the detail screen's VOD (common.VodDetail), its parts as chapters.
 */
public class Movie {
	private final VodDetail detail;
	private final List<Chapter> chapters = new ArrayList<>();

	public Movie(VodDetail detail) {
		this.detail = detail;
		// A null episode list leaves the movie with no chapters instead of failing.
		if (detail.getEpisodes() != null) {
			for (EpisodeGroup group : detail.getEpisodes()) {
				chapters.add(new Chapter(chapters.size(), group));
			}
		}
	}

	public String getId() {
		return detail.getId();
	}

	public String getTitle() {
		return detail.getTitle();
	}

	public String getDescription() {
		return detail.getDescription();
	}

	public String getThumbnail() {
		return detail.getThumbnailUrl();
	}

	public List<Chapter> getChapters() {
		return chapters;
	}
}
