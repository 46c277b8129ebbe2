// Plain stand-in for the ad SDK's RefreshClickListener (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

// 刷新按钮与标题栏一样，重新加载当前标签页
class RefreshClickListener extends TitleClickListener {

	RefreshClickListener(DankeActivity activity) {
		super(activity);
	}
}
