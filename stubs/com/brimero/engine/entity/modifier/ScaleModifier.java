// Stand-in for the maker's engine: scales an entity from one value to another over its duration.
package com.brimero.engine.entity.modifier;

import com.brimero.engine.entity.Entity;

public class ScaleModifier extends EntityModifier {
	private final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
		super(pDuration);
		mFromScaleX = pFromScaleX;
		mToScaleX = pToScaleX;
		mFromScaleY = pFromScaleY;
		mToScaleY = pToScaleY;
	}

	@Override
	protected void onApply(Entity pEntity, float pPercentage) {
		pEntity.setScale(mFromScaleX + (mToScaleX - mFromScaleX) * pPercentage, mFromScaleY + (mToScaleY - mFromScaleY) * pPercentage);
	}
}
