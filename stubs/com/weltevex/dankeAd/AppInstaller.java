// Plain stand-in for the ad SDK's AppInstaller (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.os.Environment;

import java.io.File;

public class AppInstaller {
	private DankeActivity activity;

	public AppInstaller(DankeActivity activity) {
		this.activity = activity;
	}

	// 后台下载到 DankeUtils.isApkDownloaded 查看的文件
	public void download(final String pkgName, final String name, final String url) {
		new Thread(() -> {
			File file = new File(Environment.getExternalStorageDirectory(), "dydad/" + pkgName + ".apk");
			try {
				file.getParentFile().mkdirs();
				DankeUtils.downloadFile(activity.getApplicationContext(), url, file);
				DankeUtils.log("danke", "downloaded " + name);
			} catch (Exception e) {
				file.delete();
				DankeUtils.log("danke", "download failed " + name + ": " + e);
			}
		}).start();
	}
}
