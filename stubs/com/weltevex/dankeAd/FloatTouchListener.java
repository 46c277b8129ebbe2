// Plain stand-in for the ad SDK's FloatTouchListener (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;

// 拖动移动悬浮按钮，拖动后松开则停靠，点击则打开应用列表页
class FloatTouchListener implements OnTouchListener {
	private DankeService service;
	private boolean dragged;

	FloatTouchListener(DankeService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		service.rawTouchX = event.getRawX();
		service.rawTouchY = event.getRawY() - service.statusBarHeight;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			service.touchStartX = event.getX();
			service.touchStartY = event.getY();
			service.lastX = service.rawTouchX;
			service.lastY = service.rawTouchY;
			dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(service).getScaledTouchSlop();
			if (DankeService.abs(service.rawTouchX - service.lastX) > slop || DankeService.abs(service.rawTouchY - service.lastY) > slop) {
				dragged = true;
			}
			if (dragged) {
				DankeService.updateFloatPosition(service);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragged) {
				service.changeView((byte) 3);
			} else {
				DankeAdsManager.getInstance(service).showAppsActivity();
			}
			break;
		default:
			break;
		}
		return true;
	}
}
