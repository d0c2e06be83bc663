package common;

/**
 * Where a deep link or a push asked the app to go: the content's id and type ("vod", "livetv").
 */
public final class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private String contentId;
    private String contentType;

    public static AppSettings getInstance() {
        return instance;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    // Added for the older live player (plive): the channel it was opened on.
    private String channelId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
