// Plain stand-in for the ad SDK's SpriteLauncher (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.os.Handler;

// 清单配置齐全时启动悬浮按钮服务
class SpriteLauncher extends Thread {
	private Context context;

	SpriteLauncher(Context context) {
		this.context = context;
	}

	SpriteLauncher(Context context, Handler handler) {
		this.context = context;
	}

	@Override
	public void run() {
		if (DankeAdsManager.checkConfiguration()) {
			context.startService(DankeService.getServiceIntent());
		}
	}
}
