// Stand-in for the maker's engine options: only the camera is kept; nothing renders the rest.
package com.brimero.engine.engine.options;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { PORTRAIT }

	public static class RenderOptions {
		public void disableExtensionVertexBufferObjects() {
		}
	}

	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public void setNeedsSound(boolean pNeedsSound) {
	}

	public void setNeedsMusic(boolean pNeedsMusic) {
	}
}
