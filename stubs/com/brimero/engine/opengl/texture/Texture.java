// Stand-in for the maker's engine texture: nothing is uploaded to a GPU, so it keeps nothing of its
// size or the image sources placed on it.
package com.brimero.engine.opengl.texture;

import com.brimero.engine.opengl.texture.source.AssetTextureSource;

public class Texture {
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void addTextureSource(AssetTextureSource pTextureSource, int pTexturePositionX, int pTexturePositionY) {
	}
}
