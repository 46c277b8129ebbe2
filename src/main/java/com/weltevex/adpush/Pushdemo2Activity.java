package com.weltevex.adpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.weltevex.dankeAd.DankeAdsManager;

import welsania.gen.R;

public class Pushdemo2Activity extends Activity {
	private Button btn;	
	private Button btn1;
	private Button btn2;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pushdemo);
        
        btn = (Button)findViewById(R.id.button);
        btn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
		        DankeAdsManager.getInstance(Pushdemo2Activity.this).showDankeSprite();
		       DydsAdPush adm = DydsAdPush.getInstance(Pushdemo2Activity.this);
		       adm.receiveMessage(0);

				Toast.makeText(Pushdemo2Activity.this, "test_Multi", Toast.LENGTH_SHORT).show();
				
				
			}
        });
        
        btn1 = (Button)findViewById(R.id.button1);
        btn1.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				DankeAdsManager.getInstance(Pushdemo2Activity.this).hideSprite();
				Toast.makeText(Pushdemo2Activity.this, "one time", Toast.LENGTH_SHORT).show();
			}
        });
        
        btn2 = (Button)findViewById(R.id.button2);
        btn2.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Toast.makeText(Pushdemo2Activity.this, "circle", Toast.LENGTH_SHORT).show();
			}
        });
        
	}

	
}
