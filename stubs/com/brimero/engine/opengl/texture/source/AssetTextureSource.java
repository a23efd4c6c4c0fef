// Stand-in for the maker's engine: an image in the app's assets. It is opened, so that a missing
// asset fails, and nothing is read from it.
package com.brimero.engine.opengl.texture.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource {
	public AssetTextureSource(Context pContext, String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
	}
}
