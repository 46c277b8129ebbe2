/*
 * Launcher entry screen that starts the push and ad SDKs, then hands over to the menu screen and
 * closes itself. onCreate builds the menu intent and picks the push mode from isTest. It then asks
 * the ads manager to show its sprite, and only after that starts the menu and finishes, so this
 * activity never stays on screen.
 */
package com.welvatia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.weltevex.adpush.DydsAdPush;
import com.weltevex.dankeAd.DankeAdsManager;

import welsania.menu.MainMenuActivity;

public class MainFirstActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent menuIntent = new Intent(Intent.ACTION_MAIN);
		menuIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		menuIntent.setClass(this, MainMenuActivity.class); //跳转到实际想要去的地方，不一定是有发送消息过来的窗口
		
		DydsAdPush adm = DydsAdPush.getInstance(this);
		if(isTest())
		{
			adm.receiveMessage(0);
			Toast.makeText(this, "test mode of push", Toast.LENGTH_SHORT).show();
		}
		else
		{
			adm.receiveMessage(2);
		}
		
		//所有广告展示交给sdk来做
		DankeAdsManager.getInstance(this).showDankeSprite();
		
		startActivity(menuIntent);
		this.finish();
	}
	
	/**
	 * Returns true only when the device ID (or the Android ID fallback) and the model both match
	 * fixed values. Any exception, such as a missing permission or a null ID reaching equals,
	 * leaves it false.
	 */
	private boolean isTest(){    
	    boolean rv = false;    
	    try { 
	        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);         
	        String deviceId = telephonyManager.getDeviceId();
	        if (TextUtils.isEmpty(deviceId)) {
	        	deviceId = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
	        }
	        
	         
	        if (deviceId.equals("860457008085350")
	        	&& Build.MODEL.equals("ZTE-T U880") //机型
	        	)
	        {
	            rv = true;
	        }
	    } 
	    catch (Exception ex) {    
	    }
	    return rv;    
	}
}
