package common;

import java.util.ArrayList;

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

    private String id;
    /** The episode's qualities, the best last. */
    private ArrayList<BitrateItem> bitrates;

    public String getId() {
        return id;
    }

    public ArrayList<BitrateItem> getBitrates() {
        return bitrates;
    }


    public String getEpisodeId() {
        return id;
    }

    /**
     * The episode's name in the player's reports: its title.
     */
    public String getName() {
        return title;
    }
}
