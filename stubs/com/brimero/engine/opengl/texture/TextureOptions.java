// Stand-in for the maker's engine: how a texture would be filtered and blended; nothing renders it.
package com.brimero.engine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
