package common;

/**
 * What the older app's screens share while it runs: the signed-in user's session.
 */
public final class DataStore {
    private static final DataStore instance = new DataStore();

    private final Session session = new Session();
    private VodDetail vodDetail;
    private UserAccount userAccount;

    private DataStore() {
    }

    public static DataStore getInstance() {
        return instance;
    }

    public Session getSession() {
        return session;
    }

    /**
     * The VOD a screen opened last, which the detail and player screens show.
     */
    public VodDetail getVodDetail() {
        return vodDetail;
    }

    public void setVodDetail(VodDetail vodDetail) {
        this.vodDetail = vodDetail;
    }

    /**
     * The signed-in user's account, or null.
     */
    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * The signed-in user's token, which the requests made for that user carry.
     */
    public static class Session {
        private String userToken;

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
