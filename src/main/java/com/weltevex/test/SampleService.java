/*
 * Service that only delegates creation to DankeService.
 */
package com.weltevex.test;

import com.weltevex.dankeAd.DankeService;

public class SampleService extends DankeService {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
