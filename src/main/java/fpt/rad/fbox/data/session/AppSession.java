package fpt.rad.fbox.data.session;

import android.os.Build;

/**
 * The fpt screens' session: the device the requests name, the screen a search was opened from and
 * the signed-in user's token, restored from the stored login.
 */
public final class AppSession {
	private static final AppSession instance = new AppSession();

	/** The screen the search was opened from, which the search screens set when they resume. */
	public static String searchFrom = "";

	private String accessToken = "";
	private String tokenType = "";
	private String tokenExpiry = "";

	private AppSession() {
	}

	public static AppSession getInstance() {
		return instance;
	}

	/** The device's Android version, sent with the sign-in requests. */
	public String getVersion() {
		return Build.VERSION.RELEASE;
	}

	/** The device's model, sent with the sign-in requests. */
	public String getDevice() {
		return Build.MODEL;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	public void setTokenExpiry(String tokenExpiry) {
		this.tokenExpiry = tokenExpiry;
	}
}
