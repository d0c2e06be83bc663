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

    /** As a VOD category: its id, how many VODs it holds and when it was last updated ("yyyy-MM-dd HH:mm:ss"). */
    private String id;
    private int count;
    @com.google.gson.annotations.SerializedName("date_time") private String dateTime;

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getDateTime() {
        return dateTime;
    }
}
