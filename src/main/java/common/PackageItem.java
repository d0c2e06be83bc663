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

    // Added for the live TV screen (olive): the package's type and description, and whether it
    // holds live TV channels, as the server marks it.
    private String type;
    private boolean livetv;

    public String getType() {
        return type;
    }

    public boolean isLiveTvPackage() {
        return livetv;
    }
}
