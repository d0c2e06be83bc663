package common;

/**
 * One quality choice of the bitrate lists. The players fill its label (setLabel on live TV,
 * setResolution on VOD) and the list shows it as the name.
 */
public class BitrateItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        name = label;
    }

    public void setResolution(String resolution) {
        name = resolution;
    }

    private String id;
    /** The stream's address, once asked for. */
    private String url;

    public String getId() {
        return id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResolution() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The stream the player opens; loadEpisodeUrl refreshes it through setUrl.
     */
    public String getStreamUrl() {
        return url;
    }
}
