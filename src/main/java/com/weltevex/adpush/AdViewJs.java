package com.weltevex.adpush;

import android.os.Handler;

/**
 *JS 访问安卓功能类
 *广告推送&互动广告
 */
public class AdViewJs {
	
	AdA activity;
	private Handler handler;

	public AdViewJs(AdA activity,Handler handler){
		this.activity = activity;
		this.handler = handler;
	}
	
	//安装
	public void runInstall(String name){
	    AdUtils.installApk(activity, name);
	}

	
	/**
	 * 通过packagename 检查该apk是否已经被安装
	 * @param packname
	 */
	public void hasInstall(String packname){
		
		handler.post(new InstallCheckTask(this, packname));
	}
	
	
	/**
	 * 调用浏览器打开 
	 * @param url
	 */
	public void openURL(String url){
		AdUtils.openUrl(activity, url);
	}

	/**
	 * 关闭窗口(交互广告页面)
	 */
	public void closeWindow(){
		activity.finish();
	}
	

	/**
	 * 添加快捷方式
	 * @param title 标题
	 * @param text  文本
	 * @param url  地址
	 * 
	 * */
	public void addShortcut(String title,String text,String url){
		AdUtils.addShortcut(activity, title, text, url);
	}
	
	/**
	 * 推送通知
	 * @param title 消息标题
	 * @param text  消息文本
	 * @param url  广告地址
	 * @param icon  通知图标
	 * @param cleardelay  消除时间
	 * @param openinch  打开方式
	 * 
	 * */
	public void deliverNotification(String title,String text,String url,String icon,int cleardelay,int openinch){
		AdUtils.deliverNotification(activity, title, text, url, icon, cleardelay, openinch);
	}
	

	/**
	 * 保存到书签
	 * @param title 书签标题
	 * @param url  书签地址
	 * 
	 * */
	public void addBookmark(String title,String url){
		AdUtils.addBookmark(activity, title, url);
		
		AdUtils.saveBookmark(activity, title, url);
		
	}
	
	/**
	 * 呼叫电话
	 * @param url 电话号码
	 * 
	 * */
	public void callNumber(String url){
		AdUtils.callNumber(activity, url);
	}
	
	/**
	 * 发送短信
	 * @param number 短信号码
	 * @param text  短信内容
	 * 
	 * */
	public void sendSms(String number,String text){
		AdUtils.sendSms(activity, number, text);
	}
	
	
	/**
	 * 检查权限
	 * @param name 权限名称
	 * 
	 * */
	public void hasPermission(String name){
		handler.post(new PermissionCheckTask(this, name));
	}
	
	
	/**
	 * 推送提示消息
	 * @param name 提示消息
	 * 
	 * */
	public void showTip(String name){
		AdUtils.showTip(activity, name);
	}
	
	
	
	
	
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	}
