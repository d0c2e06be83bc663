package common;

/**
 * Where the user came from in the older app, which the screens record before opening content:
 * the screen, the list the item was picked from and the search text that found it. The one
 * instance of getInstance() also holds the signed-in user, and the static fields the players'
 * state: where to resume a VOD and the channel playing.
 */
public class AppSession {
    private static AppSession instance;

    /** The VOD to resume, its chapter and the position in it (ms). */
    public static String resumeMovieId = "";
    public static int resumeChapter;
    public static int resumePosition;
    /** Whether the user closed the player, so that it does not show its controls again. */
    public static boolean playerClosed;
    /** The live channel playing and its name. */
    public static String channelId = "";
    public static String channelName = "";
    /** The screen the user came from, the screen a search started from and the title open. */
    public static String fromScreen = "";
    public static String searchFrom = "";
    public static String currentTitle = "";

    public String currentEpisodeId = "";
    public int currentChapterId;
    public String currentQuality = "";
    public int itemCacheLimit;
    public int imageCacheLimit;
    public boolean loggingOut;
    public boolean settingEnabled;
    public String adHost = "";
    public String adPath = "";
    public String adQuery = "";
    public String adLevelKey = "";
    public String adTagSite = "";
    public String adTagZone = "";
    public String adTagCategory = "";
    public String adTagPlatform = "";

    private String accessToken = "";
    private String tokenType = "";
    private String tokenExpiry = "";
    private long loginElapsedSeconds;
    private long expireTime;
    private String sessionId = "";
    private String userId = "";
    private String userCode = "";
    private String userName = "";
    private String fullName = "";
    private String userType = "";
    private String accountType = "";
    private String email = "";
    private String phone = "";
    private String avatarUrl = "";
    private String coin = "";
    private long lastUpdateTime;
    private long favoritesUpdatedAt;

    private String launchTime;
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

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setTokenExpiry(String tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    public void setLoginElapsedSeconds(long loginElapsedSeconds) {
        this.loginElapsedSeconds = loginElapsedSeconds;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setFavoritesUpdatedAt(long favoritesUpdatedAt) {
        this.favoritesUpdatedAt = favoritesUpdatedAt;
    }

    /**
     * When the app was last launched (ms since the epoch, as text).
     */
    public void saveLaunchTime(String launchTime) {
        this.launchTime = launchTime;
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

    public String getDeviceId() {
        return ScreenUtils.deviceId;
    }

    private String lastContentType;
    private String lastContentId;

    /** The kind ("video", ...) and id of the content last opened. */
    public void setLastContentType(String lastContentType) {
        this.lastContentType = lastContentType;
    }

    public void setLastContentId(String lastContentId) {
        this.lastContentId = lastContentId;
    }

    private String sourceType;
    private String sourcePath;

    /** How the content was reached ("structure": a VOD screen's menu) and the menu path to it. */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
    private String streamType;
    private long stalledTime;
    private int playCount;

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public int getPlayCount() {
        return playCount;
    }
    private String drm;
    private long loadTime;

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

    private java.util.List<fpt.rad.fbox.data.model.ContentItem> menuItems;
    private java.util.List channelList;
    private java.util.List packageList;
    private Object userProfile;

    /** The fpt main screen's categories, as the loading screen made them from the home menu. */
    public java.util.List<fpt.rad.fbox.data.model.ContentItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(java.util.List<fpt.rad.fbox.data.model.ContentItem> menuItems) {
        this.menuItems = menuItems;
    }

    public void setDeviceId(String deviceId) {
        ScreenUtils.deviceId = deviceId;
    }

    /** The signed-in user's channels, packages and profile, dropped on sign-out. */
    public void setChannelList(java.util.List channelList) {
        this.channelList = channelList;
    }

    public void setPackageList(java.util.List packageList) {
        this.packageList = packageList;
    }

    public void setUserProfile(Object userProfile) {
        this.userProfile = userProfile;
    }

    /** The device's Android version and model, sent with the fpt sign-in requests. */
    public String getVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getDevice() {
        return android.os.Build.MODEL;
    }

    /** fpt's VOD screens: the favourites and the history kept for the session, newest first. */
    private final java.util.List<fpt.rad.fbox.model.vod.SavedItem> savedFavorites = new java.util.ArrayList<>();
    private final java.util.List<fpt.rad.fbox.model.vod.SavedItem> savedHistory = new java.util.ArrayList<>();

    public boolean isFavorite(String id) {
        return savedIndex(savedFavorites, id) >= 0;
    }

    public void addFavorite(fpt.rad.fbox.model.vod.SavedItem item) {
        removeFavorite(item.getId());
        savedFavorites.add(0, item);
    }

    public void removeFavorite(String id) {
        int index = savedIndex(savedFavorites, id);
        if (index >= 0) savedFavorites.remove(index);
    }

    public void addHistory(fpt.rad.fbox.model.vod.SavedItem item) {
        removeHistory(item.getId());
        savedHistory.add(0, item);
    }

    public void removeHistory(String id) {
        int index = savedIndex(savedHistory, id);
        if (index >= 0) savedHistory.remove(index);
    }

    private static int savedIndex(java.util.List<fpt.rad.fbox.model.vod.SavedItem> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    // fptplay: the VOD the player plays, and the signed-in user's token it checks.
    private fpt.rad.fbox.model.entity.Movie currentMovie;

    public fpt.rad.fbox.model.entity.Movie getCurrentMovie() {
        return currentMovie;
    }

    public void setCurrentMovie(fpt.rad.fbox.model.entity.Movie currentMovie) {
        this.currentMovie = currentMovie;
    }

    public String getUserToken() {
        return getAccessToken() == null ? "" : getAccessToken();
    }
}
