package fpt.rad.fbox.model.vod;

/**
 * A title kept in the favourites or the history: its names, pictures, id and type ("vod").
 */
public class SavedItem {
	private final String title;
	private final String englishTitle;
	private final String thumbnail;
	private final String background;
	private final String id;
	private final String type;

	public SavedItem(String title, String englishTitle, String thumbnail, String background, String id, String type) {
		this.title = title;
		this.englishTitle = englishTitle;
		this.thumbnail = thumbnail;
		this.background = background;
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}
}
