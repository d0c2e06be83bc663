package fpt.rad.fbox.data.model;

/**
 * A category of the side menu: the left menu shows its title as one row.
 */
public class ContentItem {
    private String title;

    public ContentItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
