package common;

/**
 * A part of an anthology (a season or a film of a series): its title and thumbnail.
 */
public class EpisodeGroup {
    private String title;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @com.google.gson.annotations.SerializedName("id") private String episodeId;
    private java.util.ArrayList<BitrateItem> bitrates;

    public String getEpisodeId() {
        return episodeId;
    }

    /**
     * The episode's name in the player's reports: its title.
     */
    public String getName() {
        return title;
    }

    /**
     * The episode's streams by quality; the player opens the last one.
     */
    public java.util.ArrayList<BitrateItem> getBitrates() {
        return bitrates;
    }
}
