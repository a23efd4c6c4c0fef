// Stand-in for the maker's engine: fades an entity from one alpha to another over its duration.
package com.brimero.engine.entity.modifier;

import com.brimero.engine.entity.Entity;

public class AlphaModifier extends EntityModifier {
	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration);
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	protected void onApply(Entity pEntity, float pPercentage) {
		pEntity.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * pPercentage);
	}
}
