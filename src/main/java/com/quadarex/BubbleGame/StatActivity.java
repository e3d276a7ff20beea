/*
 * Shows a full-screen splash image from the assets, then opens LoginActivity after five seconds
 * and finishes itself. The delayed launch is posted on mHandler. onDestroy clears that handler, so
 * a splash destroyed before the delay ends never opens the login screen.
 */
package com.quadarex.BubbleGame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class StatActivity extends Activity {    

	private Handler mHandler = new Handler();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {     
     
         super.onCreate( savedInstanceState );                

         LinearLayout linear = new LinearLayout(this);     
         linear.setLayoutParams(new LinearLayout.LayoutParams 
 		    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));  	   		    		    
 	    
 	     AssetManager localAssetManager = getResources().getAssets();  
         try {	                 	           
	        // If the image can't be opened, the exception is printed and the splash shows with no
	        // background.
	        InputStream in_s = localAssetManager.open("game_splash.jpg");	           	          
	        BitmapDrawable bmpDraw = new BitmapDrawable(BitmapFactory.decodeStream(in_s));	         
	        linear.setBackgroundDrawable(bmpDraw);		       
	        in_s.close();

         } catch (IOException e) {	                 	
	        e.printStackTrace();
         }
		 
		 // Must come before setContentView, because requestWindowFeature throws once content has
		 // been set.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);	
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                              WindowManager.LayoutParams.FLAG_FULLSCREEN);
 						
		 setContentView(linear);
		 //登录
		 mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(StatActivity.this, LoginActivity.class));
				StatActivity.this.finish();
			}
		 }, 5000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending runnable, including the delayed login launch.
		mHandler.removeCallbacksAndMessages(null);
	}
	
}
