package common;

/**
 * A video related to the one a detail screen shows, as the detail's related list gives it: its
 * titles, its portrait and landscape thumbnails and the payment ribbon drawn over them.
 */
public class RelatedVideo {
    private String title;
    private String englishTitle;
    private String thumbnail;
    private String horizontalThumbnail;
    private String ribbonUrl;

    public String getTitle() {
        return title;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getHorizontalThumbnail() {
        return horizontalThumbnail;
    }

    public String getRibbonUrl() {
        return ribbonUrl;
    }

    private String id;

    public String getId() {
        return id;
    }
}
