package common;

/**
 * An app of the app shelf and the app store: its title, pictures, type and price.
 */
public class AppItem {
    private String title;
    private String imageUrl;
    private String thumbUrl;
    private String iconUrl;
    private String type;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
