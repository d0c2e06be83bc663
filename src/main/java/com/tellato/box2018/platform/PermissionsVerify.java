/*
 * Keeps the decoded license in one static field shared by all callers. When DM2016Checker passes,
 * checkLicenseLevel stores whatever LicenseCoder.decode returns, and it reports a level only for
 * the "platform" product. hasLevel then answers permission queries against that stored license.
 */
package com.tellato.box2018.platform;

import com.tellato.coress.DM2016Checker;
import com.tellato.license.LicenseCoder;
import com.tellato.license.LicenseInfo;

public class PermissionsVerify{

  private static LicenseInfo license;

  public static final int checkLicenseLevel(String licenseCode){
      if(!new DM2016Checker().checkDM2016()){
        return 0;
      }
      license = LicenseCoder.decode(licenseCode);
      if(license != null && "platform".equals(license.getProduct())){
        return license.getLevel();
      }else{
        return 0;
      }
  }
  
  // level 3 grants every permission
  public static final boolean hasLevel(int nlvl){
      if(license == null){
        return false;
      }
      // Other levels match only exactly, so a level-2 license fails hasLevel(1).
      if(license.getLevel() == 3){
        return true;
      }else{
        return license.getLevel() == nlvl;
      }
  }
}
