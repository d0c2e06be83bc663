package common;

import android.content.Context;
import android.content.SharedPreferences;

import net.renretia.ottbox.R;

/**
 * The older splash and main screens' session: the login the device stored (the token that the
 * login screens keep under User_token) and the session token of the app's current session.
 */
public final class UserSession {
    private static final UserSession instance = new UserSession();
    private String sessionToken;

    public static UserSession getInstance() {
        return instance;
    }

    /**
     * The stored login's token ("" when none), restored with its type into the account that the
     * client's requests carry, as the welcome screen restores it before asking for the account.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("net.renretia.ottbox_preferences", Context.MODE_PRIVATE);
        String token = preferences.getString("User_token", "");
        if (!token.isEmpty()) {
            UserAccount account = DataStore.getInstance().getUserAccount();
            account.setToken(token);
            account.setTokenType(preferences.getString("User_token_type", ""));
            account.setLoggedIn(true);
        }
        return token;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Sets the token the client's requests carry (null signs them out).
     */
    public void setUserToken(String userToken) {
        DataStore.getInstance().getSession().setUserToken(userToken);
    }

    /**
     * Stand-in for the older server's guest sign-in, a sign-in service that is not rebuilt: it
     * refuses, and the splash screen goes on to the main screen as it does on either answer.
     */
    public void loginGuest(OnResponseResultListener<UserAccount> listener) {
        listener.onFailure(new ApiError(R.string.error_require_login), null);
    }
}
