// Stand-in for the maker's engine: counts frames and the seconds they took.
package com.brimero.engine.entity.util;

import com.brimero.engine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		mFrames++;
	}
}
