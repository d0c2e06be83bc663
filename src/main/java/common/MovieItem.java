package common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A film or show as the search results give it. The search screens read one value under two
 * names (title/name/vietnameseTitle, subTitle/englishTitle, thumbnail/thumbnailUrl/thumbUrl/imageUrl,
 * nation/country); each pair is one field here. The VOD cards also read a poster, a payment ribbon, portrait,
 * landscape and highlight images, and an expiry in seconds (0 when the item does not expire).
 * Sub-title, category, rating and nation are empty, never null, when the result has none; the
 * "the-thao" (sport) category plays at once.
 */
public class MovieItem {
    @SerializedName("_id") private String id;
    private String category = "";
    @SerializedName(value = "title", alternate = "title_vie") private String title;
    private String subTitle = "";
    @SerializedName(value = "thumbnail", alternate = "thumb") private String thumbnail;
    private String year;
    private String rating = "";
    private String nation = "";
    private ArrayList<String> actors;
    private String posterUrl;
    private String ribbonUrl;
    private String standingImage;
    private String horizontalImage;
    private String highlightImage;
    private long expiredDate;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnail;
    }

    public String getThumbUrl() {
        return thumbnail;
    }

    public String getYear() {
        return year;
    }

    public String getRating() {
        return rating;
    }

    public String getNation() {
        return nation;
    }

    public String getCountry() {
        return nation;
    }

    public ArrayList<String> getActors() {
        return actors;
    }

    public String getVietnameseTitle() {
        return title;
    }

    public String getEnglishTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return thumbnail;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRibbonUrl() {
        return ribbonUrl;
    }

    public String getStandingImage() {
        return standingImage;
    }

    public String getHorizontalImage() {
        return horizontalImage;
    }

    public String getHighlightImage() {
        return highlightImage;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    /** The page count of the last category page asked for (ApiHelper.getCategoryItems). */
    public static int totalPages = 1;

    /** Whether the VOD screens put it among its category's highlights. */
    @SerializedName("is_highlight") private boolean highlight;

    public boolean isHighlight() {
        return highlight;
    }

    /** Whether its card shows when its category was last updated, and that time in seconds. */
    @SerializedName("show_update_time") private boolean updateTimeVisible;
    private long updateTime;

    public boolean isUpdateTimeVisible() {
        return updateTimeVisible;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
