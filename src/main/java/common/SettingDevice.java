package common;

/**
 * A device signed in to the user's account: its name in two parts, when it was added, its kind
 * ("ottbox", "web", "android", "windows", "ios", "smarttv") and whether the user picked it (1) or
 * not (0).
 */
public class SettingDevice {
    private String namePrefix;
    private String nameSuffix;
    private String createdDate;
    private String type;
    private int status;

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
