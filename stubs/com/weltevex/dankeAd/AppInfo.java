// Plain stand-in for the ad SDK's AppInfo (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;

public class AppInfo {
	public static AppInfo instance;
	private String pkgName;

	public static void init(Context context) {
		instance = new AppInfo();
		instance.pkgName = context.getPackageName();
	}

	public String getPkgName() {
		return pkgName;
	}

	// 本项目没有广告账号
	public String getAppId() {
		return "";
	}
}
