// Plain stand-in for the ad SDK's PopupActionListener (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.view.View;
import android.view.View.OnClickListener;

// 1：安装/打开，3：关闭弹出框
class PopupActionListener implements OnClickListener {
	private DankeActivity activity;
	private AppItem item;
	private int action;

	PopupActionListener(DankeActivity activity, AppItem item, int action) {
		this.activity = activity;
		this.item = item;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		if (action == 1) {
			activity.handleItemAction(item, action);
		} else if (action == 3) {
			activity.popupWindow.dismiss();
		}
	}
}
