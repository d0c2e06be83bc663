package fpt.rad.fbox.db;

/** Where a VOD was left: its id, the place in milliseconds and the chapter. */
public class HistoryEntry {
	public String movieId;
	public int position;
	public int chapter;

	public HistoryEntry(String movieId, int position, int chapter) {
		this.movieId = movieId;
		this.position = position;
		this.chapter = chapter;
	}
}
