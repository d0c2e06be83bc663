package fpt.rad.fbox.model.entity;

/** A row of the player's quality list: the stream's id and name, and whether it is playing. */
public class QualityItem {
	public final String id;
	public final String name;
	public final int loginRequired;
	public final boolean selected;

	public QualityItem(String id, String name, int loginRequired, boolean selected) {
		this.id = id;
		this.name = name;
		this.loginRequired = loginRequired;
		this.selected = selected;
	}
}
