/*
 * Reports an install outcome: success, or failure with an error message.
 */
package com.tellato.platform;

public interface InstallResultCallback {
	public void onSuccess();

	public void onFailure(String errMsg);
}
