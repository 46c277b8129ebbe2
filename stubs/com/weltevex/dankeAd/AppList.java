// Plain stand-in for the ad SDK's AppList (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import java.util.ArrayList;

public class AppList {
	private ArrayList<AppItem> items = new ArrayList<AppItem>();

	public ArrayList<AppItem> getItems() {
		return items;
	}
}
