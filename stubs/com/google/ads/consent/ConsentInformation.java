// Stand-in for Google's consent SDK (not served here). There is no location service and no
// consent server here: the location is unknown, and the consent status asked for is the option
// last chosen in the form, kept in the app's SharedPreferences (UNKNOWN until one is chosen),
// answered on the main looper as a server's answer would come.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	private static final String PREFERENCES = "com.google.ads.consent", STATUS = "consentStatus";

	private final SharedPreferences mPreferences;

	private ConsentInformation(Context pContext) {
		mPreferences = pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context pContext) {
		return new ConsentInformation(pContext.getApplicationContext());
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	public void setConsentStatus(ConsentStatus pConsentStatus) {
		mPreferences.edit().putString(STATUS, pConsentStatus.name()).apply();
	}

	public void requestConsentInfoUpdate(String[] pPublisherIds, final ConsentInfoUpdateListener pListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pListener.onConsentInfoUpdated(ConsentStatus.valueOf(mPreferences.getString(STATUS, ConsentStatus.UNKNOWN.name())));
			}
		});
	}
}
