// Plain stand-in for the ad SDK's HttpPostTask (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.os.AsyncTask;

// 没有广告服务器：只记录地址
public class HttpPostTask extends AsyncTask<String, Void, Void> {

	public HttpPostTask(Context context) {
	}

	@Override
	protected Void doInBackground(String... params) {
		DankeUtils.log("danke", "post " + params[0]);
		return null;
	}
}
