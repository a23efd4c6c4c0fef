// Stand-in for Google's consent SDK (not served here).
package com.google.ads.consent;

public interface ConsentFormListener {
	void onConsentFormLoaded();

	void onConsentFormOpened();

	void onConsentFormClosed(ConsentStatus pConsentStatus, Boolean pUserPrefersAdFree);

	void onConsentFormError(String pErrorDescription);
}
