package common;

import android.content.Context;

/**
 * The signed-in user as the older main screen reads it: DataStore's account.
 */
public final class UserStore {
    private UserStore() {
    }

    public static String getToken(Context context) {
        return DataStore.getInstance().getUserAccount().getToken();
    }

    public static boolean isLoggedIn(Context context) {
        return DataStore.getInstance().getUserAccount().isLoggedIn();
    }

    public static UserAccount getCurrentUser(Context context) {
        return DataStore.getInstance().getUserAccount();
    }
}
