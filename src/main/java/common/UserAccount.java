package common;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account: the name the home screen's login button shows, and the id, phone
 * and e-mail address a registration sends.
 */
public class UserAccount {
    @SerializedName("display_name") private String displayName;
    @SerializedName("user_id") private String userId;
    private String phone;
    private String email;
    private transient boolean loggedIn;
    private transient String tokenType;

    public String getDisplayName() {
        return displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * The token is the session's, which the requests made for the user carry.
     */
    public String getToken() {
        return DataStore.getInstance().getSession().getUserToken();
    }

    public void setToken(String token) {
        DataStore.getInstance().getSession().setUserToken(token);
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Forgets the signed-in user: the account's details and the session's token.
     */
    public void clear() {
        displayName = null;
        userId = null;
        phone = null;
        email = null;
        loggedIn = false;
        tokenType = null;
        avatarUrl = null;
        level = "";
        setToken(null);
    }

    // opay: what the account screen shows besides
    @SerializedName("avatar_url") private String avatarUrl;
    private String level = "";

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The user's level ("VIP" for a VIP user).
     */
    public String getLevel() {
        return level;
    }
}
