package common;

/**
 * A package the user holds: which package it is, its type and when it runs out ("yyyy-MM-dd HH:mm:ss").
 */
public class CategoryInfo {
    private String packageId;
    private String expiryDate;
    private String type;
    private String packageType;

    public String getPackageId() {
        return packageId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getType() {
        return type;
    }

    /**
     * The type of the package group the user's package belongs to.
     */
    public String getPackageType() {
        return packageType;
    }
}
