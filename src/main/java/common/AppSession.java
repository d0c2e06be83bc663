package common;

/**
 * Where the user came from in the older app, which the screens record before opening content:
 * the screen, the list the item was picked from and the search text that found it.
 */
public class AppSession {
    private String screen;
    private String source;
    private String searchQuery;

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    // The playing VOD's viewing session, which the player reports when it starts and ends.
    private long startTime;
    private long position;
    private long duration;
    private long watchTime;
    private String streamType;
    private long elapsed;
    private long stalledTime;
    private int bufferCount;
    private int playCount;

    public void reset() {
        startTime = 0;
        position = 0;
        duration = 0;
        watchTime = 0;
        streamType = null;
        elapsed = 0;
        stalledTime = 0;
        bufferCount = 0;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        playCount++;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void addWatchTime(long time) {
        watchTime += time;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * Adds a span in which the video did not play (paused or buffering).
     */
    public void addDuration(long time) {
        stalledTime += time;
    }

    /**
     * The time the video did not play since the session started.
     */
    public long getLastUpdate() {
        return stalledTime;
    }

    /**
     * Counts the times the video began to buffer.
     */
    public void markStart(int count) {
        bufferCount += count;
    }

    public int getBufferCount() {
        return bufferCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * The share of the video watched in the session, in percent of its duration.
     */
    public long getWatchedTime() {
        return duration > 0 ? elapsed * 100 / duration : 0;
    }

    public String getUserId() {
        UserAccount account = DataStore.getInstance().getUserAccount();
        return account != null ? account.getUserId() : null;
    }

    public String getDeviceId() {
        return ScreenUtils.deviceId;
    }

    private String streamUrl;
    private String drm;
    private long loadTime;

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    /**
     * The time from the stream's request to its start.
     */
    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getContentType() {
        return streamType;
    }

    /**
     * The list the item was picked from.
     */
    public String getCategory() {
        return source;
    }
}
