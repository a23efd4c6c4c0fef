// Stand-in for the maker's engine: waits its duration, changing nothing.
package com.brimero.engine.entity.modifier;

import com.brimero.engine.entity.Entity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration);
	}

	@Override
	protected void onApply(Entity pEntity, float pPercentage) {
	}
}
