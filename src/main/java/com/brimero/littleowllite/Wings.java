/*
 * Creates the left and right wing sprites on a parent entity and turns both each frame by one
 * angle, mAngle, mirrored by giving the left wing its negative. update() applies, in order, a
 * raise while mood is 5, flapping while mood is 1, short random flaps while mood is 0, and a slow
 * lowering toward zero, then sets the rotations. AddToScene must run before update, since it
 * creates the sprites.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Wings
{	
	private Sprite mSpriteWingLeft;
	private Sprite mSpriteWingRight;
	private Status status = Status.getInst();
	private boolean mWingsUp;
	private Random mRnd = new Random();
	static float mAngle;
	private boolean mStartFlapping;
	private int mTimerFlapping = 5;
	private long mTimer;
	private float mTimerStartFlap;
	
	public void AddToScene(final Entity entity) 
	{			
		///WINGS///		
		mSpriteWingLeft = new Sprite(345, 350, LiveWallpaper.mTexRegionList0.get(13));			
		// Each wing pivots about the middle of its top edge.
		mSpriteWingLeft.setRotationCenter(mSpriteWingLeft.getWidth() * 0.5f, 0);
		entity.attachChild(mSpriteWingLeft);		
				
		mSpriteWingRight = new Sprite(44 , 336, LiveWallpaper.mTexRegionList0.get(14));
		mSpriteWingRight.setRotationCenter(mSpriteWingRight.getWidth() * 0.5f, 0);	
		entity.attachChild(mSpriteWingRight);
		
		mTimerFlapping = 5;
	}
	
	/**
	 * Swings mAngle back and forth between 0 and about pAngle, stepping by pSpeed times
	 * mFPSFactor; the direction flips only after the angle has passed a bound.
	 */
	public void moveWings(int pAngle, int pSpeed)
	{		
		if (mAngle > pAngle)
		{
			mWingsUp = false;
		}
		
		if (mAngle < 0)
		{
			mWingsUp = true;
		}			

		if (mWingsUp)
		{
			mAngle += LiveWallpaper.mFPSFactor * pSpeed;
		}		

		if (!mWingsUp)
		{	
			mAngle -= LiveWallpaper.mFPSFactor * pSpeed;
		}		

	}
	
	private void moveWingsRandomly()
    {
		if (status.mStatus == 0)
		{	

			if (mTimerStartFlap <  mTimerFlapping)
			{
				mTimerStartFlap +=  LiveWallpaper.mFPSFactor;
			}
			
			if (mTimerStartFlap > mTimerFlapping  && !mStartFlapping)
			{		
				mStartFlapping = true;
				mTimerStartFlap = 0;
				// The wait before the next flap becomes a random 3 to 12 units of accumulated
				// mFPSFactor.
				mTimerFlapping = mRnd.nextInt(10) + 3;     
				mTimer = System.currentTimeMillis();
			}			
		             		
            if (mStartFlapping)
            {
            	// A random flap lasts one second of wall-clock time.
            	if (System.currentTimeMillis() - mTimer < 1000)
            	{
            		moveWings(8, 50);
            	}
            	else
            		mStartFlapping = false;
            }
            else
            {

            	mStartFlapping = false;
            }
		}   
    }
	
	private void idling()
	{
		// Lowering is skipped while moods 1, 5 or 10 drive the wings, and while a random flap
		// runs.
		if (status.mStatus != 1 && status.mStatus != 5 && status.mStatus != 10)
		{
			if (!mStartFlapping) 
			{
				moveWingsDown();
			}
		}
	}
	
	public void moveWingsDown()
	{		
		// The step is taken only if it leaves the angle above zero, so lowering never carries the
		// angle below zero.
		if (mAngle - LiveWallpaper.mFPSFactor * 50 > 0)            	
		{
			mAngle -=  LiveWallpaper.mFPSFactor * 50;
		}
	}
	
	private void raiseWingsWhenAngry()
	{
		if (status.mStatus == 5 && mAngle < 20)
		{
			mAngle +=  LiveWallpaper.mFPSFactor * 25;
		}
	}
	
	private void moveWingsWhenHappy()
	{
		if (status.mStatus == 1)
		{
			moveWings(8, 50);
		}
	}

	public void update()
	{
		raiseWingsWhenAngry();
		
		moveWingsWhenHappy();

		moveWingsRandomly();
		
		idling();

		mSpriteWingLeft.setRotation(-mAngle);
		mSpriteWingRight.setRotation(mAngle);
	}
}
