// Stand-in for Google's consent SDK (not served here).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
	void onConsentInfoUpdated(ConsentStatus pConsentStatus);

	void onFailedToUpdateConsentInfo(String pErrorDescription);
}
