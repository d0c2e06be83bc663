/*
 * Declares no members; relies entirely on BaseManager's api and context fields.
 */
package com.tellato.platform;

public class SystemUpgrade extends BaseManager{
	
}
