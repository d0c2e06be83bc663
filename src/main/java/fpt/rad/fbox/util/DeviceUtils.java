/*
 * Returns a new map on each call holding only an Accept header for JSON, so callers may add their
 * own entries.
 */
package fpt.rad.fbox.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers the device's requests carry.
 */
public final class DeviceUtils {
	private DeviceUtils() {
	}

	public static Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept", "application/json");
		return headers;
	}
}
