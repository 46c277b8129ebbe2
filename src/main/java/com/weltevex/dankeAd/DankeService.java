/*
 * Runs a draggable floating button in an overlay window above other apps. onCreate measures the
 * screen and status bar, builds the button inside a root layout, adds it through the WindowManager
 * at the left edge and attaches a touch listener; onDestroy removes it. Drags move the window
 * through updateFloatPosition using the stored touch coordinates, and changeView(3) snaps it to
 * the nearer screen edge. Screen size is kept in static fields and refreshed on configuration
 * changes; the app id arrives in the start intent.
 */
package com.weltevex.dankeAd;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class DankeService extends Service implements Viewholder{

	LinearLayout rootLayout;

	// 管理层
	WindowManager windowManager;

	// 浮动按钮的设置
	WindowManager.LayoutParams windowParams;

	// 用于显示等类
	FloatingButtonView floatView;

	// 状态栏高度
	int statusBarHeight;

	// 屏幕宽、高
	public static int screenWidth;
	/**
	 * Static, so the latest measured size is visible to other classes; updateScreenSize rewrites
	 * both.
	 */
	public static int screenHeight;

	// touch related variables
	float touchStartX;
	float touchStartY;

	//原始坐标
	float rawTouchX;
	float rawTouchY;

	// 上一次坐标
	float lastX;
	float lastY;

	// Floating button size
	int floatHeight = 50;
	/**
	 * Overwritten in onCreate with the pixel value of 33.333332 dp.
	 */
	private int floatWidth = 63;
	LinearLayout.LayoutParams floatParams;

	// Dock mode, 1 left, 2 right.
	int dockState = 1;

	// 用于保存启动service 时传入的 appid
	private String appId = "";

	// 绝对值
	static float abs(float value) {
		// Returns -value for any value not greater than zero, e.g. -3.5 gives 3.5.
		return !(value > 0.0F) ? -value : value;
	}

	/**
	 * 获取启动服务的 Intent
	 */
	public static Intent getServiceIntent(){
		// Reads DankeAdsManager.appContext, so DankeAdsManager.getInstance must have run first.
		return new Intent("com.weltevex.dankeAd.DankeService").setPackage(DankeAdsManager.appContext.getPackageName());
	}

	// 按触摸坐标移动悬浮按钮
	static void updateFloatPosition(DankeService service) {
		// The window's left edge is the raw finger position minus the touch offset within the
		// button, e.g. raw 300 and offset 20 give x 280.
		service.windowParams.x = (int) (service.rawTouchX - service.touchStartX);
		service.windowParams.y = (int) (service.rawTouchY - service.touchStartY);
		service.windowManager.updateViewLayout(service.rootLayout, service.windowParams);
	}


	/**
	 * 更新屏幕的大小
	 */
	private void updateScreenSize(){
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density;
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// Widths of 320 or less are scaled by density, e.g. 320 at density 1.5 becomes 480 and the
		// height is scaled the same way.
		if (screenWidth<=320){
			screenWidth =(int) Math.ceil(screenWidth * density);
			screenHeight = (int)Math.ceil(screenHeight * density);
		}
	}

	// 读取状态栏高度
	private int readStatusBarHeight(){
		int result =0;
		try{
			// Reads the status bar height from the platform's internal dimension resource by
			// reflection; any failure leaves the result at 0.
			Class clazz = Class.forName("com.android.internal.R$dimen");  //dimen：尺寸
			Object object = clazz.newInstance();
			Field field = clazz.getField("status_bar_height");
			int dimenId = Integer.parseInt(field.get(object).toString());
			result = getResources().getDimensionPixelSize(dimenId);
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}


	// 服务和Activity 交流
	Handler serviceHandler = new ServiceHandler(this);

	@Override
	public void changeView(byte action){

		switch(action){
		case 3:
			// Docks to the nearer edge: with width 480, x of 240 or less snaps to 0 and dock mode
			// 1, larger x snaps to 480 and dock mode 2.
			if (windowParams.x<=screenWidth/2){
				// 显示完整左侧
				windowParams.x = 0;
				windowManager.updateViewLayout(rootLayout, windowParams);
				floatView.dockMode = 1;
				floatView.refresh();
			}
			else {
				windowParams.x = screenWidth;
				windowManager.updateViewLayout(rootLayout, windowParams);
				floatView.dockMode = 2;
				floatView.refresh();
			}
			break;
		
		default:
			break;
		}
		
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	/**
	 * 切换屏幕时，服务根据屏幕大小等的变化，做出相应的调整
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		// Re-measures after rotation so the docking midpoint matches the new width.
		updateScreenSize();
	}

	@Override
	public void onCreate(){
		super.onCreate();
		this.statusBarHeight = readStatusBarHeight();
		updateScreenSize();


		// AppInfo is initialised here too in case the service starts before the manager has done
		// so.
		if (null==AppInfo.instance){
			AppInfo.init(this.getApplicationContext());
		}
		
		rootLayout = new LinearLayout(DankeService.this);

		/**
		 * 1.设置windowParms
		 */
		floatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// float 转为像素
		floatParams.width =DankeUtils.dpToPx(this.getApplicationContext(),33.333332f);
		floatParams.height =DankeUtils.dpToPx(this.getApplicationContext(),42f);
		floatWidth = DankeUtils.dpToPx(this.getApplicationContext(),33.333332f);
		floatHeight =DankeUtils.dpToPx(this.getApplicationContext(),42f);

		floatView = new FloatingButtonView(DankeService.this);
		
		floatView.setListener(this);
		
		// 将floatView加入rootLayout
		rootLayout.addView(floatView, floatParams);
		// 系统服务获取所有Window管理的窗口
		windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		// 获取Params 属性
		windowParams = new WindowManager.LayoutParams();

		// Set default parameters
		windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		// Not focusable and not touch-modal, so touches outside the button still reach the apps
		// underneath.
		windowParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.x = 0;
		// Starts vertically centred minus one button width, e.g. height 800 with width 50 px gives
		// y 350.
		windowParams.y = screenHeight/2 - floatWidth;
		// 启动悬浮窗时，显示左侧
		floatView.dockMode = 1;
		floatView.refresh();
		
		windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.format = PixelFormat.RGBA_8888;

		/**
		 * 2.添加悬浮按钮
		 */
		windowManager.addView(rootLayout, windowParams);

		// add touch listener to handle drag move.
		floatView.setOnTouchListener(new FloatTouchListener(this));

		// 停靠状态不为 0 或 2 时启动动画
		if (dockState!=0 && dockState !=2){
			// dockState starts at 1, so the animation runs on create.
			floatView.startAnimation();
		}

		// 首次添加精灵， 需要刷新获取数据
		if (DankeActivity.shownPackages.isEmpty()){
			// Starts a fetch when no packages have been shown yet.
			new AppsLauncher(this.getApplicationContext()).start();
		}
		

	}

	// 停止动画和界面
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Removes the root layout that onCreate added.
		windowManager.removeView(rootLayout);
	}



	/**
	 * this is where the jar caller should pass in some parmeters.
	 */
	@Override
	public void onStart(Intent intent,int startId){
		super.onStart(intent, startId);
		if (intent!=null){
			String appIdExtra = intent.getStringExtra("appid");
			if (appIdExtra!=null){
				// A start without the "appid" extra keeps the previous id.
				this.appId = appIdExtra;
			}
			DankeUtils.log("danke", "onStart pkg =" + AppInfo.instance.getPkgName());
			DankeUtils.log("danke", "onStart appid = " + appIdExtra);
		}
	}

}
