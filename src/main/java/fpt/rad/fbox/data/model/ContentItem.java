package fpt.rad.fbox.data.model;

/**
 * A category of the side menu: the left menu shows its title as one row; the browse screen loads
 * the entries of its id.
 */
public class ContentItem {
    private String id;
    private String title;

    public ContentItem(String title) {
        this.title = title;
    }

    public ContentItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
