package common;

/**
 * Where the user left a VOD: its episode and the player's saved position, as the player screen
 * stores them (strings read back with Integer.valueOf).
 */
public class PlaybackRecord {
    private String vodId;
    private String episodeIndex;
    private String position;
    private String duration;

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(String episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
