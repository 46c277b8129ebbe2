// Plain stand-in for the ad SDK's LoadThread (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

// 没有广告服务器：给该标签页发送一页空数据
public class LoadThread extends Thread {
	private Handler handler;
	private int tab;

	public LoadThread(Context context, Handler handler, int tab, int page) {
		this.handler = handler;
		this.tab = tab;
	}

	@Override
	public void run() {
		handler.sendMessage(handler.obtainMessage(tab, new ArrayList<AppItem>()));
	}
}
