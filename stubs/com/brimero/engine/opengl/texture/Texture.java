// Stand-in for the maker's engine texture: its size and the image sources placed on it. Nothing is
// uploaded to a GPU.
package com.brimero.engine.opengl.texture;

import com.brimero.engine.opengl.texture.source.AssetTextureSource;

import java.util.ArrayList;

public class Texture {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<AssetTextureSource> mTextureSources = new ArrayList<AssetTextureSource>();

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public void addTextureSource(AssetTextureSource pTextureSource, int pTexturePositionX, int pTexturePositionY) {
		mTextureSources.add(pTextureSource);
	}
}
