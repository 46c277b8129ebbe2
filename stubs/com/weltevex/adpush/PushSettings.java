// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): the push settings, with plain defaults.
package com.weltevex.adpush;

public class PushSettings {
	public static PushSettings instance = null;

	private int adType = 2;
	private long delay = 24000L;	// ms
	private boolean pushFlag = true;
	private int interval = 60;	// minutes
	private int duration = 1440;	// minutes

	public static void init() {
		instance = new PushSettings();
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public boolean isPushFlag() {
		return pushFlag;
	}

	public void setPushFlag(boolean pushFlag) {
		this.pushFlag = pushFlag;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getDuration() {
		return duration;
	}
}
