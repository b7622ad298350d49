/*
 * Holds mutable app-wide statics: the last known location, the page size, the verification-code
 * countdown in milliseconds (60000 is 60 seconds), and a WeChat app id.
 */
package com.lanritor.freeride.util;

public class Constants {

	public static double currentLat = 0;//当前位置的纬度
	public static double currentLon = 0;//当前位置的经度
	public static String currentCity = " ";//当前位置的城市
	public static String currentAddress = " ";//当前位置的地址
	public static int page_size = 20;

	//发送验证码时间限制
	public static int COUNT_DOWN_TIME = 60000;
	public static String WXAPP_ID = "YOUR_WX_APP_ID";

}
