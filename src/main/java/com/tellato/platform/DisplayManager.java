/*
 * Declares no members of its own; all state comes from BaseManager.
 */
package com.tellato.platform;

public class DisplayManager extends BaseManager{

	


}
