/*
 * Called once a manager's SecurityApi handle has been stored and is usable.
 */
package com.tellato.platform;

public interface OnInitListener {
	void onInit();
}
