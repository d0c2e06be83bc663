package common;

/**
 * A film or show of the favourites list: its title ("Vietnamese - English" when it has both), picture and
 * payment ribbon.
 */
public class VodItem {
    private String title;
    private String imageUrl;
    private String ribbonUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRibbonUrl() {
        return ribbonUrl;
    }

    private String id;

    public String getId() {
        return id;
    }
}
