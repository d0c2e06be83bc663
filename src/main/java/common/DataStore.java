package common;

/**
 * What the older app's screens share while it runs: the signed-in user's session.
 */
public final class DataStore {
    private static final DataStore instance = new DataStore();

    private final Session session = new Session();
    private VodDetail vodDetail;
    private java.util.ArrayList<MainMenu> menuItems = new java.util.ArrayList<>();
    private int selectedMenuIndex;
    private String channelPlanError;
    private UserAccount userAccount = new UserAccount();
    private String networkType = "NONE";
    private String purchaseSource;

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
     * The home menu as shown, in the on-screen order, and the entry last opened from it.
     */
    public java.util.ArrayList<MainMenu> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(java.util.ArrayList<MainMenu> menuItems) {
        this.menuItems = menuItems;
    }

    public int getSelectedMenuIndex() {
        return selectedMenuIndex;
    }

    public void setSelectedMenuIndex(int selectedMenuIndex) {
        this.selectedMenuIndex = selectedMenuIndex;
    }

    /**
     * The server's message for a channel the user's plan does not hold (a notification tagged
     * channel_plan_error).
     */
    public void setChannelPlanError(String channelPlanError) {
        this.channelPlanError = channelPlanError;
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
     * The type of the network the device was last seen on (see NetworkUtils).
     */
    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Where a purchase started (BUY_FROM_CHANNEL, BUY_FROM_PACKAGE_LIST, BUY_FROM_VOD, ...): the
     * payment screens read it to go back there, the settings screen to open its package page.
     */
    public String getPurchaseSource() {
        return purchaseSource;
    }

    public void setPurchaseSource(String purchaseSource) {
        this.purchaseSource = purchaseSource;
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

        /**
         * Signs the session out: later requests go without a token.
         */
        public void clearSession() {
            userToken = null;
        }
    }

    // Added for the live TV screen (olive): the channel to play once a purchase went through.
    private String pendingChannelId;

    public void setPendingChannelId(String pendingChannelId) {
        this.pendingChannelId = pendingChannelId;
    }

    public String getPendingChannelId() {
        return pendingChannelId;
    }

    private String paymentVodId;

    /** The VOD a payment buys. */
    public void setPaymentVodId(String paymentVodId) {
        this.paymentVodId = paymentVodId;
    }
}
