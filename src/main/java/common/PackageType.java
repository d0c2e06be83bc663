package common;

/**
 * A kind of package the service sells: its id and name.
 */
public class PackageType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
