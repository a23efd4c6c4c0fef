// Stand-in for the maker's engine: how a texture would be filtered and blended.
package com.brimero.engine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

	private final boolean mBilinear;
	private final boolean mPreMultiplyAlpha;

	private TextureOptions(boolean pBilinear, boolean pPreMultiplyAlpha) {
		mBilinear = pBilinear;
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
