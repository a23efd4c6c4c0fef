/*
 * Runs the owl live wallpaper on the engine. onLoadEngine fixes a 480x800 virtual portrait screen
 * and the touch scale factors. onLoadResources cuts the owl atlas into texture regions and loads
 * the sounds. onLoadScene builds the scene from the static sprite groups and applies the saved
 * preferences. After that, a per-frame update handler turns the frame time into mFPSFactor, which
 * other classes use as their speed step; it also re-fits the camera after orientation changes,
 * opens Settings when the button is released, and advances the status, background, body and sound
 * objects.
 */
package com.brimero.littleowllite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.util.FPSCounter;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.TextureOptions;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.source.AssetTextureSource;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

import java.util.ArrayList;

public class LiveWallpaper extends BaseLiveWallpaperService 
{
	private Display mDisplay;
	public static String mAppVersion;
	/**
	 * Virtual resolution used by the camera and the touch mapping; setSceneByScreenOrientation
	 * swaps these to 800x480 in landscape.
	 */
	public static int SCREEN_WIDTH = 480; 		//virtual screen width
	public static int SCREEN_HEIGHT = 800; 		//virtual screen height
	static int mRealScreenWidth, mRealScreenHeight;
	/**
	 * Ratio of virtual size to real size, e.g. 480/1080 ≈ 0.444 on a display 1080 pixels wide.
	 */
	static float mTouchXFactor, mTouchYFactor;
	
	static FPSCounter fpsCounter;
	/**
	 * Seconds taken by the last frame, rewritten on each update; the 0.1 here only applies before
	 * the first frame is measured.
	 */
	static float mFPSFactor = 0.1f; //consistent game speed on any device
	
	//textures
	private Texture mMainTexture1;
	private final String TEX_FILE0 = "owl";
	/**
	 * Filled in atlas-map order by onLoadResources and emptied in onPause; index 0 is the image
	 * for the settings button.
	 */
	static ArrayList<TextureRegion> mTexRegionList0 = new ArrayList<TextureRegion>();
	
	static Backgrounds mBackgrounds = new Backgrounds();
	static Status mStatus = Status.getInst();
	static SceneButtons mSceneButtons = new SceneButtons();
	static Body mBody = new Body();
	static Branch mBranch = new Branch();
	
	/**
	 * Between updates this holds the time the previous frame ended; inside onUpdate it briefly
	 * holds the elapsed milliseconds.
	 */
	private long time = System.currentTimeMillis();
	public TextureMapFile mTextureMapFile0 = new TextureMapFile();
	
	public static Scene mScene;
	
	private Globals globals = Globals.getInst();
	private Sound mSound = Sound.getInst();
	
