package common;

/**
 * An app of the app shelf: its title and picture.
 */
public class AppItem {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
