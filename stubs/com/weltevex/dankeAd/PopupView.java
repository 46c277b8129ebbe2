// Plain stand-in for the ad SDK's PopupView (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// 程序弹出框：图标、信息、两张截图、详情，底部为安装/打开/关闭按钮
public class PopupView extends LinearLayout {

	public PopupView(DankeActivity activity) {
		super(activity);
		setOrientation(VERTICAL);

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(VERTICAL);
		ImageView icon = new ImageView(activity);
		icon.setId(19088737);
		content.addView(icon);
		int[] textIds = {305419889, 305419890, 305419891, 305419892};  // 名称、版本、大小、摘要
		for (int id : textIds) {
			TextView text = new TextView(activity);
			text.setId(id);
			content.addView(text);
		}
		ImageView shot1 = new ImageView(activity);
		shot1.setId(305419894);
		content.addView(shot1);
		ImageView shot2 = new ImageView(activity);
		shot2.setId(305419895);
		content.addView(shot2);
		TextView detail = new TextView(activity);
		detail.setId(305419893);
		content.addView(detail);

		ScrollView scroll = new ScrollView(activity);
		scroll.setId(305419906);
		scroll.addView(content);

		LinearLayout buttons = new LinearLayout(activity);
		int[] buttonIds = {305419888, 305419904, 305419905};
		String[] buttonNames = {"安装", "打开", "关闭"};
		for (int i = 0; i < buttonIds.length; i++) {
			Button button = new Button(activity);
			button.setId(buttonIds[i]);
			button.setText(buttonNames[i]);
			buttons.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}

		addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(buttons);
	}
}
