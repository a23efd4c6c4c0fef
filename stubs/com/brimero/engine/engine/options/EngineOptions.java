// Stand-in for the maker's engine options: kept as given, nothing renders them.
package com.brimero.engine.engine.options;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { PORTRAIT }

	public static class RenderOptions {
		private boolean mExtensionVertexBufferObjects = true;

		public void disableExtensionVertexBufferObjects() {
			mExtensionVertexBufferObjects = false;
		}
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();
	private boolean mNeedsSound;
	private boolean mNeedsMusic;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public void setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
	}

	public void setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
	}
}
