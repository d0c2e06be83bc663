/*
 * Decides whether the device firmware uses the new interface by comparing its dotted version
 * string with the fixed turn point 9.4.4, part by part as integers.
 */
package com.tellato.tool;

import android.os.SystemProperties;

public class VersionUtil {
	/**
	 * 根据固件版本号，来决定是否为新版接口
	 */
	public static boolean isNewFirmware(){
		String turnPointVersion="9.4.4";
		// An unset property falls back to 9.100.100, whose 100 beats 4, so it counts as new.
		String version= SystemProperties.get("ro.sdmc.firmware.ver", "9.100.100");
		return isValidNewVersion(version, turnPointVersion);
	}
	
	/**
	 * 以currentVersion为将校验是否合法的版本号，turnPointVersion为固件转折版本
	 */
	public static boolean isValidNewVersion(String currentVersion,String turnPointVersion){
		Debug.log("isValidNewVersion,currentVersion:"+currentVersion+",turnPointVersion:"+turnPointVersion);
		String[] ver1Array= currentVersion.split("\\.");
		String[] ver2Array= turnPointVersion.split("\\.");
		boolean result=false;
		// Only as many parts as the shorter string has are compared, and the first unequal pair
		// decides numerically: 9.10.0 beats 9.4.4, while 9.4.3 loses.
		for(int i=0;i<Math.min(ver1Array.length, ver2Array.length);i++){
			int ver1=0,ver2=0;
			try{
				ver1=Integer.parseInt(ver1Array[i]);
				ver2=Integer.parseInt(ver2Array[i]);
			}catch(NumberFormatException e){
				//这个异常只可能在ver1Array里面，因为ver2Array是指定的标准，而且这个版本请确定一定正常
				e.printStackTrace();
				//即使无法正常转成int，则认为这个一定是错的版本号，所以这里默认为新版！！！
				Debug.log("because the turn point version is normol,the error version must be new version");
				// Any unparsable part, as in 9.x.1, counts as new.
				return true;
			}
			
			//只要有一个位置的版本比较数字不等，则可确定
			if(ver1==ver2)continue;
			if(ver1>ver2)result=true;else result=false;
			return result;
		}
		//前面所有位的版本字符均相同
		if(ver1Array.length>=ver2Array.length){
			//当前版本长度大于或者等于转折版，则肯定为新版本逻辑
			Debug.log("isValidNewVersion ver1Array.length >= ver2Array.length");
			return true;
		}else{
			//当前版本长度小于转折版长度，则肯定为旧版本逻辑
			Debug.log("isValidNewVersion ver1Array.length <ver2Array.length");
			return false;
		}
	}
	
}
