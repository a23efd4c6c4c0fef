// Stand-in for the maker's engine: runs its modifiers one after another, the next from the frame
// after the previous one finished.
package com.brimero.engine.entity.modifier;

import com.brimero.engine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(EntityModifier... pEntityModifiers) {
		super(0);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed, pEntity)) {
			mCurrent++;
		}
		return mCurrent == mEntityModifiers.length;
	}

	@Override
	protected void onApply(Entity pEntity, float pPercentage) {
	}
}
