package common;

/**
 * Posted on the event bus when the server refuses content that needs a package (its code 1): the
 * package's type, description and price, and whether it is rented content.
 */
public class PurchaseErrorEvent {
    private final int code;
    private final String price;
    private final String packageDescription;
    private final String packageType;
    private final boolean tvod;

    public PurchaseErrorEvent(int code, String price, String packageDescription, String packageType, boolean tvod) {
        this.code = code;
        this.price = price;
        this.packageDescription = packageDescription;
        this.packageType = packageType;
        this.tvod = tvod;
    }

    public int getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageType() {
        return packageType;
    }

    public boolean isTvod() {
        return tvod;
    }
}
