package common;

/**
 * A service package that can be bought: its title.
 */
public class PackageItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
