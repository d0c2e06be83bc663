package net.renretia.ottbox.models;

import java.util.ArrayList;

import net.renretia.ottbox.R;

/**
 * A section of the account screen's list: its type and the string that names it.
 */
public class UserInfoItem {
    private final UserInfoType type;
    private final int title;

    public UserInfoItem(UserInfoType type, int title) {
        this.type = type;
        this.title = title;
    }

    /**
     * The account, its packages, its payment history and its settings, in that order.
     */
    public static ArrayList<UserInfoItem> getDefaultItems() {
        ArrayList<UserInfoItem> items = new ArrayList<>();
        items.add(new UserInfoItem(UserInfoType.USER_INFO, R.string.text_user_info));
        items.add(new UserInfoItem(UserInfoType.PACKAGE, R.string.text_user_packages));
        items.add(new UserInfoItem(UserInfoType.HISTORY, R.string.text_user_history));
        items.add(new UserInfoItem(UserInfoType.SETTINGS, R.string.text_user_settings));
        return items;
    }

    public UserInfoType getType() {
        return type;
    }

    public int getTitle() {
        return title;
    }
}
