// Stand-in for the uzmap engine's wxPay helper (not served): reads the WeChat app id from the app's resources.
package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

public class Util {

	public static String getAppId(Context context) {
		return context.getString(context.getResources().getIdentifier("wx_app_id", "string", context.getPackageName()));
	}
}
