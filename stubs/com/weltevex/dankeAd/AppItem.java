// Plain stand-in for the ad SDK's AppItem (no ad server; not the SDK's code).
package com.weltevex.dankeAd;

import java.util.List;

public class AppItem {
	private String packageName;
	private String name;
	private String version;
	private String size;
	private String summary;
	private String detail;
	private String iconUrl;
	private List<String> shotUrls;
	private String downloadUrl;
	private String psKey;
	private Integer action;

	public AppItem(String packageName, String name, String version, String size, String summary, String detail,
			String iconUrl, List<String> shotUrls, String downloadUrl, String psKey) {
		this.packageName = packageName;
		this.name = name;
		this.version = version;
		this.size = size;
		this.summary = summary;
		this.detail = detail;
		this.iconUrl = iconUrl;
		this.shotUrls = shotUrls;
		this.downloadUrl = downloadUrl;
		this.psKey = psKey;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getSize() {
		return size;
	}

	public String getSummary() {
		return summary;
	}

	public String getDetail() {
		return detail;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public List<String> getShotUrls() {
		return shotUrls;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getPsKey() {
		return psKey;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	// 列表只显示名称，没有要刷新的状态
	public void refresh() {
	}
}
