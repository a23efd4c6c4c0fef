/*
 * Singleton that holds the owl's mood and is recomputed once per frame by update(), which reads
 * touch data from static fields of LiveWallpaper and the touch switch in Globals. Touch events
 * become one-frame flags, two quick touch-ups become a double tap, and finger movement on the body
 * fills a petting timer. Petting past 1.5 turns the mood to 1 and plays sound 1; a double tap on
 * the body while idle plays sound 0 and sets mood 5 until mAngryTimer passes 2. Wings reads
 * mStatus each frame to pick its motion.
 */
package com.brimero.littleowllite;

import java.util.Random;

public class Status {	
	private Utils utils = Utils.getInst();
	private Random mRandom = new Random();
	
	private static Status instance;
	
	int mStatus = 0; //0: Idle, 1: Happy, 5: Angry
	static int MEOW_TIME = 4;       
	static float mMeowStartTimer = 0;
	static float mMeowIntervalTimer = 0;
	static float mGoingToSleepTimer = 0;
	static float mSadStatus = 50;
	static float mSadIntervalTimer = 0;
	static float mSadStartTimer = 0;
	private String mTouchStatus = "";
	boolean mOnStatus;
	boolean mOnTouchDown;
	boolean mOnTouchUp;
	boolean mOnBody;
	boolean mDoubleTap = false;
	public long mFirstTapTime = 0;
	private long mSecondTapTime = 0;
	private int mTapCounter;
	public float mPetTimer;
	boolean mOnFingerMove;	
	private float mHappinessTimer;
	
	private Status() {
		
	}
	
	public static synchronized Status getInst() {
		if (instance == null) {
			instance = new Status();
		}
		return instance;
	}

	public void update() 
	{				
		mTouchStatus = LiveWallpaper.mTouchStatus;		
		
		//touch
		mOnTouchDown = false;
		if (Globals.getInst().mTouch && LiveWallpaper.mTouchStatus.equals("down")) {
			mOnTouchDown = true;		
		}			
		
		//touch
		mOnFingerMove = false;
		if (Globals.getInst().mTouch && LiveWallpaper.mTouchStatus.equals("move")) {
			mOnFingerMove = true;		
		}			
		
		//touch
		mOnTouchDown = false;
		if (Globals.getInst().mTouch && LiveWallpaper.mTouchStatus.equals("down")) {
			mOnTouchDown = true;		
		}		
				
		mOnTouchUp = false;
		if (Globals.getInst().mTouch && LiveWallpaper.mTouchStatus.equals("up")) {
			mOnTouchUp = true;							
			utils.log("TOUCH UP" + " x=" + LiveWallpaper.mTouchX * LiveWallpaper.mTouchXFactor + "  y=" + LiveWallpaper.mTouchY * LiveWallpaper.mTouchYFactor);	
		}		
		
		//On Body
		if (Globals.getInst().mTouch) {
			mOnBody = LiveWallpaper.mBody.onBody(); 			
		}	
		
		//double tap
		if (mDoubleTap) {
			mDoubleTap = false;
			mFirstTapTime = 0;
			mSecondTapTime = 0;
		}
			
		//double tap
		if (mOnTouchUp) 
		{	
			mTapCounter++;
			
			if (mTapCounter == 1) {
				mFirstTapTime = System.currentTimeMillis();
			}
			if (mTapCounter == 2) {
				mSecondTapTime = System.currentTimeMillis();
				mTapCounter = 0;
			}
			
			// The gap must fall strictly between 10 and 500 ms; for example, touch-ups at 1000 and
			// 1300 give 300, which counts.
			if ((mSecondTapTime - mFirstTapTime) > 10 && (mSecondTapTime - mFirstTapTime) < 500) {
				mDoubleTap = true;								
				utils.log(" DoubleTap ");	
			}
		}	
									
		// A lone tap expires 500 ms after it was made, so the next touch-up starts a new pair.
		if (System.currentTimeMillis() - mFirstTapTime > 500) {
			mTapCounter = 0;
			mFirstTapTime = 0;
			mSecondTapTime = 0;
		}	
				
		// Happiness ends only once petting has fully decayed below zero.
		if (mStatus == 1 && mPetTimer < 0) {
			mStatus = 0;
			Sound.getInst().stopSound(1);
		}
		
        //Happiness
		if ((mStatus == 0 || mStatus == 1 || mStatus == 2) && mOnBody && mOnFingerMove) {			
			// Growth stops once the timer reaches 1.5, so it ends at most one frame's step above
			// it, which is enough to pass the check below.
			if (mPetTimer < 1.5f) {
				mPetTimer += LiveWallpaper.mFPSFactor;
			}	
						
			if (mHappinessTimer < 2) {
				mHappinessTimer += LiveWallpaper.mFPSFactor;
			} else {
				mHappinessTimer = 0;
			}		
		} 
		
		
		//Petting wears off when the finger stops moving
		if(!mOnFingerMove && mPetTimer > 0) {
			// Decay runs at 0.8 of the growth rate.
			mPetTimer -= LiveWallpaper.mFPSFactor * 0.8f;				
		}
		
		if (mPetTimer > 1.5f) {
			mStatus = 1; //Happy
			Sound.getInst().playSound(1);
		}
			

		if (mStatus == 5) {
			mAngryTimer += LiveWallpaper.mFPSFactor; 
			if (mAngryTimer > 2) {
				mStatus = 0;
				mAngryTimer = 0;
			}
		}
		
		// Only an idle owl can be made angry, and only by a double tap that lands on the body.
		if (mStatus == 0 && mOnBody && mDoubleTap) {
			Sound.getInst().playSound(0);				
			mStatus = 5;
			mOnStatus = true;
		}	
	}
	
	private float mAngryTimer;

	
}
