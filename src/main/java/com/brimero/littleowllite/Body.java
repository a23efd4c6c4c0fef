/*
 * Assembles the owl under the parent entity mBodyDummy in scene layer 1: hidden legs, wings, eyes,
 * the dithered body sprite, and mBodyDummy2, which is attached after the body sprite. Each frame,
 * update passes scaled touch coordinates to the eyes and may start a scale animation.
 * SetByScreenOrientation moves the whole group for the current orientation. onBody hit-tests the
 * current touch against the body sprite. AddToScene must run first, since the other methods use
 * the entities it creates.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.modifier.DelayModifier;
import com.brimero.engine.entity.modifier.ScaleModifier;
import com.brimero.engine.entity.modifier.SequenceEntityModifier;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.util.GLHelper;

import javax.microedition.khronos.opengles.GL10;

public class Body {

	public Entity mBodyDummy;
	public Entity mBodyDummy2;
	static float mBodyDummyY = 0;
	private float mBodyDummyX;
	private float mBodyDummyIdleY;
	private float mBodyDummyIdleX;
	private Sprite mSpriteLegs;
 	private Status status = Status.getInst();
	private Sprite mSpriteBody;
 	private Globals mGlobals = Globals.getInst();
	private Wings wings = new Wings();
	private Eyes eyes = new Eyes();
	
    private Utils utils = Utils.getInst();

	public void AddToScene(Scene scene){

		mBodyDummy = new Entity(0,0); // the dummy holds the body items
		mBodyDummy2 = new Entity(0,0);
		scene.getChild(1).attachChild(mBodyDummy);

		mSpriteLegs = new Sprite(151,541,LiveWallpaper.mTexRegionList0.get(12));
		mSpriteLegs.setVisible(false);
		mBodyDummy.attachChild(mSpriteLegs);
		
		wings.AddToScene(mBodyDummy);
				
		// The eyes receive both parent entities, so they can place children under either one.
		eyes.AddToScene(mBodyDummy, mBodyDummy2);
		
		mSpriteBody = MakeDitheredSprite(49,145,LiveWallpaper.mTexRegionList0.get(3));
		mBodyDummy.attachChild(mSpriteBody);

		mBodyDummy.attachChild(mBodyDummy2);

		// The static Y offset is reset, so every setup starts from 0.
		mBodyDummyY = 0;
 
	}
	
	public void update(float pSecondsElapsed){
		
		wings.update();
		
		eyes.Manage((LiveWallpaper.mTouchX*LiveWallpaper.mTouchXFactor),(LiveWallpaper.mTouchY*LiveWallpaper.mTouchYFactor), LiveWallpaper.mTouchStatus);
		angry();
	}
	
	private void angry() {
		
		// While status 5 and mOnStatus both hold, a new sequence is registered on every update
		// call. It scales 1 to 1.1 over 0.3 s around (240, 550), holds for 1.5 s, then scales back
		// over 0.3 s, for 2.1 s in total.
		if (status.mStatus == 5 && status.mOnStatus) 
		{
				utils.log("body > angry");
				mBodyDummy.setScaleCenter(240,550);
				mBodyDummy.registerEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(0.3f,1f,1.1f,1f,1.1f),
						new DelayModifier(1.5f),
						new ScaleModifier(0.3f,1.1f,1f,1.1f,1f)));
		}
	}

	/**
	 * The idle offset is added to mBodyDummyX, which is never assigned here and so stays 0, and to
	 * the static Y. For example, landscape with Y at 0 puts the body at (160, -160).
	 */
	public void SetByScreenOrientation() {
		if (LiveWallpaper.mLandScape == false) {
			// set y so that image fits
			mBodyDummyIdleX = 0;
			mBodyDummyIdleY = 0;
		}
		if (LiveWallpaper.mLandScape == true) {
			// set y so that image fits
			mBodyDummyIdleX = 160;
			mBodyDummyIdleY = -160;
		}
		mBodyDummy.setPosition(mBodyDummyX + mBodyDummyIdleX, mBodyDummyY + mBodyDummyIdleY);
		eyes.SetByScreenOrientation();
	}

	private Sprite MakeDitheredSprite(int pX, int pY, TextureRegion pTextureRegion){
		return new Sprite(pX,pY,pTextureRegion){
			@Override
			protected void onInitDraw(GL10 pGL) { 
				super.onInitDraw(pGL); 
				GLHelper.enableTextures(pGL); 
				GLHelper.enableTexCoordArray(pGL); 
				GLHelper.enableDither(pGL);
			} 
		};
	}

	/**
	 * The touch, scaled by the touch factors, is compared with the body sprite's bounds plus the
	 * parent's offset, times the scene scale. For example, with sprite x 49, offset 160 and scale
	 * 0.5, the left edge is 104.5. The comparisons are strict, so touches exactly on an edge miss.
	 */
	public boolean onBody(){
		// calculate if the owl body was touched
		boolean blnOnSprite = false;
		float pX = LiveWallpaper.mTouchX;
		float pY = LiveWallpaper.mTouchY;
		float xOffset = LiveWallpaper.mBody.mBodyDummy.getX(); 
		float yOffset = LiveWallpaper.mBody.mBodyDummy.getY();
		if ( (pX * LiveWallpaper.mTouchXFactor) > ((mSpriteBody.getX() + xOffset) * LiveWallpaper.mScene.getScaleX()) 
			 && (pX * LiveWallpaper.mTouchXFactor) < ((mSpriteBody.getX() + xOffset + mSpriteBody.getWidth())  * LiveWallpaper.mScene.getScaleX())
			 && (pY * LiveWallpaper.mTouchYFactor) > ((mSpriteBody.getY() + yOffset) * LiveWallpaper.mScene.getScaleY())
			 && (pY * LiveWallpaper.mTouchYFactor) < ((mSpriteBody.getY() + yOffset + mSpriteBody.getHeight())  * LiveWallpaper.mScene.getScaleY())) {
			 		blnOnSprite = true;
			 	}
		return blnOnSprite;
	}
}
