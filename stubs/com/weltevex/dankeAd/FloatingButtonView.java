// Plain stand-in for the ad SDK's FloatingButtonView (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;

// 悬浮按钮：一块纯色区域
class FloatingButtonView extends View {
	// 1 左侧停靠，2 右侧停靠
	int dockMode;
	private Viewholder listener;

	FloatingButtonView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	void setListener(Viewholder listener) {
		this.listener = listener;
	}

	void refresh() {
		invalidate();
	}

	void startAnimation() {
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(500);
		startAnimation(fadeIn);
	}
}
