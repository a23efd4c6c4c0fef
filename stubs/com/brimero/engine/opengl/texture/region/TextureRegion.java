// Stand-in for the maker's engine: a rectangle cut from a texture, of which only the size is kept.
package com.brimero.engine.opengl.texture.region;

import com.brimero.engine.opengl.texture.Texture;

public class TextureRegion {
	private final int mWidth, mHeight;

	public TextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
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
