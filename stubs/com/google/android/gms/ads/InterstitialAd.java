// Stand-in for Google's ads SDK (not served here): a load finishes on the main looper with nothing
// fetched, and show opens and, having nothing to display, closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener mAdListener = new AdListener() {};
	private boolean mLoading;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		mLoading = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mLoading = false;
				mLoaded = true;
			}
		});
	}

	public boolean isLoading() {
		return mLoading;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mAdListener.onAdOpened();
			mAdListener.onAdClosed();
		}
	}
}
