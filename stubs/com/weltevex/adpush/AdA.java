// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): the ad page is a
// blank WebView whose JavaScript gets an AdViewJs.
package com.weltevex.adpush;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class AdA extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new AdViewJs(this, new Handler(Looper.getMainLooper())), "AdViewJs");
		setContentView(webView);
		webView.loadUrl("about:blank");
	}
}
