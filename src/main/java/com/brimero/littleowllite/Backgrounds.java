/*
 * Builds the backdrop sprites from LiveWallpaper's texture list into fixed scene layers: the
 * background in child 0, mSpriteNew in 4 and the popup in 5. It also drives the firefly and heart
 * effects. AddToScene must run before SetByScreenOrientation or update, since both use the sprites
 * it creates.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.util.GLHelper;

import javax.microedition.khronos.opengles.GL10;

public class Backgrounds {

	public Sprite mSpriteBackground;
	private Sprite mSpriteNew;
	private Sprite mSpritePopup;
	/**
	 * Static, so every Backgrounds instance drives the same FireFlies object.
	 */
	static FireFlies mFireFlies = new FireFlies();
	private Hearts hearts = new Hearts();

	public void AddToScene(Scene pScene){

		mSpriteBackground = MakeBGSprite(LiveWallpaper.mTexRegionList0.get(2));
		pScene.getChild(0).attachChild(mSpriteBackground);

		mSpritePopup = new Sprite(80,60,LiveWallpaper.mTexRegionList0.get(1));
		mSpritePopup.setVisible(true);
		ResizeSpriteSize(mSpritePopup,1.26f);
		pScene.getChild(5).attachChild(mSpritePopup);

		mSpriteNew = new Sprite(10,110,LiveWallpaper.mTexRegionList0.get(18));
		mSpriteNew.setVisible(true);
		pScene.getChild(4).attachChild(mSpriteNew);
			
		mFireFlies.AddToScene(pScene);
		hearts.addToScene(pScene);
	}

	public void SetByScreenOrientation() {
		// Portrait shifts the background 160 to the left; landscape shifts it 160 up.
		if (LiveWallpaper.mLandScape == false) {
			// set y so that image fits

			mSpriteBackground.setPosition(-160,0);
		}
		if (LiveWallpaper.mLandScape == true) {
			// set y so that image fits

			mSpriteBackground.setPosition(0,-160);
		}
	}

	private Sprite MakeBGSprite(TextureRegion pTextureRegion){
		Sprite BGSprite = new Sprite(0,0,pTextureRegion){
			@Override
			protected void onInitDraw(GL10 pGL) { 
				super.onInitDraw(pGL); 
				GLHelper.enableTextures(pGL); 
				GLHelper.enableTexCoordArray(pGL); 
				GLHelper.enableDither(pGL);
			} 
			
			// Alpha is also copied into RGB, so a fade darkens the background as well as making it
			// transparent. For example, alpha 0.5 gives color (0.5, 0.5, 0.5).
			public void setAlpha(float pAlpha) { 
				super.setAlpha(pAlpha); 
				super.setColor(pAlpha, pAlpha, pAlpha); 
			}
			
		};
		
		ResizeSpriteSize(BGSprite,4);
		return BGSprite;
	}

	public void update(){

		// The sprite is hidden only when mCurAppVersion equals 126; any other value leaves its
		// visibility as it is.
		if (Settings.mCurAppVersion == 126) {mSpriteNew.setVisible(false);}	
		
		// The first down or move touch hides the popup for good, because only AddToScene sets it
		// visible.
		if (LiveWallpaper.mTouchStatus.equals("down") || (LiveWallpaper.mTouchStatus.equals("move"))) {mSpritePopup.setVisible(false);}
		
		mFireFlies.update();
		hearts.update();
	}

	/**
	 * Width and height are scaled in place and the position is unchanged, so calling this twice
	 * compounds the factor.
	 */
	private void ResizeSpriteSize(BaseSprite pSprite, float Size) {
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);
	}

}
