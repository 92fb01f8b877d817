/*
 * Static helpers that report device, app-channel and network details through one shared Context.
 * setContext must be called before getIMEI, getWdsPlatformName or getAPNType, which all
 * dereference the stored Context; getDeviceName reads only Build fields.
 */
package com.velvoria.cardbasketball.tw;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class ToolUnit {
	private static final int   BUFF_SIZE = 1*1024*1024;
	private static Context mContext = null;
	public static void setContext(Context pcontext) {
		mContext = pcontext;		
	}
	
	public static String getIMEI(){
	TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
	String tel = telephonyManager.getDeviceId();
	System.out.println(" DeviceId is : "+tel);
	
	return tel;

	}
	public static String getWdsPlatformName() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = mContext.getPackageManager().getApplicationInfo(
					mContext.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Reads the DC_CHANNEL entry from the meta-data declared for the application in its
		// manifest.
		return appInfo.metaData.getString("DC_CHANNEL");
	}	
	
	public static String getDeviceName() {
		// Joins model and release with one space, so model X1 on release 12 yields "X1 12".
		return Build.MODEL +" "+Build.VERSION.RELEASE;
	}	
	
	/* 功能:获取网络类型
	 * "none"  当前无网络
	 * "wifi"  wifi
	 * "3G"    移动网络
	 */
	public static String getAPNType(){
		   System.out.println(" String getAPNType()   ------>");
		   String netType = "none"; 
		   
		   ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		   NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		   // With no active network at all the result stays "none".
		   if (networkInfo == null) {
		      return netType;
		   }
		   int nType = networkInfo.getType();
		   System.out.println("networkInfo.getExtraInfo() is "+networkInfo.getExtraInfo());
		   // Any mobile connection reports "3G"; only Wi-Fi gives "wifi", and other connection
		   // types such as Ethernet leave "none".
		   if (nType == ConnectivityManager.TYPE_MOBILE) {
		      String extraInfo = networkInfo.getExtraInfo();
		      if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
		         netType = "3G";
		      } else {
		         netType = "3G";
		      }
		   } else if (nType == ConnectivityManager.TYPE_WIFI) {
		      netType = "wifi";
		   }
		   return netType;
		}

}
