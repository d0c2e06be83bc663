package common;

/**
 * Posted on EventBus when a stream needs a package the user has not bought: the package's code, type and name,
 * and whether it is rented (TVOD) rather than subscribed to.
 */
public class PurchaseErrorEvent {
    private final String packageCode;
    private final String packageType;
    private final String message;
    private final boolean tvod;

    public PurchaseErrorEvent(String packageCode, String packageType, String message, boolean tvod) {
        this.packageCode = packageCode;
        this.packageType = packageType;
        this.message = message;
        this.tvod = tvod;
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
