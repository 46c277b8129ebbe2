package com.weltevex.adpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DydsAdPush {
	public static DydsAdPush instance = null;
	Context context;

	private static Class activityClass; // 广告页面类
	private static Class receiverClass;	// 广播接收器类

    private Runnable pushRunnable = new PushTask(this);
    
    /***
	 * 获取缺省的广播接收器类。
	 * 
	 * @return 返回广播接收器类。
	 */
	static Class resolveReceiverClass(Context context) {
		if (context == null)
			return null;
		if (receiverClass == null) {
			receiverClass = findReceiverClass(context, AdR.class);
		}
		if (receiverClass == null) {
			receiverClass = AdR.class;
		}
		return receiverClass;
	}
	
	/**
	 * 查找定义的广播接收器类。
	 * 
	 * @return 返回一个广播接收器类，如果没有找到，则返回null。
	 */
	private static Class findReceiverClass(Context context, Class matchClass) {
		Class resultClass = null;
		String pkgName = context.getApplicationInfo().packageName;
		PackageManager pm = context.getPackageManager();
		PackageInfo pkg;
		try {
			pkg = pm.getPackageInfo(pkgName, PackageManager.GET_RECEIVERS);
			for (int i = 0; i < pkg.receivers.length; i++) {
				try {
					Class receiverClass = Class.forName(pkg.receivers[i].name);
					if (matchClass.isAssignableFrom(receiverClass)) {
						resultClass = receiverClass;
						break;
					}
				} catch (ClassNotFoundException e) {
				}
			}
		} catch (PackageManager.NameNotFoundException e1) {
		}
		return resultClass;
	}
	
	private static void saveConfig(Context context, int adType, boolean pushFlag, String appid)
	{
		if (context == null)
			return;
		SharedPreferences.Editor prefEditor = context.getSharedPreferences("dydCfgPref", 0).edit();
		prefEditor.putInt("adType", adType);
		prefEditor.putBoolean("pushFlag", pushFlag);
		prefEditor.putString("appid", appid);
		prefEditor.commit();
	}
	
	private static void saveTiming(Context context, long nextTime, long interval)
	{
		if (context == null)
			return;
		SharedPreferences.Editor prefEditor = context.getSharedPreferences("dydTimePref", 0).edit();
		prefEditor.putLong("nextime", nextTime);
		prefEditor.putLong("interval", interval);
		prefEditor.commit();
	}

    /***
   	 * 设置广告接收类的闹铃。
   	 * 
   	 * @param context
   	 *            上下文对象。
   	 * @param time      首次推送时间。
   	 * @param duration
   	 *            推送时间间隔(分钟)。
   	 */
    static void scheduleAlarm(Context context, String time, int duration) {
		if (context == null)
			return;
		if (AdUtils.isEmpty(time))
			return;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		long firstDelay = 0;
		if (!AdUtils.isEmpty(time)) {
			try {
				Date pushDate = formatter.parse(time);
				Date curDate = new Date();
				firstDelay = pushDate.getTime() - curDate.getTime();
			} catch (Exception e) {
			}
		}
		if (firstDelay <= 0 && duration > 0)
			firstDelay = (long) duration * 60000; // 将分钟转换为毫秒；
		initConfig(context, null, false, 0);// 初始化参数
		long interval;
		if (duration > 0) {
			PushSettings.instance.setInterval(duration);
			interval = (long) duration * 60000;
		} else {
			interval = PushSettings.instance.getInterval() * 60000L;
		}
		if (firstDelay > 0) {
			Intent dialogIntent = new Intent(context, resolveReceiverClass(context));
			dialogIntent.setAction("SetAdReceiver");
			dialogIntent.putExtra("adType", PushSettings.instance.getAdType());
			dialogIntent.putExtra("pushFlag", PushSettings.instance.isPushFlag());
			dialogIntent.putExtra("appid", AdSettings.instance.getAppId());
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			long systemTime = System.currentTimeMillis() + firstDelay;
			// 从现在开始多少时间后启动第一次,然后每多少时间启动一次
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			am.setRepeating(AlarmManager.RTC_WAKEUP, systemTime, interval, sender);
			saveTiming(context, systemTime, interval);
	    }
   }
	
	/***
	 * 初始化接收类参数。
	 * 
	 * @param context
	 *            上下文对象。
	 * @param appid
	 *            应用程序编号。
	 * @param pushFlag
	 *            是否允许推送，true=允许，false，禁止。
	 * @param adType    广告类型。
	 */
	static void initConfig(Context context, String appid, boolean pushFlag, int adType) {
		if (context == null)
			return;
		if (AdSettings.instance == null || PushSettings.instance == null || AdUtils.isEmpty(AdSettings.instance.getAppId())) {
			if (AdSettings.instance == null || AdUtils.isEmpty(AdSettings.instance.getAppId())) {
				AdSettings.init(context);
			}
			if (PushSettings.instance == null)
				PushSettings.init();
			SharedPreferences pref = context.getSharedPreferences("dydCfgPref", 0);
			if (appid == null && pref != null) {
				adType = pref.getInt("adType", 2);
				pushFlag = pref.getBoolean("pushFlag", true);
				appid = pref.getString("appid", null);
			}
			if (appid != null) {
				AdSettings.instance.setAppId(appid);
				PushSettings.instance.setAdType(adType);
				PushSettings.instance.setPushFlag(pushFlag);
				saveConfig(context, adType, pushFlag, appid);
			}
		}
	}

	/***
	 * 按广告类型设置推送闹铃。
	 * 
	 * @param push
	 *            推送实例。
	 */
	static void schedulePush(DydsAdPush push) {
		try {
			Intent dialogIntent = new Intent(push.context, resolveReceiverClass(push.context));
			dialogIntent.setAction("SetAdReceiver");
			initConfig(push.context, null, false, 0);
			dialogIntent.putExtra("adType", PushSettings.instance.getAdType());
			dialogIntent.putExtra("pushFlag", PushSettings.instance.isPushFlag());
			dialogIntent.putExtra("appid", AdSettings.instance.getAppId());
			saveConfig(push.context, PushSettings.instance.getAdType(), PushSettings.instance.isPushFlag(), AdSettings.instance.getAppId());
			PendingIntent sender = PendingIntent.getBroadcast(push.context, 0, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) push.context.getSystemService(Context.ALARM_SERVICE);
			long systemTime = System.currentTimeMillis();
			if (PushSettings.instance.getAdType() == 0) {
				am.set(AlarmManager.RTC_WAKEUP, PushSettings.instance.getDelay() + systemTime, sender);
			} else if (PushSettings.instance.getAdType() == 1) {
				am.set(AlarmManager.RTC_WAKEUP, PushSettings.instance.getDelay() + systemTime, sender);
			} else if (PushSettings.instance.getAdType() == 2) {
				SharedPreferences pref = push.context.getSharedPreferences("dydTimePref", 0);
				boolean restore = false;
				if (pref != null) {
					if (pref.contains("startTime")) {
						long elapsed = systemTime - pref.getLong("startTime", 0L);
						if (elapsed / 60000L >= PushSettings.instance.getDuration()) {
							restore = true;
						} else {
							am.setRepeating(AlarmManager.RTC_WAKEUP, elapsed + systemTime + PushSettings.instance.getDelay(),
									PushSettings.instance.getInterval() * 60000L, sender);
							restore = false;
						}
					} else {
						// 记录首次启动时间
						SharedPreferences.Editor prefEditor = pref.edit();
						prefEditor.putLong("startTime", systemTime);
						prefEditor.commit();
						restore = true;
					}
				}
				if (restore) {
					// 恢复保存的闹铃时间
					long nextTime = pref.getLong("nextime", 0L);
					long interval = pref.getLong("interval", 0L);
					if (nextTime == 0L) {
						nextTime = systemTime + PushSettings.instance.getDelay();
					} else if (nextTime > 0L && nextTime - systemTime <= 0L) {
						nextTime = systemTime;
					}
					if (interval <= 0L) {
						interval = PushSettings.instance.getInterval() * 60000L;
					}
					am.setRepeating(AlarmManager.RTC_WAKEUP, nextTime, interval, sender);
					saveTiming(push.context, nextTime, interval);
				}
			}
		} catch (Exception e) {
		}
	}

	/***
	 * 获取缺省的广告页面类。
	 * 
	 * @return 返回广告页面类。
	 */
	static Class resolveActivityClass(Context context) {
		if (context == null)
			return null;
		if (activityClass == null) {
			activityClass = findActivityClass(context, AdA.class);
		}
		if (activityClass == null) {
			activityClass = AdA.class;
		}
		return activityClass;
	}

	/***
	 * 查找定义的广告页面类。
	 * 
	 * @return 返回一个广告页面类，如果没有找到，则返回null。
	 */
	private static Class findActivityClass(Context context, Class matchClass) {
		Class resultClass = null;
		String pkgName = context.getApplicationInfo().packageName;
		PackageManager pm = context.getPackageManager();
		PackageInfo pkg;
		try {
			pkg = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
			for (int i = 0; i < pkg.activities.length; i++) {
				try {
					Class actClass = Class.forName(pkg.activities[i].name);
					if (matchClass.isAssignableFrom(actClass)) {
						resultClass = actClass;
						break;
					}
				} catch (ClassNotFoundException e) {
				}
			}
		} catch (PackageManager.NameNotFoundException e1) {
		}
		return resultClass;
	}
	
	/***
	 * 取消闹铃。
	 * 
	 * @param context
	 *            上下文对象。
	 */
	public static void cancel(Context context) {
		if (context == null)
			return;
		Intent dialogIntent = new Intent(context, resolveReceiverClass(context));
		dialogIntent.setAction("SetAdReceiver");
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, dialogIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}
	
	/**
	 * 获取实例对象。
	 * 
	 * @param context
	 *            上下文对象。
	 * @return 返回实例对象。
	 */
	public static DydsAdPush getInstance(Context context) {
		if (context == null) {
			return new DydsAdPush();
		}
		if (instance == null) {
			instance = new DydsAdPush();
			PushSettings.init();
			AdSettings.init(context);
			instance.context = context;
		}
		return instance;
	}

	/**
	 * 恢复配置并显示推送广告。
	 */
    final void restoreAndPush() { 
		if (context != null) {
			String appid = null;
			int adType = 2;
			SharedPreferences pref = context.getSharedPreferences("dydCfgPref",0);
			if (pref != null) {
				adType = pref.getInt("adType", 2);
				boolean pushFlag = pref.getBoolean("pushFlag", true);
				appid = pref.getString("appid", null);
				PushSettings.instance.setDelay(60L);
				PushSettings.instance.setPushFlag(pushFlag);
			}
			if (AdUtils.isEmpty(appid) && AdSettings.instance != null) {
				appid = AdSettings.instance.getAppId();
			}
			if (!AdUtils.isEmpty(appid) && instance != null) {
			
				AdSettings.instance.setAppId(appid);
				PushSettings.instance.setAdType(adType);
				if (adType > 0) {
					PushSettings.instance.setDelay(24000L);
				}
				Handler handler = new Handler();
				handler.postDelayed(pushRunnable, 1000*6);
			}
		}
	}

	/***
	 * 显示广告
	 * @param adtype  广告类型
	 */
    public void receiveMessage(int adtype) {
		if (instance != null) {
			PushSettings.instance.setAdType(adtype);
			if (adtype > 0) PushSettings.instance.setDelay(24000L);
			Handler handler = new Handler();
			handler.postDelayed(pushRunnable, 1000*6);
		}
	}
   
	public void receiveMessage(int adtype,long pushDuration) {
		if (instance != null) {
			PushSettings.instance.setAdType(adtype);
			if (adtype > 0) PushSettings.instance.setDelay(24000L);
			if (pushDuration > 1) {						
				PushSettings.instance.setDelay(pushDuration * 1000);
			}
			Handler handler = new Handler();
			handler.postDelayed(pushRunnable, 1000*6);
		}
	}

	
}
