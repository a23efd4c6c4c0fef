// Stand-in for the maker's engine: keeps the textures loaded for the engine.
package com.brimero.engine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	public boolean loadTexture(Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
