/*
 * Construction runs the inherited permission check, then creates a FactoryBurn object and discards
 * it.
 */
package com.tellato.box2018.platform;

import com.tellato.coress.FactoryBurn;

public class DeviceInfoManager extends PlatformInterface {

  DeviceInfoManager() {
    new FactoryBurn();
  }

}
