package common;

import java.util.ArrayList;

/**
 * An entry of the settings menu: its title, whether its dot shows, the page it opens (its key) and
 * whether it shows to a user who is not signed in (enabled).
 */
public class SettingMenu {
    private String title;
    private boolean visible;
    private String key;
    private boolean enabled;

    public SettingMenu() {
    }

    private SettingMenu(String key, String title, boolean enabled) {
        this.key = key;
        this.title = title;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The settings menu in its order: the account's pages, which need a signed-in user, then those
     * for everyone; the packages on sale are third, the user's own packages second.
     */
    public ArrayList<SettingMenu> loadItems() {
        ArrayList<SettingMenu> items = new ArrayList<>();
        items.add(new SettingMenu(Callback.INFOMATION_ACCOUNT, "Thông tin tài khoản", false));
        items.add(new SettingMenu(Callback.SERVICE_PURCHASED, "Dịch vụ đã mua", false));
        items.add(new SettingMenu(Callback.LIST_PACKAGE, "Danh sách gói dịch vụ", true));
        items.add(new SettingMenu(Callback.EXCHANGE_HISTORY, "Lịch sử giao dịch", false));
        items.add(new SettingMenu(Callback.CHANGE_PASS, "Đổi mật khẩu", false));
        items.add(new SettingMenu(Callback.INTRODUCE, "Giới thiệu dịch vụ", true));
        items.add(new SettingMenu(Callback.AGREEMENT, "Điều khoản sử dụng", true));
        items.add(new SettingMenu(Callback.POLICY, "Chính sách bảo mật", true));
        items.add(new SettingMenu(Callback.CONTACT, "Liên hệ", true));
        items.add(new SettingMenu(Callback.LOGOUT, "Đăng xuất", false));
        return items;
    }

    /**
     * The keys of the settings pages.
     */
    public interface Callback {
        String INFOMATION_ACCOUNT = "INFOMATION_ACCOUNT";
        String SERVICE_PURCHASED = "SERVICE_PURCHASED";
        String LIST_PACKAGE = "LIST_PACKAGE";
        String EXCHANGE_HISTORY = "EXCHANGE_HISTORY";
        String CHANGE_PASS = "CHANGE_PASS";
        String INTRODUCE = "INTRODUCE";
        String AGREEMENT = "AGREEMENT";
        String POLICY = "POLICY";
        String CONTACT = "CONTACT";
        String LOGOUT = "LOGOUT";
    }
}
