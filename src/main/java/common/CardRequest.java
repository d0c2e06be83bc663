package common;

/**
 * A prepaid card payment as the card form fills it: the card's provider, serial and code, and the
 * package paid for.
 */
public class CardRequest {
    private String provider;
    private String serial;
    private String code;
    private String packageId;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
