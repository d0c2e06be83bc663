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
}
