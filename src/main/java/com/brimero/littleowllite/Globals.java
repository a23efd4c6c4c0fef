/*
 * Process-wide singleton holding screen size and default setting values. getInst creates the
 * single instance on first use, under the class lock.
 */
package com.brimero.littleowllite;

public class Globals {

	String APP_VERSION_NAME = "";

	int SCREEN_WIDTH = 480;
	int SCREEN_HEIGHT = 800;
	int adChoice = 0;
	float mWindSpeed = 0.5f;
	int mCurTheme = 0;
	boolean mSettingsShortcut = true;
	boolean mTouch = true;
    boolean mSound = true;
	boolean mSnow = false;
	boolean mFireFlies = true;
	int mHappiness = 5;
	boolean mPetMii = true;
	int mSleepingMode = 1;
	boolean mTClouds = true;
	boolean mShake = true;
	boolean mScarf = true;
	boolean mHunt = true;
	int mPetmiiInterval = 20;
	int mButtonPlacement = 50;
	int mCurSettingsButton = 1;
    boolean mSettingsButtonTransparent = false;
    boolean mGlasses = false;
	boolean mGreenHat = false;
	boolean mGreenScarf = false;
	boolean mScarfBadge = false;
	boolean mLuckyGreenPack = false;



	private static Globals instance;

	private Globals(){}

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized Globals getInst(){

		if (instance == null){
			instance=new  Globals();

		}

		return instance;

	}

}
