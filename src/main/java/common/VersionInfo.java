package common;

import com.google.gson.annotations.SerializedName;

/**
 * The app version the server offers: its version code, a whole number as text.
 */
public class VersionInfo {
    @SerializedName("version_code") private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }
}
