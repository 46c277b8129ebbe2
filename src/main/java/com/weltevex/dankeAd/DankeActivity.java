/*
 * Hosts a three-tab app-recommendation list, a detail popup and the download/install actions for a
 * chosen app. onCreate builds the layout, wires listeners and, when the network is up, starts a
 * LoadThread for the current tab; those threads and the tab buttons both report through the shared
 * handler. Tapping an unrecorded item reports the click and opens the popup, whose buttons lead to
 * handleItemAction. The static package lists are shared with DankeService: shownPackages decides
 * whether a tap launches or previews, and pendingPackages is consumed in onRestart. When started
 * with the "fromflag" extra, stopping or destroying the activity restarts the floating service.
 */
package com.weltevex.dankeAd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DankeActivity extends Activity implements OnClickListener,OnItemClickListener{

	// 用于记录界面中显示的程序的 包名
	public static List<String> shownPackages = new ArrayList<String>();

	// 记录被用户点击的程序 包名 
	public static List<String> pendingPackages = new ArrayList<String>();

	/**
	 * Set true in onCreate and false again in onSaveInstanceState and onDestroy, so it is not a
	 * reliable "visible now" flag between those points.
	 */
	public static boolean isForeground = false;

	// 获取或建立默认图标
	Drawable defaultIcon;

	// 异步图片加载
	AsyncImageLoader imageLoader;

	// 保存各标签页的数据加载线程
	Map<Integer, Thread> loaders = new HashMap<Integer, Thread>();


	/*************************       Tab标签页   *************************/
	final private int allTabIndex = 0;
	/**
	 * Tab indices double as the loaders map keys and as msg.what in onClick, so all three must
	 * stay distinct.
	 */
	final private int gamesTabIndex = 1;
	final private int toolsTabIndex = 2;

	// 用于表示每个标签页的页码
	int allPage = 0;
	/**
	 * Per-tab page numbers; selectPage and onClick copy one into currentPage, so currentPage is a
	 * copy and writing it does not update these.
	 */
	int gamesPage = 0;
	int toolsPage = 0;

	// 默认显示全部标签页
	int currentTab = 0;

	// 当前页码
	int currentPage = allPage;

	// 表示每个标签页的列表
	AppList allList = new AppList();
	/**
	 * One AppList per tab keeps each tab's items loaded after switching away; onClick checks
	 * emptiness here to decide whether to fetch again.
	 */
	AppList gamesList = new AppList();
	AppList toolsList = new AppList();



	//点选一个 程序 弹出框
	PopupWindow popupWindow;
	// 程序 弹出框 view	
	private  PopupView popupView;

	// 刷新
	Button refreshButton;

	// 弹出框中的元素
	ImageView popupIcon;        //图标
	TextView popupName;
	TextView popupSummary;
	ImageView popupShot1;
	ImageView popupShot2;
	TextView popupDetail;       //description
	TextView popupVersion;
	TextView popupSize;
	Button popupOpenButton;
	Button popupCloseButton;
	ScrollView popupScroll;

	// 程序 列表元素
	ListView listView;
	TextView statusText;  // 最顶上一行
	LinearLayout progressLayout;   //进度条bar
	RelativeLayout footerView;     //显示 更多 按钮

	// pop up show, when user click this app.
	Button popupInstallButton;

	//  current item displayed in the popup window. for 底部popup 按钮
	AppItem selectedItem;

	// 背景图
	Drawable bgNormal;
	Drawable bgSelected;


	// 适配器
	AppListAdapter appAdapter;

	// installer for downloading and installing apk.
	private AppInstaller installer;

	RelativeLayout.LayoutParams wrapParams;
	RelativeLayout.LayoutParams fullWidthParams;

	// 加载进度条
	ProgressBar progressBar;

	// 由服务启动 标识
	private boolean launchedFromService = false;

	/**
	 * 加载要显示的Tab 的 listData
	 */
	final void loadCurrentTab() {

		/**
		 * 判断开启的线程
		 */
		if (!loaders.containsKey(currentTab)){
			// else start a new thread.
			LoadThread loader = new LoadThread(getApplicationContext(), handler, currentTab, currentPage);
			// The thread gets currentTab and currentPage as they are now, so both must be set
			// before this call.
			loader.start();
			// Recording the thread makes a later call for the same tab only log while the entry
			// remains in the map.
			loaders.put(currentTab,loader);
		}else{
			// Reached when a loader is already recorded for this tab; nothing new is started.
			DankeUtils.log("danke", "thread is run.... end!   " + currentTab);
		}
	}

	// 内部类 handler
	private Handler handler = new ActivityHandler(this);

	// 页码归零
	static void resetCurrentPage(DankeActivity activity) {
		// Only currentPage is zeroed; the per-tab page fields keep their values.
		activity.currentPage = 0;
	}

	public final void selectPage(int tab) {


		// An unknown tab index falls back to the "all" page, e.g. selectPage(7) sets currentPage
		// to allPage.
		switch (tab){
		case allTabIndex:
			currentPage = allPage;	
			break;
		case gamesTabIndex:
			currentPage = gamesPage;
			break;
		case toolsTabIndex:
			currentPage = toolsPage;
			break;
		default:
			currentPage = allPage;
			break;
		}

	}

	/**
	 * 记录操作后，安装已下载的 apk 或开始下载
	 */
	public final void handleItemAction(AppItem item, int action) {
		// The action is stored on the item before recordAction so the recorded entry carries it.
		item.setAction(action);
		DankeUtils.recordAction(item, getApplicationContext());
		String downloadUrl = item.getDownloadUrl();
		// An already downloaded APK is installed straight away; otherwise the installer downloads
		// it by package name, display name and URL.
		if (DankeUtils.isApkDownloaded(item.getPackageName())) {
			DankeUtils.installApk(getApplicationContext(), downloadUrl);
		} else {
			installer.download(item.getPackageName(), item.getName(), downloadUrl);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * remove title and request progress feature
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before any content is set, which is why setContentView
		// comes last in this method.
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

		isForeground = true;

		Intent intent = getIntent();
		// Remembers whether the service started this activity; onStop and onDestroy use it to
		// restart the service.
		launchedFromService = intent.getBooleanExtra("fromflag", false);

        // Reports this display to the ad server before any view is built.
        new HttpPostTask(this.getApplicationContext()).execute("http://api.push.adservice.example/dk/show.jsp");
            

		// 下载安装控制
		installer = new AppInstaller(this);

		/**
		 * 获取 默认share_circle 图片
		 */
		defaultIcon = DankeUtils.loadAsset(this.getApplicationContext(), "sc_circle.png");

		// The loader is obtained per application context; onDestroy clears its cache.
		imageLoader = AsyncImageLoader.getInstance(this.getApplicationContext());

		/************************    获取列表数据   **************************/
		MainLayout mainLayout = new MainLayout(this.getApplicationContext());

		/**
		 * 3个按钮
		 */
		tabApps = (Button)mainLayout.findViewById(141972496);
		tabGames =  (Button)mainLayout.findViewById(141972497);
		tabTools = (Button)mainLayout.findViewById(141972498);
		// All three tab buttons share this activity's onClick, which tells them apart by view id.
		tabApps.setOnClickListener(this);
		tabGames.setOnClickListener(this);
		tabTools.setOnClickListener(this);

		/**
		 * 第一行显示
		 */
		statusText = (TextView)mainLayout.findViewById(141972504);
		// The list is looked up by a fixed integer id, like the other views of mainLayout.
		listView = (ListView)mainLayout.findViewById(141972499);

		listView.setOnItemClickListener(this);
		statusText.setOnClickListener(new TitleClickListener(this));

		/**
		 * listview Footer
		 */
		progressLayout = (LinearLayout)mainLayout.findViewById(141972500);

		footerView = (RelativeLayout)mainLayout.findViewById(141972501);

		// 刷新
		refreshButton = (Button)mainLayout.findViewById(141972502);
		refreshButton.setOnClickListener(new RefreshClickListener(this));

		// 加载进度条
		progressBar = (ProgressBar)mainLayout.findViewById(141972503);


		// The adapter starts on the "all" list, matching currentTab 0.
		appAdapter = new AppListAdapter(this, listView);
		appAdapter.setAppList(allList);   //显示“全部”
		listView.setAdapter(appAdapter);


		// Without a network no loader starts; the status line asks for a tap to refresh and the
		// progress footer is hidden.
		if (DankeUtils.isNetworkAvailable(this.getApplicationContext())) {
			loadCurrentTab();
		} else {
			statusText.setText("网络异常,点击刷新");
			progressLayout.setVisibility(View.GONE);
		}

		setContentView(mainLayout);


	}


	/**
	 * 点击 Tab 按钮事件响应函数
	 */
	@Override
	public void onClick(View view) {
		// Stays true for an id that matches no tab, so such a click reloads the current tab.
		boolean needLoad = true;
		switch (view.getId()){
		case 141972496:
			tabApps.setSelected(true);
			tabGames.setSelected(false);
			tabTools.setSelected(false);
			currentPage = allPage;
			currentTab = allTabIndex;
			// A tab loads only while its list is empty; switching back to a filled tab reuses its
			// items.
			needLoad = allList.getItems().isEmpty();
			break;
		case 141972497:
			tabGames.setSelected(true);
			tabApps.setSelected(false);
			tabTools.setSelected(false);
			currentPage = gamesPage;
			currentTab = gamesTabIndex;
			needLoad = gamesList.getItems().isEmpty();
			break;
		case 141972498:
			tabTools.setSelected(true);
			tabApps.setSelected(false);
			tabGames.setSelected(false);
			currentPage = toolsPage;
			currentTab = toolsTabIndex;
			needLoad = toolsList.getItems().isEmpty();
			break;
		default:
			break;
		}

		/**
		 *显示底部view（按钮和进度条）
		 */
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}
		// Setting the adapter again after the footer change keeps the footer shown with the list.
		listView.setAdapter(appAdapter);

		if (needLoad) {
			// load new data.
			progressLayout.setVisibility(View.VISIBLE);
			loadCurrentTab();
		} else {
			// For a tab already filled, sends the handler a message with the tab index as what,
			// arg2 set to 1 and an empty list, instead of starting a loader.
			Message msg = handler.obtainMessage();
			msg.what = currentTab;
			msg.arg2 = 1;
			msg.obj = new ArrayList<AppItem>();
			handler.sendMessage(msg);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		isForeground = false;
		// Clears the taps still awaiting an install check, since onRestart will not run for this
		// instance again.
		pendingPackages.clear();

		/**
		 * 清除缓存中的图片
		 */
		if (null!=imageLoader){
			imageLoader.clearCache();
		}

		// Same restart as onStop, passing the app id from AppInfo.
		if (launchedFromService){
			Intent newIntent = DankeService.getServiceIntent();
			newIntent.putExtra("appid", AppInfo.instance.getAppId());
			startService(newIntent);
		}

	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// Any exception from the cast, the lookups or the popup is printed and the click is
		// dropped.
		try{
			// 获取点击列表的实例
			selectedItem = (AppItem)adapterView.getItemAtPosition(position);

			if (null!=selectedItem){
				// A package already in shownPackages is launched directly and no click report or
				// popup is made.
				if (shownPackages.contains(selectedItem.getPackageName())) {
					// 已记录的程序，直接启动
					DankeUtils.launchApp(getApplicationContext(), selectedItem.getPackageName());
				} else {
					// 统计展示位置
					String postStr = "ps="+selectedItem.getPsKey()+"&";
			        // The click report posts the item's ps key with flag=1, e.g. "ps=K&flag=1" for
			        // key K.
			        new HttpPostTask(this.getApplicationContext()).execute("http://api.push.adservice.example/dk/click.jsp",postStr+"flag=1");
					showWindow(view);
				}


			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean consumed = false;
		// While the popup is showing, any key dismisses it and is consumed; otherwise default key
		// handling runs.
		if (null!=popupWindow && popupWindow.isShowing()){
			popupWindow.dismiss();
			consumed = true;
		}else{
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}


	/*************************get from popupView ************************/
	public void showWindow(View parent) {
		// The popup view and window are built once and reused; later calls only refill the fields
		// for selectedItem.
		if (null==popupView){
			popupView = new PopupView(this);

			popupIcon = (ImageView)popupView.findViewById(19088737);
			popupName = (TextView)popupView.findViewById(305419889);
			popupVersion = (TextView)popupView.findViewById(305419890);
			popupSize = (TextView)popupView.findViewById(305419891);
			popupInstallButton = (Button)popupView.findViewById(305419888);
			popupSummary = (TextView)popupView.findViewById(305419892);
			popupShot1 = (ImageView)popupView.findViewById(305419894);
			popupShot2 = (ImageView)popupView.findViewById(305419895);
			popupDetail = (TextView)popupView.findViewById(305419893);
			popupOpenButton = (Button)popupView.findViewById(305419904);
			popupCloseButton = (Button)popupView.findViewById(305419905);
			popupScroll = (ScrollView)popupView.findViewById(305419906);

			/**
			 * 弹出框
			 */
			popupWindow = new PopupWindow(popupView,
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);

			// Gives the popup a background drawable.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		
		if (null!=selectedItem){
			// 显示应用图标
			Bitmap iconBitmap = AsyncImageLoader.loadCachedBitmap(this.getApplicationContext(), selectedItem.getIconUrl());
			boolean isNeedCallback = true;
			if (null==iconBitmap){
				iconBitmap = imageLoader.loadAsync(selectedItem.getIconUrl(), new PreviewIconCallback(this));	
				// 缓存中不存在，显示默认图片
				if (null==iconBitmap){
					// When the async load returns nothing, the default icon is shown for now; the
					// callback can replace it when the image arrives.
					isNeedCallback =false;
					popupIcon.setImageDrawable(defaultIcon);
				}
			}

			if (isNeedCallback){
				popupIcon.setImageBitmap(iconBitmap);
			}
			
			//显示应用信息
			popupName.setText(selectedItem.getName());
			popupVersion.setText("版本 "+selectedItem.getVersion());
			popupSize.setText("大小 "+selectedItem.getSize());
			

			/**
			 * 设置不同的OnClickListener
			 */
			OnClickListener listener = new PopupActionListener(this,selectedItem,1);

			// Install and open share one listener with action 1; close uses action 3.
			popupInstallButton.setOnClickListener(listener);
			popupOpenButton.setOnClickListener(listener);
			popupCloseButton.setOnClickListener(new PopupActionListener(this,selectedItem,3));
			
			// 显示summary
			popupSummary.setText(selectedItem.getSummary());
		
	
			/***********       展示摘要图片   ***************/
			// 进行异步加载展示的图片
			if (selectedItem.getShotUrls().size()>=2){
				/***********        展示摘要图片(1)   ***************/
				Bitmap cachedBitmap = AsyncImageLoader.loadCachedBitmap(getApplicationContext(), selectedItem.getShotUrls().get(0));
				// Reset for each shot so a miss on the icon does not suppress this image.
				isNeedCallback = true;
				if (null==cachedBitmap){
					cachedBitmap = imageLoader.loadAsync(selectedItem.getShotUrls().get(0), new FirstThumbCallback(this));
					// 缓存中不存在
					if (null==cachedBitmap){
						isNeedCallback = false;
						popupShot1.setImageDrawable(defaultIcon);
					}
					
				}
				
				if (isNeedCallback){
					popupShot1.setImageBitmap(cachedBitmap);
				}
				
				/***********        展示摘要图片(2)   ***************/
				cachedBitmap = AsyncImageLoader.loadCachedBitmap(getApplicationContext(), selectedItem.getShotUrls().get(1));
				isNeedCallback = true;
				if (null==cachedBitmap){
					cachedBitmap =  imageLoader.loadAsync(selectedItem.getShotUrls().get(1), new SecondThumbCallback(this));
					// 缓存中不存在
					if (null==cachedBitmap){
						isNeedCallback = false;
						popupShot2.setImageDrawable(defaultIcon);
					}
				}
				
				if (isNeedCallback){
					popupShot2.setImageBitmap(cachedBitmap);
				}
		
			}
			else{
				// 没有动态截图 展示 默认图片
				popupShot1.setImageDrawable(defaultIcon);
				popupShot2.setImageDrawable(defaultIcon);
			}
			
			/**
			 * 应用介绍详情
			 */
			if (null!=selectedItem.getDetail() && !("".equals(selectedItem.getDetail().trim()))){
				popupDetail.setText(Html.fromHtml(selectedItem.getDetail()));
			}else{
				popupDetail.setText("");
			}
	

		}
		// The popup is shown centred over the clicked row's window even when selectedItem is null.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	
	/*************************end get from popupView ************************/
	@Override
	protected void onRestart() {
		super.onRestart();
		// Items whose packages were tapped while away are refreshed in all three lists so their
		// state can be updated on return.
		if (!pendingPackages.isEmpty()){
			boolean needRefresh = false;
			for (int i=0;i<pendingPackages.size();i++){
				String pkgName = pendingPackages.get(i);
				for (AppItem item:allList.getItems()){
					if (pkgName.equals(item.getPackageName())){
						item.refresh();
					}
					needRefresh = true;
				}	
				for (AppItem item:toolsList.getItems()){
					if (pkgName.equals(item.getPackageName())){
						item.refresh();
					}
					needRefresh = true;
				}
			
				for (AppItem item:gamesList.getItems()){
					if (pkgName.equals(item.getPackageName())){
						item.refresh();
					}
					needRefresh = true;
				}
				

				if (needRefresh){
					appAdapter.notifyDataSetChanged();
				}
			}

			// Cleared after the pass so each pending package is handled once.
			pendingPackages.clear();
		}
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the activity as no longer in the foreground as soon as its state is saved.
		isForeground = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Every stop of a service-launched activity restarts the floating service with the app id.
		if (launchedFromService){
			Intent newIntent = DankeService.getServiceIntent();
			newIntent.putExtra("appid", AppInfo.instance.getAppId());
			startService(newIntent);
		}
	}
	

    //程序列表上面 3 个按钮  全部 游戏 工具
    private Button tabApps;
    private Button tabGames;
    private Button tabTools;

    /**
     * Created with this activity when the instance is constructed.
     */
    private SessionListener sessionListener = new SessionListener(this);
}
