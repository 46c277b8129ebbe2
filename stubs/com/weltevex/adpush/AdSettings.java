// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): holds the app id,
// which this project does not have (no ad account), so it starts empty.
package com.weltevex.adpush;

import android.content.Context;

public class AdSettings {
	public static AdSettings instance = null;

	private String appId;

	public static void init(Context context) {
		instance = new AdSettings();
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
