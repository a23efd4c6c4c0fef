// Stand-in for Google's consent SDK (not served here): the form is a plain dialog naming the
// privacy page, with a button for each ads option offered; the choice is kept by
// ConsentInformation and reported to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Shows consent choices as a plain dialog, one button per builder option; the real SDK fetches its
 * form as a web page and may report a load error, whereas load here always reports the form
 * loaded.
 */
public class ConsentForm {
	private final Builder mBuilder;

	private ConsentForm(Builder pBuilder) {
		mBuilder = pBuilder;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mBuilder.mListener.onConsentFormLoaded();
			}
		});
	}

	public void show() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(mBuilder.mContext).setMessage("Ads and your data: " + mBuilder.mPrivacyUrl);
		if (mBuilder.mPersonalizedAdsOption) {
			dialog.setPositiveButton("Personalised ads", close(ConsentStatus.PERSONALIZED));
		}
		if (mBuilder.mNonPersonalizedAdsOption) {
			dialog.setNegativeButton("Non-personalised ads", close(ConsentStatus.NON_PERSONALIZED));
		}
		dialog.show();
		mBuilder.mListener.onConsentFormOpened();
	}

	private DialogInterface.OnClickListener close(final ConsentStatus pConsentStatus) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface pDialog, int pWhich) {
				ConsentInformation.getInstance(mBuilder.mContext).setConsentStatus(pConsentStatus);
				mBuilder.mListener.onConsentFormClosed(pConsentStatus, false);
			}
		};
	}

	public static class Builder {
		private final Context mContext;
		private final URL mPrivacyUrl;
		private ConsentFormListener mListener;
		private boolean mPersonalizedAdsOption;
		private boolean mNonPersonalizedAdsOption;

		public Builder(Context pContext, URL pPrivacyUrl) {
			mContext = pContext;
			mPrivacyUrl = pPrivacyUrl;
		}

		public Builder withListener(ConsentFormListener pListener) {
			mListener = pListener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			mPersonalizedAdsOption = true;
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			mNonPersonalizedAdsOption = true;
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
