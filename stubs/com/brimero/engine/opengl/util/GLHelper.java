// Stand-in for the maker's engine: the GL switches the project's sprites ask for. No renderer
// calls them here.
package com.brimero.engine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableTextures(GL10 pGL) {
		pGL.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static void enableTexCoordArray(GL10 pGL) {
		pGL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void enableDither(GL10 pGL) {
		pGL.glEnable(GL10.GL_DITHER);
	}
}
