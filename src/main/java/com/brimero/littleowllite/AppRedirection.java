/*
 * Shows a welcome screen with two buttons. One opens the system live-wallpaper picker; the other
 * opens the Settings activity, and either button finishes this screen. On newer SDKs the picker
 * intent names the LiveWallpaper component directly. Otherwise, or when nothing handles that
 * intent, it falls back to the generic chooser with a toast that asks the user to pick the
 * wallpaper.
 */
package com.brimero.littleowllite;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AppRedirection extends Activity {

	private String appName;
	
	private Globals globals = Globals.getInst();

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_app_redirect);
		
		appName = getString(R.string.app_name);
		
		TextView textView = findViewById(R.id.simpletext);
		textView.setText("Thank you for installing '" + appName + "' live wallpaper! \n\nTap 'Set Wallpaper'"
							+" and select it from the following screen to use it or tap 'Settings' to customize your wallpaper.");
	
		Button buttonSetWallpaper = findViewById(R.id.button1);
		buttonSetWallpaper.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();

				// set intent action by Android version
				if (Build.VERSION.SDK_INT > 15) {
					i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					String p = LiveWallpaper.class.getPackage().getName();
					String c = LiveWallpaper.class.getCanonicalName();
					i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p,c));
				}
				else {
					i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					Toast.makeText(getApplicationContext(), "Please select '"+appName+"'!", Toast.LENGTH_SHORT).show();
				}

				// start intent
				try {						
					// If no activity can handle the intent, the start throws. The retry switches
					// to the chooser action and keeps the extra.
					startActivityForResult(i, 0);	
				}
				catch(Exception e) {
					try {
						i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivityForResult(i, 0);             
					} catch (Exception e1) {
					      Toast.makeText(getApplicationContext(), "Please select '"+appName+"' manually!", Toast.LENGTH_LONG).show();
					}
					Toast.makeText(getApplicationContext(), "Please select '"+appName+"' manually!", Toast.LENGTH_LONG).show();
				}		
				
				// The screen closes right after the start attempt, whatever the outcome, so
				// nothing here waits for the result of request code 0.
				finish(); 
			}
		});
		Button buttonSettings = findViewById(R.id.button2);
		buttonSettings.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), Settings.class);
                // NEW_TASK is added because the intent is started with the base context rather
                // than the activity itself.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i); 
                finish();
			}
		});
 
	} 
}
