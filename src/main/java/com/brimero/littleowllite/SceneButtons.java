/*
 * Owns the on-screen settings button. It is built from atlas region 0, shown according to the
 * shortcut preference, and pulsed until the settings screen has been opened; Manage reports a
 * release through the static mOnSettingButton for LiveWallpaper to act on.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;

public class SceneButtons 
{
	private ButtonSprite mSpriteSettingsButton;
	static boolean mOnSettingButton; 

	public void AddToScene(Scene mScene) 
	{
		mSpriteSettingsButton = new ButtonSprite(10, 50, LiveWallpaper.mTexRegionList0.get(0), mScene);
	}
	
	public void SetButtons() //settings button visibility follows the shortcut preference
	{
		mSpriteSettingsButton.setVisible(Settings.mSettingsShortcut);
	}

	private float mSSButtonScale = 1;
	private int mPulseUp = 1;
	private void ssButtonPulsing()
	{
		// The direction only flips after a bound is crossed, so the scale overshoots slightly,
		// e.g. 1.08 + 0.04 = 1.12.
		if (mSSButtonScale > 1.1f) mPulseUp = -1;
		if (mSSButtonScale < 0.9f) mPulseUp = 1;

		mSSButtonScale+= LiveWallpaper.mFPSFactor*mPulseUp;
		mSpriteSettingsButton.setScale(mSSButtonScale);
	}
	
	public void Manage() 
	{
		mOnSettingButton = false;

		if(Settings.mCurAppVersion != 126)
			ssButtonPulsing();
		
		if (mSpriteSettingsButton.OnButtonUp()) mOnSettingButton = true;
	}
}
