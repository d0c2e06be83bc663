/*
 * Empty subclass of PlatformInterface, so constructing it only runs the inherited permission
 * check.
 */
package com.tellato.box2018.platform;

public class EthernetManager  extends PlatformInterface {

}
