/*
 * Lazy singleton whose log method writes debug messages through Android's Log.d under one fixed
 * tag.
 */
package com.brimero.littleowllite;

import android.util.Log;

import java.util.Random;

public class Utils {	
	private Random mRandom;
	private Globals mGlobals = Globals.getInst();
	private static Utils instance;

	private Utils(){
		mRandom = new Random();
	}
	
	public static synchronized Utils getInst() {
		
		if ( instance == null) {
			instance = new Utils();
		}
		
		return instance;
	}

	
	long mFirstTapTime = 0;
	long mSecondTapTime = 0;
	

	
	public void log(String pStr) {
		Log.d("### Little Owl ###", pStr);
	}
}
