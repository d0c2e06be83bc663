/*
 * Adds nothing to BaseManager; inherits only its api and context fields.
 */
package com.tellato.platform;

public class DeviceInfoManager extends BaseManager{

}
