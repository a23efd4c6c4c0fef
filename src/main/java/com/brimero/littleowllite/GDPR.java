package com.brimero.littleowllite;

import android.app.Activity;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

/*
Implement GDPR
*/
public class GDPR {

    private ConsentForm consentForm = null;
    private Activity activity;
    private ConsentFormListener consentFormListener;

    public GDPR(Activity context) {

        // isRequestLocationInEeaOrUnknown is true both inside the EEA and when location is
        // unknown.
        activity = context;

        /*
        Init GDPR
         */

        // show toast if userIsLocatedInEuropeUnion (DEBUG)
        Settings.userIsLocatedInEuropeUnion = ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown();

            // DEBUG
            showToast("userIsLocatedInEuropeUnion " +  Settings.userIsLocatedInEuropeUnion, Toast.LENGTH_LONG);



        /*
        Request the current consent status.
         */


        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // Add the PUBLISHER_ID script of AdMob which can in the strings.xml, look for admob_publisher_is
        String[] publisherIds = {context.getString(R.string.admob_publisher_is)};
        // Asynchronous. loadForm is reached only from this callback and reads consentFormListener,
        // which is assigned further down in this constructor.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                //We get here the users current consent status

                // DEBUG TOAST
                showToast("consentStatus " +  consentStatus, Toast.LENGTH_SHORT);

                Settings.userConsentStatus = consentStatus;

                // The form is loaded only for UNKNOWN. A stored PERSONALIZED or NON_PERSONALIZED
                // status skips it.
                if(Settings.userConsentStatus == ConsentStatus.UNKNOWN) {
                    // We load the ConsentForm which will ask for the users consent
                    loadForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // DEBUG

                showToast("consent status failed to update !!!" + errorDescription, Toast.LENGTH_LONG);


            }
        });

        /*
        Load the ConsentForm, specify the ConsentFormListener ( in order to handle events ),
        build the ConsentForm and then load it.
         */

        consentFormListener = new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                /*
                  After the ConsentForm has been loaded, show it unless the activity is finishing.
                 */

                if (!activity.isFinishing())
                {
                    // The form is shown only while the activity is not finishing. Any exception
                    // from show is swallowed.
                    try{
                        consentForm.show();
                    }
                    catch (Exception e){
                    }

                }

            }

            @Override
            public void onConsentFormOpened() {

            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

            }

            @Override
            public void onConsentFormError(String errorDescription) {

                // DEBUG
                showToast("ERROR onConsentFormError..." + errorDescription, Toast.LENGTH_LONG);

            }
        };

    }

    public void loadForm() {

        try {
            // Building and loading the form is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("http://owlapp.example/p/privacy.html");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        // Handle error.
                        // DEBUG
                        showToast("ERROR geting privacy page url...", Toast.LENGTH_SHORT);
                    }
                    // If the URL fails to parse, no form is built and consentForm keeps its
                    // previous value.
                    if (privacyUrl != null) {
                        // Offers personalised and non-personalised ads, with no ad-free option.
                        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                                .withListener(consentFormListener)
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();
                        consentForm.load();
                    }
                }
            });
        }
        catch (Exception ex) {
                // showToast has an empty body, so this and every other toast call produce no
                // output.
                showToast("Error! " + ex.toString(), Toast.LENGTH_LONG);
        }
    }

    // Custom toast : output is disabled
    public void showToast(final CharSequence toastMessage, final int toastDuration) {
    }
}
