package net.renretia.ottbox.models;

/**
 * A video the user watched or searched for, as the server lists it.
 */
public class WatchHistoryItem {
    private String id;
    private String thumb;
    private String name;
    private String description;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    // Where the user left the video, as the older VOD player saves it (WatchHistoryStore).
    private int episodeIndex;
    private int position;

    public void setProgress(int episodeIndex, int position) {
        this.episodeIndex = episodeIndex;
        this.position = position;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    /**
     * In milliseconds.
     */
    public int getPosition() {
        return position;
    }
}
