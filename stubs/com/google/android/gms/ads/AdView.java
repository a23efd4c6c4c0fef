// Stand-in for Google's ads SDK (not served here): the banner is a plain bar that keeps the last
// request it was given; no ad content is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest mAdRequest;

	public AdView(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}

	public void loadAd(AdRequest pAdRequest) {
		mAdRequest = pAdRequest;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		mAdRequest = null;
	}
}
