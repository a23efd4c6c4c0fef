/*
 * Loads and manages a banner and an interstitial ad for the hosting activity through the Google
 * Mobile Ads SDK. admob() initializes the SDK, finds the banner in the activity layout, requests a
 * banner ad and then builds the interstitial. Both requests use non-personalized mode unless
 * Settings.userConsentStatus is something other than NON_PERSONALIZED or UNKNOWN. The interstitial
 * reloads itself after it is closed, and showInterstitial shows it only once a load has finished.
 * The lifecycle hooks pass pause, resume and destroy on to the banner, and do nothing before
 * admob() has found it.
 */
package com.brimero.littleowllite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdHelper {

    public static int interstitialIndex = 0;

    Utils utils = Utils.getInst();

    /* ADMOB */
    private AdView adView = null;
    private InterstitialAd admobInterstitial = null;
    boolean admobRewardedAdAvailable = false;

    Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void initAdMob() {
        admob();
    }

    public void admob() {
        MobileAds.initialize(activity, activity.getString(R.string.admob_app_id));
        // The activity's layout must already contain R.id.adView; otherwise findViewById gives
        // null and the loadAd call below fails.
        adView = activity.findViewById(R.id.adView);

        // non-personalized ads unless the user gave consent
        AdRequest adRequest;
        // Consent is read each time a request is built, so a change in Settings.userConsentStatus
        // takes effect on the next request.
        if (Settings.userConsentStatus != ConsentStatus.NON_PERSONALIZED && Settings.userConsentStatus != ConsentStatus.UNKNOWN) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        adView.loadAd(adRequest);
        prepareAdmobInterstitial();
    }

    private void prepareAdmobInterstitial() {
        admobInterstitial = new InterstitialAd(activity);
        admobInterstitial.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
        // Closing the ad starts the next load, so a later show can succeed. Opening it hides the
        // banner, and nothing in this class makes the banner visible again.
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobInterstitial();
            }

            @Override
            public void onAdOpened() {
                hideAdmobBanner();
            }
        });
        loadAdmobInterstitial();
    }

    private void loadAdmobInterstitial() {
        // This guard keeps a second request from starting while one is pending or an ad is
        // waiting. For example, after a close isLoaded() is false, so a new load starts.
        if (admobInterstitial.isLoading() || admobInterstitial.isLoaded()) {
            return;
        }
        AdRequest adRequest;
        if (Settings.userConsentStatus != ConsentStatus.NON_PERSONALIZED && Settings.userConsentStatus != ConsentStatus.UNKNOWN) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        admobInterstitial.loadAd(adRequest);
    }

    /**
     * The null check covers calls made before admob() has built the interstitial.
     */
    private boolean isAdmobInterstitialAvailable() {
        return admobInterstitial != null && admobInterstitial.isLoaded();
    }



    public void onPauseBefore() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void onResumeAfter() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void onDestroyBefore() {
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * The view changes are posted to the UI thread because callers such as onAdOpened may run on
     * another thread. GONE also gives up the banner's layout space.
     */
    public void hideAdmobBanner() {
        if (adView != null) {
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        adView.setEnabled(false);
                        adView.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
            }
            showToast("hideAdmobBanner", Toast.LENGTH_LONG);
        }
    }
    



    /**
     * After a show, or when no ad was ready, this requests a load, so a later call can find an ad.
     * The loaded-or-loading guard makes the request a no-op when an ad is still pending.
     */
    public void showInterstitial() {
        try {
            activity.runOnUiThread(new Runnable() {public void run() {
                if (isAdmobInterstitialAvailable()) {
                    admobInterstitial.show();
                }
                loadAdmobInterstitial();
            }});
        } catch (Exception e) {
        }
    }



    private void showToast(CharSequence pToastText, int pDuration) {
    }

}
