// Stand-in for the maker's engine: a sprite sized from its texture region. No renderer calls
// onInitDraw here.
package com.brimero.engine.entity.sprite;

import com.brimero.engine.opengl.texture.region.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class Sprite extends BaseSprite {
	private int mSourceBlendFunction = GL10.GL_ONE;
	private int mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	protected void onInitDraw(GL10 pGL) {
		pGL.glBlendFunc(mSourceBlendFunction, mDestinationBlendFunction);
	}
}
