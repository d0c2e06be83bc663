package common;

/**
 * A category of the menus: its title, and the name of the ones that carry it instead.
 */
public class MenuCategory {
    private String title;
    private String name;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
