// Stand-in for the maker's live wallpaper extension of its engine: no GL surface, no drawing. When
// the service is created it loads the engine, its resources and its scene; its wallpaper engine
// hands on touches, the surface's orientation and visibility to the static fields and callbacks
// below.
package com.brimero.lwextensiongls1;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brimero.engine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	/** "down", "move" or "up" for the last touch event. */
	public static String mTouchStatus = "none";
	/** The last touch event's position in screen pixels. */
	public static float mTouchX, mTouchY;
	public static boolean mLandScape;
	public static boolean mScreenOrientationChanged;

	protected com.brimero.engine.engine.Engine mEngine;

	public abstract com.brimero.engine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	public com.brimero.engine.engine.Engine getEngine() {
		return mEngine;
	}

	public void onResume() {
	}

	protected void onPause() {
		mEngine.stop();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	protected class WallpaperEngine extends WallpaperService.Engine {
		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pSurfaceHolder, int pFormat, int pWidth, int pHeight) {
			super.onSurfaceChanged(pSurfaceHolder, pFormat, pWidth, pHeight);
			mLandScape = pWidth > pHeight;
			mScreenOrientationChanged = true;
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				onResume();
			} else {
				onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mTouchStatus = "down";
				break;
			case MotionEvent.ACTION_MOVE:
				mTouchStatus = "move";
				break;
			case MotionEvent.ACTION_UP:
				mTouchStatus = "up";
				break;
			default:
				return;
			}
			mTouchX = pEvent.getX();
			mTouchY = pEvent.getY();
		}
	}
}
