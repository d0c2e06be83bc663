package common;

/**
 * An entry of the settings menu: its title, and whether its dot shows.
 */
public class SettingMenu {
    private String title;
    private boolean visible;

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }
}
