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

    // opay (issue 17): what the account screen shows besides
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
