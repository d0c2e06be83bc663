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

    // Added for the live TV screen (olive): the package's type and description, and whether it
    // holds live TV channels, as the server marks it.
    private String type;
    private String description;
    private boolean livetv;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public boolean isLiveTvPackage() {
        return livetv;
    }
}
