package fpt.rad.fbox.common.util;

import android.content.Context;

/**
 * The media setting of the fpt screens, on or off, kept in the screens' "data" preferences.
 */
public final class MediaSettings {
	private static final MediaSettings instance = new MediaSettings();

	private MediaSettings() {
	}

	public static MediaSettings getInstance() {
		return instance;
	}

	public void applyEnabled(Context context) {
		context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("media_setting", true).apply();
	}

	public void applyDisabled(Context context) {
		context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("media_setting", false).apply();
	}
}
