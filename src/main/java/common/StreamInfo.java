package common;

/**
 * One stream of a channel or of a programme: its name and address, and the id a programme's
 * stream is asked for by.
 */
public class StreamInfo {
    private String streamId;
    private String name;
    private String url;

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