	@Override
	public com.brimero.engine.engine.Engine onLoadEngine()
	{
		try {
	    	// Version name shown in the Settings About dialog; it stays null if the package lookup
	    	// fails.
	    	mAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			Log.v(">>>>>>>>>>>>", e1.getMessage());
		}
		
		mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		mRealScreenWidth = mDisplay.getWidth();
		mRealScreenHeight = mDisplay.getHeight();
		mTouchXFactor = (float)SCREEN_WIDTH/mRealScreenWidth;
		mTouchYFactor = (float)SCREEN_HEIGHT/mRealScreenHeight;
		final Camera mCamera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), mCamera);
		eo.setNeedsSound(true);
		eo.setNeedsMusic(true);
	    eo.getRenderOptions().disableExtensionVertexBufferObjects();
		return new com.brimero.engine.engine.Engine(eo);
	}
	
	//let's load textures
	@Override
	public void onLoadResources() 
	{
		//1st texture
		mMainTexture1 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The map file must be read before the loop below, because its entries give each region's
		// x, y, width and height inside the 1024x1024 texture.
		mTextureMapFile0.ReadFile(this, TEX_FILE0 + ".txt");
		mMainTexture1.addTextureSource(new AssetTextureSource(this, TEX_FILE0 + ".png"), 0, 0);
		mEngine.getTextureManager().loadTexture(mMainTexture1);
		for(int i=0; i<mTextureMapFile0.GetSize(); i++) //one region per map entry
		{
			TextureMapFile.Map mAtlas = mTextureMapFile0.GetValue(i);
			mTexRegionList0.add(new TextureRegion(mMainTexture1, mAtlas.X, mAtlas.Y, mAtlas.Width, mAtlas.Height));
		}
		//sounds
		Sound.getInst().load(this);
	}
	
	@Override
	public Scene onLoadScene() 
	{
		fpsCounter = new FPSCounter(); //FPS CONTROL
		mEngine.registerUpdateHandler(fpsCounter); //FPS CONTROL
	    mScene = new Scene(6);
    	// AddToScene reads region 0, so onLoadResources must have filled mTexRegionList0 before
    	// this runs.
    	mSceneButtons.AddToScene(mScene);
		mBackgrounds.AddToScene(mScene);
		mBody.AddToScene(mScene);
		mBranch.AddToScene(mScene);
		//let's create the handler
		createUpdateHandler(mScene);
		//read preferences
		SharedPreferences pref = getSharedPreferences("lowllitepf101", MODE_PRIVATE);
		// These keys match the ones Settings.onPause writes to the same preference file; the
		// defaults show the shortcut and turn touch and sound on.
		Settings.mSettingsShortcut = pref.getBoolean("sSettingsShortcut", true);
		globals.mTouch = pref.getBoolean("sTouch", true);
		Settings.mCurAppVersion = pref.getInt("sCurAppVersion", 0); 
		globals.mSound = pref.getBoolean("mSound", true); 
		//show the settings shortcut until the current version's settings were opened
		if(Settings.mCurAppVersion != 126)
	    {
	    	// 126 is the value Settings.onCreate stores, so until the settings screen has been
	    	// opened and saved, the saved shortcut choice is overridden here.
	    	Settings.mSettingsShortcut = true;
	    }
		//set buttons and scene
		mSceneButtons.SetButtons();
        return mScene;
	}
	
	@Override
	public void onLoadComplete() 
	{
	}
	
	//updates the whole scene every frame
	private void createUpdateHandler(Scene sceneIn)
	{
		sceneIn.registerUpdateHandler(new IUpdateHandler() 
		{
			@Override
			public void onUpdate(final float pSecondsElapsed) 
			{
				// Milliseconds since the previous frame ended; e.g. 40 ms gives mFPSFactor 0.04,
				// so a per-frame step scaled by it covers the same distance per second at any
				// frame rate.
				time = System.currentTimeMillis() - time;
				// Only the next assignment is guarded, so a frame measured as 0 ms keeps the
				// previous factor.
				if (time > 0)
					
				mFPSFactor = (float)(time*0.001); //FPS CONTROL 
				
				// Any frame longer than 0.7 s falls back to 0.04 so that scaled movement does not
				// jump.
				if(mFPSFactor > 0.7) mFPSFactor = 0.04f; // protect if something goes wrong
			
				// The flag and mLandScape are not declared here and come from the base service;
				// clearing the flag after the re-fit means each change is applied once.
				if(mScreenOrientationChanged)
				{
					setSceneByScreenOrientation();
					mScreenOrientationChanged = false;
				}
				
				// Manage resets and recomputes mOnSettingButton, so the check below only sees a
				// release from this frame.
				mSceneButtons.Manage();
				if(mSceneButtons.mOnSettingButton)
				{
					startActivity(Settings.class);
				}
				
				mStatus.update();
				mBackgrounds.update();
				mBody.update(pSecondsElapsed);
				
				mSound.update();

				// Touch state is reset after every object has read it this frame; the coordinates
				// are zeroed only on touch-up.
				mTouchStatus = "none";
				
				if(mStatus.mOnTouchUp)
				{
					mTouchX = 0;
					mTouchY = 0;
				}
				
				mStatus.mOnStatus = false;
				// Stamped after the work, so the next measurement runs from here to the start of
				// the next onUpdate.
				time = System.currentTimeMillis();
			}
		});
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // The camera is re-fitted to the current orientation flag on every resume.
	    getEngine().start();
	    setSceneByScreenOrientation();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Until onLoadResources runs again the list stays empty, so any code that reads region 0
	    // needs it refilled first.
	    mTexRegionList0.clear();
	    mTextureMapFile0.Clear();
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}
	
	public void startActivity(@SuppressWarnings("rawtypes") Class pClass)
	{
		Intent i = new Intent(getBaseContext(), Settings.class);
    	// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity context
    	// such as this service.
    	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	startActivity(i);
	}
	
	/**
	 * Re-derives the virtual size, touch factors and camera from mLandScape, then lets each sprite
	 * group lay itself out again; the camera center is half the virtual size, 240,400 in portrait
	 * and 400,240 in landscape.
	 */
	private void setSceneByScreenOrientation()
	{
			if(!mLandScape)
			{
				SCREEN_WIDTH = 480; 
				SCREEN_HEIGHT = 800;
			}
			if(mLandScape)
			{
				SCREEN_WIDTH = 800; 
				SCREEN_HEIGHT = 480;
			}
			// The real size is read again because width and height swap on rotation; e.g. in
			// landscape, 800/2400 ≈ 0.333.
			mRealScreenWidth = mDisplay.getWidth();
			mRealScreenHeight = mDisplay.getHeight();
			mTouchXFactor = (float)SCREEN_WIDTH/mRealScreenWidth;
			mTouchYFactor = (float)SCREEN_HEIGHT/mRealScreenHeight;
			Log.i(">>>>>>>>>>>>>>>>", "SetCamera() W=" +SCREEN_WIDTH+ "  H=" +SCREEN_HEIGHT);
			mEngine.getCamera().SetCamera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			
			if(!mLandScape) //protrait
			{
				mEngine.getCamera().setCenter(240, 400);
				mScene.setScale(1);
			}
			if(mLandScape) //set landscape
			{
				mEngine.getCamera().setCenter(400, 240);
				mScene.setScale(1);
			}
			
			mBackgrounds.SetByScreenOrientation();
			mBody.SetByScreenOrientation();
			mBranch.SetByScreenOrientation();
	}
}
