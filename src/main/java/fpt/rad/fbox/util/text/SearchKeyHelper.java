package fpt.rad.fbox.util.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The search text as it goes into a request's address.
 */
public final class SearchKeyHelper {
	private SearchKeyHelper() {
	}

	public static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
