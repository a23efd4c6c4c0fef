// Stand-in for the maker's engine entity: a node of the scene tree with position, scale, alpha and
// visibility, its children and its running modifiers. Nothing is drawn, so scale centre, rotation
// and colour are not kept.
package com.brimero.engine.entity;

import com.brimero.engine.entity.modifier.EntityModifier;

import java.util.ArrayList;
import java.util.Iterator;

public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private float mX, mY;
	private float mScaleX = 1, mScaleY = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public Entity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
	}

	public void setRotation(float pRotation) {
	}

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Advances this entity's modifiers, dropping the finished ones, then its children's. */
	public void onUpdate(float pSecondsElapsed) {
		for (Iterator<EntityModifier> it = mEntityModifiers.iterator(); it.hasNext();) {
			if (it.next().onUpdate(pSecondsElapsed, this)) {
				it.remove();
			}
		}
		for (Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
