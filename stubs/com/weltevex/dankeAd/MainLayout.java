// Plain stand-in for the ad SDK's MainLayout (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

// 应用列表页：3 个 Tab 按钮、状态行、列表（底部为刷新按钮和进度条）
public class MainLayout extends LinearLayout {

	public MainLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);

		LinearLayout tabs = new LinearLayout(context);
		String[] tabNames = {"全部", "游戏", "工具"};
		for (int i = 0; i < tabNames.length; i++) {
			Button tab = new Button(context);
			tab.setId(141972496 + i);
			tab.setText(tabNames[i]);
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}

		TextView statusText = new TextView(context);
		statusText.setId(141972504);

		ListView listView = new ListView(context);
		listView.setId(141972499);

		RelativeLayout footerView = new RelativeLayout(context);
		footerView.setId(141972501);
		Button refreshButton = new Button(context);
		refreshButton.setId(141972502);
		refreshButton.setText("刷新");
		LinearLayout progressLayout = new LinearLayout(context);
		progressLayout.setId(141972500);
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setId(141972503);
		progressLayout.addView(progressBar);
		footerView.addView(refreshButton);
		footerView.addView(progressLayout);
		listView.addFooterView(footerView);

		addView(tabs);
		addView(statusText);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}
}
