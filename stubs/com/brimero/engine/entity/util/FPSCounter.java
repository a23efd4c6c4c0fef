// Stand-in for the maker's engine: a frame counter whose count nothing reads here.
package com.brimero.engine.entity.util;

import com.brimero.engine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}
}
