// Stand-in for the maker's engine: something run once a frame.
package com.brimero.engine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
