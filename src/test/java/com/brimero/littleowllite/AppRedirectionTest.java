/*
 * Checks with Robolectric the welcome screen shown after install: its thank-you text and the
 * outcome of its two buttons. Each test gets a fresh, resumed activity from setUp, clicks a
 * button, and reads the intent it started through WallpaperTest.started.
 */
package com.brimero.littleowllite;

import static com.brimero.littleowllite.WallpaperTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

	private AppRedirection welcome;

	@Before
	public void setUp() {
		// setup() runs the activity through create, start and resume, so its views exist before
		// any test looks them up.
		welcome = Robolectric.buildActivity(AppRedirection.class).setup().get();
	}

	@Test
	public void showsTheThankYouWithTheAppName() {
		assertTrue(((TextView) welcome.findViewById(R.id.simpletext)).getText().toString().startsWith("Thank you for installing 'Little Owl Lite'"));
	}

	@Test
	public void setWallpaperAsksForThisLiveWallpaperAndCloses() {
		welcome.findViewById(R.id.button1).performClick();
		Intent intent = started();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The picker is asked for this package's LiveWallpaper service, so a wrong class or
		// package would fail here.
		assertEquals(new ComponentName(welcome, LiveWallpaper.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void setWallpaperFallsBackToTheChooser() {
		ComponentName chooser = new ComponentName("android", "LiveWallpaperChooser");
		// Registers a chooser activity that answers only ACTION_LIVE_WALLPAPER_CHOOSER with the
		// default category; with checkActivities(true) starting an intent no activity answers
		// throws, so the direct change request cannot be served and the test expects the chooser
		// plus a toast instead.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, filter);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		welcome.findViewById(R.id.button1).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started().getAction());
		assertEquals("Please select 'Little Owl Lite' manually!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsOpensAsANewTaskAndCloses() {
		welcome.findViewById(R.id.button2).performClick();
		Intent intent = started();
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
		// The flags are a bit set, so the mask checks NEW_TASK is among them whatever other bits
		// are set.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(welcome.isFinishing());
	}
}
