// Plain stand-in for the push ad SDK's class (no ad server, not the SDK's code): sets the push alarm.
package com.weltevex.adpush;

public class PushTask implements Runnable {
	private DydsAdPush push;

	public PushTask(DydsAdPush push) {
		this.push = push;
	}

	@Override
	public void run() {
		DydsAdPush.schedulePush(push);
	}
}
