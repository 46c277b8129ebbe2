// Plain stand-in for the floating ad SDK's class (no ad server, not the SDK's code): the float window
// is one plain view on top of the activity's content, with no ad in it.
package com.inter.firesdklib.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatWindow {

	public static void show(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (content.findViewWithTag("FloatWindow") != null)
			return;
		int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
		View view = new View(activity);
		view.setTag("FloatWindow");
		view.setBackgroundColor(Color.GRAY);
		content.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
	}

	public static void dismiss(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View view = content.findViewWithTag("FloatWindow");
		if (view != null)
			content.removeView(view);
	}
}
