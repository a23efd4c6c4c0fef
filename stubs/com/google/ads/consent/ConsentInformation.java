// Stand-in for Google's consent SDK (not served here). There is no location service and no
// consent server here: the location is unknown, and the consent status asked for is UNKNOWN,
// answered on the main looper as a server's answer would come.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	private final Context mContext;

	private ConsentInformation(Context pContext) {
		mContext = pContext;
	}

	public static ConsentInformation getInstance(Context pContext) {
		return new ConsentInformation(pContext.getApplicationContext());
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	public void requestConsentInfoUpdate(String[] pPublisherIds, final ConsentInfoUpdateListener pListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pListener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
			}
		});
	}
}
