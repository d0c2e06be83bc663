package common;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account: the name the home screen's login button shows.
 */
public class UserAccount {
    @SerializedName("display_name") private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
