/*
 * Starts the ad library from a host activity and shows its floating window. initSdk runs the
 * one-time setup guarded by isInit, then calls showFloat, whose task, posted with a 1000 ms delay,
 * shows the float window and, if SdkConfig.adDialog is set and the activity isn't finishing, a
 * picture ad dialog.
 */
package com.inter.firesdklib;

import android.app.Activity;

import com.inter.firesdklib.common.SdkConfig;
import com.inter.firesdklib.download.ServiceConnectionManager;
import com.inter.firesdklib.image.core.ImageLoader;
import com.inter.firesdklib.manager.LogStatManager;
import com.inter.firesdklib.manager.PackageInfoManager;
import com.inter.firesdklib.widget.FloatWindow;

public class AdSdk {
	private static boolean isInit = false;

	public static void initSdk(Activity context) {
		if (context != null) {
			if (context.isChild()) {
				context = context.getParent();
			}
			if (!isInit) {
				SdkConfig.initParams(context);
				PackageInfoManager.executeScanLocalApps();
				ServiceConnectionManager.getInstance().bindDownloadService();
				ImageLoader.getInstance().initImageEngine(SdkConfig.mAppCtx);
				InitSdk.getInstance();
				InitSdk.getInstance().initData(context);
				LogStatManager.startup(context);
				InitSdk.getInstance().startAppService(context);
				// Set only after every setup call returns, so if one of them throws, the flag
				// stays false and the next initSdk call repeats the setup.
				isInit = true;
			}
			showFloat(context);
		}
	}
	
	
	public static void showFloat(final Activity context) {
		if (context != null && isInit) {
			SdkConfig.postDelay(new Runnable() {
				@Override
				public void run() {
					FloatWindow.show(context);
					System.err
							.println("context.isFinishing()="
									+ context.isFinishing());
					if (SdkConfig.adDialog != null && !context.isFinishing()) {
						InitSdk.showPictureADDialog(context,
								SdkConfig.adDialog);
					}
				}
			}, 1000);
		}
	}

	public static void dismissFloat(final Activity context) {
		if (context != null && isInit) {
			FloatWindow.dismiss(context);
		}
	}
	
}
