package common;

import java.util.ArrayList;

/**
 * A film or show as the search results give it. The search screens read one value under two
 * names (title/name, thumbnail/thumbnailUrl/thumbUrl, nation/country); each pair is one field here.
 * Sub-title, rating and nation are empty, never null, when the result has none.
 */
public class MovieItem {
    private String title;
    private String subTitle = "";
    private String thumbnail;
    private String year;
    private String rating = "";
    private String nation = "";
    private ArrayList<String> actors;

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
}
