// Stand-in for the maker's engine: a rectangle cut from a texture.
package com.brimero.engine.opengl.texture.region;

import com.brimero.engine.opengl.texture.Texture;

public class TextureRegion {
	private final Texture mTexture;
	private final int mX, mY, mWidth, mHeight;

	public TextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
