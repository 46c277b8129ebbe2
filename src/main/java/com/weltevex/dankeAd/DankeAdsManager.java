/*
 * Entry point that a host app uses to drive the SDK: getInstance stores the application context,
 * initialises AppInfo and installs a crash handler, after which the show and hide methods start or
 * stop the floating sprite service and the app list. The stored context is static and is also read
 * by DankeService.getServiceIntent, so getInstance must run before either is used.
 */
package com.weltevex.dankeAd;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class DankeAdsManager {
	private static DankeAdsManager instance;
	private Handler uiHandler = new ManagerHandler(this);
	static Context appContext = null;

	// 检查清单中的组件和权限是否已配置
	static boolean checkConfiguration() {
		boolean configured = false;
		// Checks run in order and stop at the first missing receiver, service, activity or overlay
		// permission, showing a message for that one only.
		if (DankeUtils.findReceiver(appContext, AdR.class) == null) {
			DankeUtils.showMessage(appContext, "未配置com.weltevex.dankeAd.AdR");
		} else if (DankeUtils.findService(appContext, DankeService.class) == null) {
			DankeUtils.showMessage(appContext, "未配置com.weltevex.dankeAd.DankeService");
		} else if (DankeUtils.findActivity(appContext, DankeActivity.class) == null) {
			DankeUtils.showMessage(appContext, "未配置com.weltevex.dankeAd.DankeActivity");
		} else if (!DankeUtils.hasPermission(appContext, "android.permission.SYSTEM_ALERT_WINDOW")) {
			DankeUtils.showMessage(appContext, "未配置android.permission.SYSTEM_ALERT_WINDOW权限");
		} else {
			configured = true;
		}
		return configured;
	}
	
	public static DankeAdsManager getInstance(Context context) {
		if (instance == null) {
			// The single instance is created lazily; the steps below still run on every call,
			// replacing the stored context and the crash handler each time.
			instance = new DankeAdsManager();
		}
		appContext = context.getApplicationContext();
		AppInfo.init(appContext);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext));
		return instance;
	}
	
	// 关闭精灵服务
	public void hideSprite(){
		// Does nothing before getInstance has set the context.
		if (null!=appContext){
			Intent serviceIntent = DankeService.getServiceIntent();
			appContext.stopService(serviceIntent);
		}
	}
	
	// 显示精灵
	public void showDankeSprite() {
		// Both launchers start together; here the sprite launcher gets the UI handler, while
		// showAppsActivity gives it to the apps launcher instead.
		new SpriteLauncher(appContext, uiHandler).start();
		new AppsLauncher(appContext).start();
	}
	
	/**
	 * 显示应用列表页
	 */
	public void showAppsActivity(){
		new SpriteLauncher(appContext).start();
    	new AppsLauncher(appContext, uiHandler).start();
	}

}
