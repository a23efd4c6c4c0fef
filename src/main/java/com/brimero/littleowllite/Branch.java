/*
 * Places a 2x-scaled branch sprite in background layer 0 and attaches a 2x-scaled leaf to it as a
 * child, so the leaf moves with the branch. SetByScreenOrientation then sets the branch position
 * for each orientation and needs AddToScene to have run first.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

public class Branch {

	public Sprite[] mSpriteBranch = new Sprite[1];
	public Sprite mSpriteLeaf;


	public void AddToScene(Scene scene){

		this.mSpriteBranch[0] = new Sprite(0,0,LiveWallpaper.mTexRegionList0.get(4));
		// The array has length 1, so this loop only handles index 0.
		for (int i=0;i<1;i++) {
			ResizeSpriteSize(this.mSpriteBranch[i],2);
			scene.getChild(0).attachChild(mSpriteBranch[i]);
		}
		
		this.mSpriteLeaf = new Sprite(315,147,LiveWallpaper.mTexRegionList0.get(17));
		ResizeSpriteSize(mSpriteLeaf,2);
		mSpriteBranch[0].attachChild(mSpriteLeaf);

		
	}
	/**
	 * Portrait places the branch at (-113, 485), landscape at (47, 320). The leaf follows because
	 * it is the branch's child.
	 */
	public void SetByScreenOrientation() {
		if (LiveWallpaper.mLandScape == false) {
			// set y so that image fits
			mSpriteBranch[0].setPosition(-113, 485); 
			 
		}
		if (LiveWallpaper.mLandScape == true) {
			// set y so that image fits
			mSpriteBranch[0].setPosition(47, 320);  
		}

	}



	private void ResizeSpriteSize(Sprite pSprite, float Size) {
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);
	}
}
