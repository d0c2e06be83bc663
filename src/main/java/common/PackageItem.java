package common;

/**
 * A service package that can be bought: its id, title and name.
 */
public class PackageItem {
    private String id;
    private String title;
    private String name;
    private String packageType;
    private String description;
    private java.util.ArrayList<PackageType> entries;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The packages of the group, each with its id and name.
     */
    public java.util.ArrayList<PackageType> getEntries() {
        return entries;
    }
}
