/*
 * Activity that only delegates creation to DankeActivity, adding no behaviour of its own.
 */
package com.weltevex.test;

import android.os.Bundle;

import com.weltevex.dankeAd.DankeActivity;

public class SampleActivity extends DankeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}

}
