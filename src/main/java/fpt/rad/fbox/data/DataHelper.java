package fpt.rad.fbox.data;

import android.content.Context;

/**
 * The fpt screens' data helper, held by the VOD detail screen, which calls nothing on it.
 */
public class DataHelper {
	private final Context context;

	public DataHelper(Context context) {
		this.context = context;
	}
}
