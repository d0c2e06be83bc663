/*
 * Single-method callback whose onCallFunction takes no arguments and returns nothing.
 */
package com.torratia.haint.android_fplay_ads_sdk.utils.callback;

public interface OnMainThreadListener {
	void onCallFunction();
}
