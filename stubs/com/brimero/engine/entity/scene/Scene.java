// Stand-in for the maker's engine scene: an entity holding a fixed number of layer entities, with
// update handlers run each frame before the tree's modifiers.
package com.brimero.engine.entity.scene;

import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.entity.Entity;

import java.util.ArrayList;

public class Scene extends Entity {
	private final int mLayerCount;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Scene(int pLayerCount) {
		super(0, 0);
		mLayerCount = pLayerCount;
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity(0, 0));
		}
	}

	public int getLayerCount() {
		return mLayerCount;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
	}
}
