// Stand-in for the maker's engine camera: nothing is drawn, so it keeps nothing of the visible
// rectangle it is given.
package com.brimero.engine.engine.camera;

public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}

	public void SetCamera(float pX, float pY, float pWidth, float pHeight) {
	}

	public void setCenter(float pCenterX, float pCenterY) {
	}
}
