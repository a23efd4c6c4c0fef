// Stand-in for Google's ads SDK (not served here): a load finishes on the main looper with nothing
// fetched, and show opens and, having nothing to display, closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Context mContext;
	private String mAdUnitId;
	private AdListener mAdListener = new AdListener() {};
	private AdRequest mAdRequest;
	private boolean mLoading;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
		mContext = pContext;
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		mAdRequest = pAdRequest;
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
