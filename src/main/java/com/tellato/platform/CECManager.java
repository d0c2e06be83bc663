/*
 * Manager with no members beyond the api and context from BaseManager.
 */
package com.tellato.platform;

public class CECManager extends BaseManager {
	

}
