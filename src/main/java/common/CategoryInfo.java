package common;

/**
 * A package the user holds: which package it is, its type and when it runs out ("yyyy-MM-dd HH:mm:ss").
 */
public class CategoryInfo {
    private String packageId;
    private String expiryDate;
    private String type;

    public String getPackageId() {
        return packageId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getType() {
        return type;
    }
}
