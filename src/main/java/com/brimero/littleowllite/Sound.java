/*
 * Singleton that plays two fixed raw clips through a SoundPool. load must run first, because it
 * builds the pool and measures each clip's length with a temporary MediaPlayer. playSound marks a
 * slot busy and ignores repeat calls while it is busy. update, called each frame, frees the slot
 * once the measured duration has passed, and stopSound frees it at once. Both play and stop do
 * nothing while Globals.mSound is off.
 */
package com.brimero.littleowllite;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

//2 sounds
public class Sound
{
	private SoundPool mSoundPool;
	/**
	 * Indexed by slot 0 or 1; any other id throws ArrayIndexOutOfBoundsException.
	 */
	private int mPlayingSoundID[] = new int[2];
	private int mSounds[] = new int[2];
	private int mRawID[] = new int[2];
	private int mSoundsDuration[] = new int[2]; 
	private boolean mSoundIsPlaying[] = new boolean[2];
	private long mSoundTimer[] = new long[2];
	
	private Context mContext;
	
	private static Sound instance;

	public static synchronized Sound getInst()
	{
		if(instance == null)
		{
			instance = new Sound();
		}
		return instance;
	}

	private Sound()
	{
	}

	public void load(Context pContext)
	{
		mContext = pContext;
		 //PUT SOUNDS RID HERE
		mRawID[0] = R.raw.angree_owl;
		mRawID[1] = R.raw.happy_owl;
		
		// Allows up to two streams at once on the music stream; a quality argument of 0 is the
		// default.
		mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0); //two sounds support
		
		for(int i=0; i<mRawID.length; i++)
		{
			mSounds[i] = -1; //-1 marks a sound that is not loaded
			mSounds[i] = mSoundPool.load(pContext, mRawID[i], 1);
			mSoundsDuration[i] = (int) getSoundDuration(mRawID[i]);
			Utils.getInst().log("mSoundsDuration = " + mSoundsDuration[i]); //Debug
		}
	}
	
	public void playSound(int pSoundID)
	{
		if(Globals.getInst().mSound)
		{
			if(mSounds[pSoundID] != -1 && !mSoundIsPlaying[pSoundID])
			{
				mSoundIsPlaying[pSoundID] = true;
				mSoundTimer[pSoundID] = System.currentTimeMillis();
				// Full volume on both channels, priority 0, no loop, normal rate; the returned
				// stream id is kept so stopSound can stop it.
				mPlayingSoundID[pSoundID] = mSoundPool.play(mSounds[pSoundID], 1, 1, 0, 0, 1);
				Utils.getInst().log("play sound " + pSoundID); //Debug
			}
		}
	}
	
	public void stopSound(int pSoundID)
	{
		if(Globals.getInst().mSound)
		{
			if(mSounds[pSoundID] != -1)
			{
				mSoundIsPlaying[pSoundID] = false;
				mSoundPool.stop(mPlayingSoundID[pSoundID]);
				Utils.getInst().log("sound stoped " + pSoundID); //Debug
			}
		}
	}
	
	public void update()
	{
		for(int i=0; i<mRawID.length; i++)
		{
			// E.g. a 1500 ms clip stays busy until more than 1500 ms have passed since playSound.
			if (mSoundIsPlaying[i] && (System.currentTimeMillis() - mSoundTimer[i] > mSoundsDuration[i]))
			{
				mSoundIsPlaying[i] = false;
				Utils.getInst().log("mSoundIsPlaying false " + i); //Debug
			}
		}
	}
	
    private long getSoundDuration(int rawId) //duration in millis
    {
        MediaPlayer mMPlayer = MediaPlayer.create(mContext, rawId);
        int duration = mMPlayer.getDuration();
        ReleaseMediaPlayer(mMPlayer);
        return duration;
    }
	
	private void ReleaseMediaPlayer(MediaPlayer pSound)
	{
        if(pSound != null)
        {
            if(!pSound.isPlaying()) 
            {
            	pSound.stop();
            }
            pSound.release();
		}
	}
}
