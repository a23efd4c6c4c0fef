/*
 * A sprite that acts as a push button on the top scene layer, hit-tested against LiveWallpaper's
 * shared touch state. A down touch inside a visible button moves it 2 units right and down and
 * marks it pressed. The next up touch restores the idle position and reports one release, wherever
 * that up touch lands.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class ButtonSprite extends Sprite {

	private boolean mOnButton;
	private float mIdleX;
	private float mIdleY;
	private boolean mOnButtonDown;
	private boolean mOnButtonUp;
	private boolean mButtonPressed;
	private Scene mScene;
	
	public ButtonSprite(float pX, float pY,	TextureRegion pTextureRegion, Scene pScene) 
	{
		super(pX, pY, pTextureRegion);
		
		// The topmost layer index is getLayerCount() - 1, so the button draws over the other
		// layers.
		pScene.getChild(pScene.getLayerCount() - 1).attachChild(this);	// add to topLayer
		this.mIdleX = pX;
		this.mIdleY = pY;
		this.mScene = pScene;
	}

	private boolean OnButton() 
	{
		this.mOnButton = false;
		if  (isVisible()) {
			float pX = LiveWallpaper.mTouchX;
			float pY = LiveWallpaper.mTouchY;
			// Bounds come from the stored idle position, not the current one, so the 2-unit press
			// offset does not shift the hit area.
			if ((pX * LiveWallpaper.mTouchXFactor) > mIdleX * mScene.getScaleX()
					&& (pX * LiveWallpaper.mTouchXFactor) < (mIdleX + this.getWidth()) * mScene.getScaleX()
					&& (pY * LiveWallpaper.mTouchYFactor) > (mIdleY) * mScene.getScaleY()
					&& (pY * LiveWallpaper.mTouchYFactor) < (mIdleY + this.getHeight()) * mScene.getScaleY()) 
			{
				this.mOnButton = true;
			}
		}
		return this.mOnButton;
	}

	public boolean OnButtonDown() 
	{
		this.mOnButtonDown = false;
		if (LiveWallpaper.mTouchStatus.equals("down") && OnButton()) 
		{
			this.mButtonPressed = true;
			this.setPosition(mIdleX + 2, mIdleY + 2);
			this.mOnButtonDown = true;
		}
		return this.mOnButtonDown;
	}

	public boolean OnButtonUp() 
	{
		// Calling OnButtonDown first lets a single per-frame OnButtonUp poll handle both press and
		// release. Clearing mButtonPressed makes the release report true only once.
		OnButtonDown();
		this.mOnButtonUp = false;
		if (LiveWallpaper.mTouchStatus.equals("up") && this.mButtonPressed) 
		{			
			this.mButtonPressed = false;
			this.setPosition(mIdleX, mIdleY);
			this.mOnButtonUp = true;
		}
		return this.mOnButtonUp;
	}

}
