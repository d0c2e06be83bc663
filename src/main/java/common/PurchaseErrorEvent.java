package common;

/**
 * Posted on the event bus when the server refuses content that needs a package the user has not bought: the
 * package's code, type, name or description and price, the server's code and message, and whether it is rented
 * (TVOD) rather than subscribed to.
 */
public class PurchaseErrorEvent {
    private final int code;
    private final String price;
    private final String packageDescription;
    private final String packageCode;
    private final String packageType;
    private final String message;
    private final boolean tvod;

    public PurchaseErrorEvent(int code, String price, String packageDescription, String packageType, boolean tvod) {
        this(code, price, packageDescription, null, packageType, packageDescription, tvod);
    }

    public PurchaseErrorEvent(String packageCode, String packageType, String message, boolean tvod) {
        this(1, null, message, packageCode, packageType, message, tvod);
    }

    private PurchaseErrorEvent(int code, String price, String packageDescription, String packageCode, String packageType,
                               String message, boolean tvod) {
        this.code = code;
        this.price = price;
        this.packageDescription = packageDescription;
        this.packageCode = packageCode;
        this.packageType = packageType;
        this.message = message;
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

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getMessage() {
        return message;
    }

    public boolean isTvod() {
        return tvod;
    }
}
