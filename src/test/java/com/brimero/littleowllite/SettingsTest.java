/*
 * Drives the Settings screen (preferences, banner, consent form, interstitial) under Robolectric.
 * setUp clears the app's statics through WallpaperTest.reset, and each test then calls open, which
 * must come first because click, npa and the assertions read the settings field it sets.
 * Preferences are clicked by calling their listener directly, then the main looper is idled so
 * posted work and dialogs appear; the helpers imported from WallpaperTest read started intents,
 * the stored preferences and private fields by reflection.
 */
package com.brimero.littleowllite;

import static com.brimero.littleowllite.WallpaperTest.field;
import static com.brimero.littleowllite.WallpaperTest.preferences;
import static com.brimero.littleowllite.WallpaperTest.settingsButton;
import static com.brimero.littleowllite.WallpaperTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void setUp() throws Exception {
		// Without it, consent status, version and singletons left by an earlier test would change
		// what open shows; the consent form, for one, appears only while the status is UNKNOWN.
		WallpaperTest.reset();
	}

	private void open() {
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
		// Idling runs work the activity posted during setup, such as showing the consent form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Dialog click(String key) {
		Preference preference = settings.findPreference(key);
		// The listener is called directly rather than through the list view; a preference with no
		// listener would throw NullPointerException here.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		shadowOf(Looper.getMainLooper()).idle();
		// If the click showed no dialog, this still returns the last one shown earlier.
		return ShadowDialog.getLatestDialog();
	}

	private String npa() throws Exception {
		// Reads the banner's last ad request through its private mAdRequest and mNetworkExtras;
		// the extras map is keyed by adapter class.
		Map<?, ?> extras = (Map<?, ?>) field(field(settings.findViewById(R.id.adView), "mAdRequest"), "mNetworkExtras");
		// An empty map means no extras were added and gives null; otherwise the AdMob bundle's
		// "npa" value, "1" asking for non-personalised ads.
		return extras.isEmpty() ? null : ((Bundle) extras.get(AdMobAdapter.class)).getString("npa");
	}

	@Test
	public void openShowsThePreferencesAndBannerAndLeavingStoresThem() {
		open();
		assertNotNull(settings.findPreference("checkBoxTouch"));
		assertNotNull(settings.findPreference("pref_main_ad"));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.adView).getVisibility());
		// The values are checked after pause, when leaving the screen stores them; 126 pairs with
		// the version "1.26" the about dialog shows.
		controller.pause();
		assertEquals(126, preferences().getInt("sCurAppVersion", 0));
		assertTrue(preferences().getBoolean("sTouch", false));
		assertTrue(preferences().getBoolean("mSound", false));
		assertTrue(preferences().getBoolean("sSettingsShortcut", false));
	}

	@Test
	public void touchAndSoundCheckboxesTakeEffectAtOnce() {
		open();
		((CheckBoxPreference) settings.findPreference("checkBoxTouch")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("checkBoxSound")).setChecked(false);
		// Unchecking is expected to reach the Globals singleton at once, without a pause.
		assertFalse(Globals.getInst().mTouch);
		assertFalse(Globals.getInst().mSound);
	}

	@Test
	public void shareOffersTheStoreLink() {
		open();
		click("cbp_share");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brimero.littleowllite"));
	}

	@Test
	public void aboutShowsTheVersionAndOpensThePages() {
		// reset leaves LiveWallpaper.mAppVersion null and starting the wallpaper sets it to
		// "1.26", which the about dialog shows.
		WallpaperHost.start();
		open();
		Dialog about = click("aboutapofiss");
		assertEquals("app version 1.26", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
		// started() pops intents in order, so each assertion reads the one the click just before
		// it started.
		about.findViewById(R.id.ImageButton03).performClick();
		assertTrue(started().getDataString().contains("facebook.com"));
		about.findViewById(R.id.ImageButton02).performClick();
		assertTrue(started().getDataString().contains("twitter.com"));
		about.findViewById(R.id.ImageButton01).performClick();
		assertTrue(started().getDataString().contains("youtube.com"));
	}

	@Test
	public void howToInteractClosesOnOk() {
		open();
		Dialog dialog = click("pref_interact");
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.interact_buttonOK).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shortcutSwitchedOffHidesTheButtonAlsoAfterARestart() {
		// The wallpaper is started, so its scene and settings button exist, then hidden while the
		// screen is used.
		WallpaperHost.start().onVisibilityChanged(false);
		open();
		View checkbox = click("checkBoxSettingsInfo").findViewById(R.id.checkbox012);
		checkbox.performClick();
		controller.pause();
		assertFalse(settingsButton().isVisible());
		// A fresh start must read the stored choice back, so the button stays hidden.
		WallpaperHost.start();
		assertFalse(settingsButton().isVisible());
	}

	@Test
	public void consentFormIsShownForUnknownAndReopenedFromItsEntry() throws Exception {
		open();
		// After reset the status is UNKNOWN, so opening shows the form and requests ads with npa
		// "1".
		Dialog form = ShadowDialog.getLatestDialog();
		assertTrue(form.isShowing());
		assertEquals(ConsentStatus.UNKNOWN, Settings.userConsentStatus);
		assertEquals("1", npa());
		// The entry opens a new dialog rather than returning the first form.
		assertNotSame(form, click("ps_gdpr"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Clicks a button of the latest alert dialog and idles so the choice is handled; positive is
	 * expected to mean personalised, negative non-personalised.
	 */
	private void choose(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adsArePersonalisedOnlyWithTheConsentChosenInTheForm() throws Exception {
		open();
		choose(AlertDialog.BUTTON_POSITIVE);
		int shown = ShadowDialog.getShownDialogs().size();
		open();
		// Once a choice is stored, opening again shows no further dialog, so the count of shown
		// dialogs is unchanged.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertEquals(ConsentStatus.PERSONALIZED, Settings.userConsentStatus);
		// The banner request is read from a further open, after the stored status was checked.
		open();
		assertNull(npa());
		click("ps_gdpr");
		choose(AlertDialog.BUTTON_NEGATIVE);
		open();
		assertEquals(ConsentStatus.NON_PERSONALIZED, Settings.userConsentStatus);
		open();
		assertEquals("1", npa());
	}

	@Test
	public void adEntryIsRemovedWhenTheOtherWallpaperIsInstalled() {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.brimero.wildstripes";
		// A package of this name in the shadow package manager is what makes the screen drop the
		// ad entry.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
		open();
		assertNull(settings.findPreference("pref_main_ad"));
	}

	@Test
	public void backOpensTheWelcomeScreenAndShowsTheInterstitial() throws Exception {
		open();
		// Reaches the private adHelper and its admobInterstitial; it is expected to be loaded by
		// the time open returns.
		InterstitialAd interstitial = (InterstitialAd) field(field(settings, "adHelper"), "admobInterstitial");
		assertTrue(interstitial.isLoaded());
		settings.onBackPressed();
		assertEquals(AppRedirection.class.getName(), started().getComponent().getClassName());
		assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
		assertTrue(settings.isFinishing());
		// After back, a new load is expected to be under way.
		assertTrue(interstitial.isLoading());
	}
}
