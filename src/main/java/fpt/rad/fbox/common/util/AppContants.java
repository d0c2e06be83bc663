package fpt.rad.fbox.common.util;

/**
 * State the fpt screens share: whether the last remote key has been let go.
 */
public final class AppContants {
	public static boolean isKeyUp = true;

	private AppContants() {
	}
}
