// Stand-in for the maker's game engine (not served by any registry): no renderer, no GL. It runs
// frames on the main looper, each calling the update handlers, then the scene's own, then the
// entity modifiers of the scene's tree.
package com.brimero.engine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.opengl.texture.TextureManager;

import java.util.ArrayList;

public class Engine {
	private static final long FRAME_MILLIS = 33;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastTick) * 0.001f;
			mLastTick = now;
			for (IUpdateHandler updateHandler : mUpdateHandlers) {
				updateHandler.onUpdate(secondsElapsed);
			}
			if (mScene != null) {
				mScene.onUpdate(secondsElapsed);
			}
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}
}
