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

    // Added for the live TV screen (olive), under the names the VOD player calls them: a playback
    // session's start, position, duration and load time, the time it stood still (buffering or
    // paused), its buffering time and count, and the time watched that is worked out at its end.
    private long startTime;
    private long position;
    private long duration;
    private long watchTime;
    private long stallTime;
    private long bufferTime;
    private int bufferCount;
    private long elapsed;
    private String streamUrl;

    public void reset() {
        startTime = 0;
        position = 0;
        duration = 0;
        watchTime = 0;
        stallTime = 0;
        bufferTime = 0;
        bufferCount = 0;
        elapsed = 0;
        streamUrl = null;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /**
     * The time the stream took to load.
     */
    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void addDuration(long time) {
        stallTime += time;
    }

    public void addWatchTime(long time) {
        bufferTime += time;
    }

    public void markStart(int count) {
        bufferCount += count;
    }

    /**
     * The buffering time, which the time watched leaves out.
     */
    public long getLastUpdate() {
        return bufferTime;
    }

    public int getBufferCount() {
        return bufferCount;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public long getWatchedTime() {
        return elapsed;
    }

    /**
     * The signed-in user's id, or null.
     */
    public String getUserId() {
        UserAccount account = DataStore.getInstance().getUserAccount();
        return account != null ? account.getUserId() : null;
    }

    public String getDeviceId() {
        return ScreenUtils.deviceId;
    }
}
