/*
 * Settings screen backed by the same preference file the wallpaper reads. onCreate names that file
 * before inflating the XML so the preferences are stored there, connects each entry to its action
 * (consent form, share, About and help dialogs, shortcut toggle), and sets mCurAppVersion to 126.
 * The touch and sound checkboxes reach Globals immediately through onSharedPreferenceChanged.
 * onPause writes the shortcut, touch, sound and version values under the keys
 * LiveWallpaper.onLoadScene reads, then refreshes the visibility of the live button. AdHelper is
 * told about pause, resume and destroy around the matching super calls.
 */
package com.brimero.littleowllite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.consent.ConsentStatus;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Read by SceneButtons.SetButtons; changed by the shortcut dialog and saved in onPause.
	 */
	static boolean mSettingsShortcut = true;
	
	public static ConsentStatus userConsentStatus = ConsentStatus.UNKNOWN;
	/**
	 * Only read in onCreate; when it is false, the consent preference is removed from the screen.
	 */
	public static boolean userIsLocatedInEuropeUnion;
	private GDPR gdpr;
	private Globals globals = Globals.getInst();
	private Status status = Status.getInst();
	
	/**
	 * onCreate sets this to 126; LiveWallpaper and SceneButtons compare it with 126 to decide
	 * whether to keep forcing the shortcut and the pulse.
	 */
	static int mCurAppVersion;
	private AdHelper adHelper;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle icicle) 
	{
		setTheme(android.R.style.Theme_Black);
	    super.onCreate(icicle);
		// Must come before addPreferencesFromResource so values defined in the XML are stored in
		// the file the wallpaper reads.
		getPreferenceManager().setSharedPreferencesName(("lowllitepf101"));
	    addPreferencesFromResource(R.xml.wallpaper_settings);
	    gdpr = new GDPR(this);
	    adHelper = new AdHelper(this);
	    
	    setContentView(R.layout.main); // need for banners
		
		// The listener passes checkBoxTouch and checkBoxSound changes to Globals; onDestroy
		// unregisters it.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		adHelper.initAdMob();

		//GDPR
		Preference prefGDPR = findPreference("ps_gdpr");
		
		// For EU users the consent entry opens the form; for everyone else it is removed, and any
		// exception from the removal is ignored.
		if(userIsLocatedInEuropeUnion)
		{
			prefGDPR.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
			{
	            @Override
	            public boolean onPreferenceClick(Preference preference)
	            {
	            	gdpr.loadForm();
	            	return true;
	            }
	        });
		}
		else
		{
			try { getPreferenceScreen().removePreference(prefGDPR); }
			catch(Exception e) {}
		}
		
		//current version
		mCurAppVersion = 126;
		Preference preferenceShare = findPreference("cbp_share");
		preferenceShare.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
            	shareIt();
            	return true;
            }
        });
			
		//Ads
		Preference prefAd = findPreference("pref_main_ad");
		// The ad entry is hidden when a specific other package is installed on the device, as
		// checked by isPackageInstalled.
		if(isPackageInstalled("com.brimero.wildstripes", this))
		{
			try { getPreferenceScreen().removePreference(prefAd); }
			catch(Exception e) {}
		}
		
		//more
		Preference more = findPreference("aboutapofiss");
        more.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
    			// The About dialog fills the width and shows the version name that
    			// LiveWallpaper.onLoadEngine stored.
    			Dialog dialog = new Dialog(Settings.this);
    			dialog.setContentView(R.layout.about);
    			dialog.setTitle("About");
    			dialog.setCancelable(true);
    			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    			params.width = WindowManager.LayoutParams.FILL_PARENT;
    			dialog.getWindow().setAttributes(params);
    			
    			TextView textView = dialog.findViewById(R.id.appVersion);
    			textView.setText("app version " + LiveWallpaper.mAppVersion);
    			
    			ImageButton FacebookButton = dialog.findViewById(R.id.ImageButton03);
    			// Each social button opens its page in whichever app handles ACTION_VIEW for that
    			// address.
    			FacebookButton.setOnClickListener(new View.OnClickListener()
    			{
    				@Override
    				public void onClick(View src)
    				{
    					String url = "https://www.facebook.com/exampledev";
    		    		Intent i = new Intent(Intent.ACTION_VIEW);
    		    		i.setData(Uri.parse(url));
    		    		startActivity(i);
    				}
    			});

    			ImageButton TwitterButton = dialog.findViewById(R.id.ImageButton02);
    			TwitterButton.setOnClickListener(new View.OnClickListener()
    			{
    				@Override
    				public void onClick(View src)
    				{
    					String url = "http://twitter.com/#!/exampledev";
    		    		Intent i = new Intent(Intent.ACTION_VIEW);
    		    		i.setData(Uri.parse(url));
    		    		startActivity(i);
    				}
    			});

    			ImageButton YouTubeButton = dialog.findViewById(R.id.ImageButton01);
    			YouTubeButton.setOnClickListener(new View.OnClickListener()
    			{
    				@Override
    				public void onClick(View src)
    				{
    					String url = "http://www.youtube.com/user/exampledev";
    		    		Intent i = new Intent(Intent.ACTION_VIEW);
    		    		i.setData(Uri.parse(url));
    		    		startActivity(i);
    				}
    			});
    			
    			dialog.show();
            	return true;
            }
        });
        
        //interact
        Preference featuresInfoPref = findPreference("pref_interact");
        featuresInfoPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
    			// Declared final so the OK button's listener can hide this dialog.
    			final Dialog dialog = new Dialog(Settings.this);
    			dialog.setContentView(R.layout.layout_interact_info);
    			dialog.setTitle("How to interact?");
    			dialog.setCancelable(true);
    			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    			params.width = WindowManager.LayoutParams.FILL_PARENT;
    			dialog.getWindow().setAttributes(params);
    			
    			dialog.findViewById(R.id.interact_buttonOK).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.hide();
					}
					
				});
    			
    			dialog.show();
            	return true;
            }
        });
        
        //settings shortcut preference
        Preference settingsShortcutPref = findPreference("checkBoxSettingsInfo");
        settingsShortcutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
    			Dialog dialog = new Dialog(Settings.this);
    			dialog.setContentView(R.layout.layout_settings_shortcut);
    			dialog.setTitle("Info about settings shortcut");
    			dialog.setCancelable(true);
    			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    			params.width = WindowManager.LayoutParams.FILL_PARENT;
    			dialog.getWindow().setAttributes(params);

    			final CheckBox shortcutCheckBox = dialog.findViewById(R.id.checkbox012);
    			// The checkbox starts from the in-memory flag, not the stored preference; a click
    			// only changes the flag, which onPause then saves and applies to the wallpaper
    			// button.
    			shortcutCheckBox.setChecked(mSettingsShortcut);
    			shortcutCheckBox.setOnClickListener(new View.OnClickListener()
    			{
    		      public void onClick(View v)
    		      {
    		          if (((CheckBox)v).isChecked())
    		        	  mSettingsShortcut = true;
    		          else
    		        	  mSettingsShortcut = false;
    		      }
    		    });
    			
    			dialog.show();
            	return true;
            }
        });
    }

    @Override
	protected void onPause() 
	{
    	// The ad pause runs before super here, and the ad resume in onResume runs after super.
    	adHelper.onPauseBefore();
 		super.onPause();
 		// Same file name that LiveWallpaper.onLoadScene and the preference manager use; commit
 		// writes synchronously, so the values are stored before this method returns.
 		SharedPreferences settings = getSharedPreferences("lowllitepf101", MODE_PRIVATE);
 		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("sSettingsShortcut", mSettingsShortcut);
		editor.putBoolean("sTouch", globals.mTouch);
		editor.putBoolean("mSound", globals.mSound);
		editor.putInt("sCurAppVersion", mCurAppVersion);
		// Commit the edits!
		editor.commit();
		
		// A non-null background sprite is taken as a sign that the wallpaper scene exists; only
		// then is the button visibility refreshed from mSettingsShortcut and the status reset to
		// 0.
		if(LiveWallpaper.mBackgrounds.mSpriteBackground != null) 
		{
			LiveWallpaper.mSceneButtons.SetButtons();
			status.mStatus = 0; 
		}
	}
    
    @Override
    public void onResume() 
    {
        super.onResume();
        adHelper.onResumeAfter();
    }

	@Override
	protected void onDestroy() 
	{
		adHelper.onDestroyBefore();
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() 
    {
		// Opens AppRedirection and requests the interstitial before super finishes this activity.
		Intent nextActivity = new Intent(this, AppRedirection.class);
		startActivity(nextActivity );
		adHelper.showInterstitial();
        super.onBackPressed();
    }

	@Override
	protected boolean isValidFragment(String fragmentName)
	{
		// Rejects every fragment name, so no preference fragment can be loaded into this activity.
		return false;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// These defaults of true match the ones LiveWallpaper uses for touch and sound.
		if (key.equals("checkBoxTouch")) globals.mTouch = sharedPreferences.getBoolean("checkBoxTouch", true);
		if (key.equals("checkBoxSound")) globals.mSound = sharedPreferences.getBoolean("checkBoxSound", true);
	}
	
	private void shareIt() 
	{
	    // Shares a fixed text and subject through the system chooser, so the user picks the app.
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    String shareBody = "https://play.google.com/store/apps/details?id=com.brimero.littleowllite";
	    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out my new live wallpaper <3");
	    startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

    public boolean isPackageInstalled(String packagename, Context context)
    {
           PackageManager pm = context.getPackageManager();
           try
           {
               // A package that is found returns true, and NameNotFoundException means it is
               // absent; GET_ACTIVITIES only adds activity details to the returned info.
               pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
               return true;
           }
           catch (PackageManager.NameNotFoundException e)
           {
               return false;
           }
    }
}
