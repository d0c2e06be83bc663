package fpt.rad.fbox.model.entity;

import fpt.rad.fbox.model.vod.SavedItem;

/** A favourite the player saves in the session: the VOD's id, image, title and text, and its type. */
public class FavoriteItem extends SavedItem {
	public FavoriteItem(String id, String thumbnail, String title, String description, String movieId, String type) {
		super(title, description, thumbnail, thumbnail, movieId, type);
	}
}
