/*
 * Base class whose constructor throws NoPermissionsException unless PermissionsVerify.hasLevel(1)
 * holds, which means the stored license has level 1 or 3.
 */
package com.tellato.box2018.platform;

import com.tellato.expection.NoPermissionsException;

class PlatformInterface {

  PlatformInterface() {
    if (!hasPermission()) {
      throw new NoPermissionsException("No permissions to call " + getClass().getName());
    }
  }
  
  protected final boolean hasPermission(){
    
    return PermissionsVerify.hasLevel(getPermissionId());
  }
  
  protected final int getPermissionId(){
    
    return 1;
  }

}
