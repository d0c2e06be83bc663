package common;

/**
 * A service package that can be bought: its id, title and name.
 */
public class PackageItem {
    private String id;
    private String title;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
