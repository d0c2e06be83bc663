package net.renretia.ottbox.models;

/**
 * The package the signed-in user holds: its id and the text shown on it in the package list.
 */
public class UserPackageInfo {
    private final String packageId;
    private final String discount;

    public UserPackageInfo(String packageId, String discount) {
        this.packageId = packageId;
        this.discount = discount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getDiscount() {
        return discount;
    }
}
