// Plain stand-in for the ad SDK's AppsLauncher (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;

// 没有广告服务器，无需预加载；传入 handler 时打开应用列表页
class AppsLauncher extends Thread {
	private Context context;
	private Handler handler;

	AppsLauncher(Context context) {
		this.context = context;
	}

	AppsLauncher(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler != null) {
			ActivityInfo wall = DankeUtils.findActivity(context, DankeActivity.class);
			if (wall != null) {
				Intent intent = new Intent().setClassName(context, wall.name);
				intent.putExtra("fromflag", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
