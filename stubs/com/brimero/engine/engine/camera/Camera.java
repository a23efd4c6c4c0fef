// Stand-in for the maker's engine camera: the visible rectangle of the scene, nothing drawn.
package com.brimero.engine.engine.camera;

public class Camera {
	private float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		SetCamera(pX, pY, pWidth, pHeight);
	}

	public void SetCamera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mX = pCenterX - mWidth * 0.5f;
		mY = pCenterY - mHeight * 0.5f;
	}
}
