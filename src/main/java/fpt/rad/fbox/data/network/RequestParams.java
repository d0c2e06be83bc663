package fpt.rad.fbox.data.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of a request, in the order they were put.
 */
public class RequestParams {
	final Map<String, String> fields = new LinkedHashMap<>();

	public void put(String name, String value) {
		fields.put(name, value);
	}
}
