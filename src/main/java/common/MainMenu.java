package common;

/**
 * An entry of the main menu: its type ("favorite" and "user_account" show the app's own logos) and
 * the logo of any other entry.
 */
public class MainMenu {
    private String type;
    private String logo;

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }
}
