// Stand-in for the maker's engine: nothing is uploaded to a GPU, so loading a texture does nothing.
package com.brimero.engine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
	}
}
