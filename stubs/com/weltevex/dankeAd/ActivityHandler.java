// Plain stand-in for the ad SDK's ActivityHandler (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

// 把一页数据加入 msg.what 标签页的列表并显示，隐藏进度条，允许该标签页再次加载
class ActivityHandler extends Handler {
	private DankeActivity activity;

	ActivityHandler(DankeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		AppList list = msg.what == 1 ? activity.gamesList : msg.what == 2 ? activity.toolsList : activity.allList;
		list.getItems().addAll((ArrayList<AppItem>) msg.obj);
		activity.appAdapter.setAppList(list);
		activity.progressLayout.setVisibility(View.GONE);
		activity.loaders.remove(msg.what);
	}
}
