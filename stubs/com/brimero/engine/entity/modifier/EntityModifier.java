// Stand-in for the maker's engine: a change of an entity spread over a duration in seconds.
package com.brimero.engine.entity.modifier;

import com.brimero.engine.entity.Entity;

public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	/** Advances by the frame's seconds and applies the value reached; true once finished. */
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onApply(pEntity, mDuration > 0 ? mSecondsElapsed / mDuration : 1);
		return mSecondsElapsed >= mDuration;
	}

	/** pPercentage runs from 0 to 1 over the duration. */
	protected abstract void onApply(Entity pEntity, float pPercentage);
}
