// Stand-in for the maker's engine: an entity with a width and a height.
package com.brimero.engine.entity.sprite;

import com.brimero.engine.entity.Entity;

public class BaseSprite extends Entity {
	private float mWidth, mHeight;

	public BaseSprite(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
