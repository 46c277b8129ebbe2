// Plain stand-in for the ad SDK's AppListAdapter (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AppListAdapter extends BaseAdapter {
	private DankeActivity activity;
	private AppList appList;

	public AppListAdapter(DankeActivity activity, ListView listView) {
		this.activity = activity;
	}

	public void setAppList(AppList appList) {
		this.appList = appList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return appList.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return appList.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		row.setText(appList.getItems().get(position).getName());
		return row;
	}
}
