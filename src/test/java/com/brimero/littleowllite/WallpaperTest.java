/*
 * Tests the live wallpaper end to end: each test resets the app's statics, starts the engine on a
 * 1080x1920 surface through WallpaperHost, then feeds touches and runs 33 ms frames on the main
 * looper. Results are read from LiveWallpaper's static scene, body and status objects, with
 * private fields reached by reflection. Also holds helpers other tests import: reset, field,
 * played, started, preferences and settingsButton.
 */
package com.brimero.littleowllite;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.brimero.littleowllite.WallpaperHost.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.service.wallpaper.WallpaperService;

import com.brimero.engine.entity.Entity;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	// Screen pixels (1080x1920) over the owl's body and over the settings button.
	static final int BODY_X = 540, BODY_Y = 830, BUTTON_X = 94, BUTTON_Y = 197;

	private WallpaperService.Engine engine;
	private Status status;

	/** The app keeps its state in statics and singletons, which live on from test to test: start anew. */
	static void reset() throws Exception {
		// Each of these classes keeps its singleton in a private static field named instance;
		// nulling it lets the next getInst build a fresh one.
		for (Class<?> single : new Class<?>[] {Status.class, Sound.class, Globals.class}) {
			Field instance = single.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		// Assigned after the singletons are cleared, so LiveWallpaper holds the same new Status
		// that setUp fetches.
		LiveWallpaper.mStatus = Status.getInst();
		LiveWallpaper.mBackgrounds = new Backgrounds();
		LiveWallpaper.mSceneButtons = new SceneButtons();
		LiveWallpaper.mBody = new Body();
		LiveWallpaper.mBranch = new Branch();
		// start refills this list, so without clearing entries would pile up across tests and the
		// count of 20 would fail.
		LiveWallpaper.mTexRegionList0.clear();
		LiveWallpaper.mAppVersion = null;
		Wings.mAngle = 0;
		Settings.mCurAppVersion = 0;
		Settings.userConsentStatus = ConsentStatus.UNKNOWN;
	}

	/** A field of an object or of one of its superclasses, private ones too. */
	static Object field(Object object, String name) throws Exception {
		// The loop has no end test: it returns when a class declares the field and rethrows once
		// Object is reached.
		for (Class<?> type = object.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				// Only the miss at Object is thrown, so a private field is found at whichever
				// superclass declares it.
				if (type == Object.class) throw e;
			}
		}
	}

	static boolean played(int rawId) throws Exception {
		// Robolectric records plays on the shadow of the Sound singleton's private SoundPool.
		return shadowOf((SoundPool) field(Sound.getInst(), "mSoundPool")).wasResourcePlayed(rawId);
	}

	static Intent started() {
		// Each call pops the next started intent, giving null when none is left, so calls must
		// follow the order of starts.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("lowllitepf101", Context.MODE_PRIVATE);
	}

	static Entity settingsButton() {
		// The settings button is the first child of layer 5; the hint is that layer's second child
		// and the new marker layer 4's first.
		return LiveWallpaper.mScene.getChild(5).getChild(0);
	}

	@Before
	public void setUp() throws Exception {
		reset();
		status = Status.getInst();
		// reset must run before start so the engine builds on fresh statics.
		engine = WallpaperHost.start();
	}

	private void restart() {
		// Hiding first lets the new engine start over and read the preferences again.
		engine.onVisibilityChanged(false);
		engine = WallpaperHost.start();
	}

	private void touch(int action, float x, float y) {
		WallpaperHost.touch(engine, action, x, y);
	}

	private void pet(int frames) {
		// x alternates 540, 550, 540, so every frame carries a move on the body.
		for (int i = 0; i < frames; i++) touch(ACTION_MOVE, BODY_X + i % 2 * 10, BODY_Y);
	}

	private void tap(float x, float y) {
		touch(ACTION_DOWN, x, y);
		touch(ACTION_UP, x, y);
	}

	private Entity body() {
		return LiveWallpaper.mBody.mBodyDummy;
	}

	private Entity leftPupil() {
		return body().getChild(4);
	}

	@Test
	public void startLoadsTheAtlasAndBuildsTheSceneOnTheDisplay() {
		assertEquals(20, LiveWallpaper.mTexRegionList0.size());
		assertEquals(384, LiveWallpaper.mTexRegionList0.get(3).getWidth());
		assertEquals(6, LiveWallpaper.mScene.getLayerCount());
		// 480 scene units across 1080 pixels: a touch at x 540 maps to 240.
		assertEquals(480f / 1080, LiveWallpaper.mTouchXFactor, 1e-5);
		assertEquals("1.26", LiveWallpaper.mAppVersion);
		assertTrue(settingsButton().isVisible());
		frames(1);
		// The factor is the last frame's seconds: 33 ms gives 0.033.
		assertEquals(0.033, LiveWallpaper.mFPSFactor, 1e-3);
	}

	@Test
	public void framesMoveFirefliesBlinkEyesAndFlapWings() {
		float y = FireFlies.mFF[0].Y, alpha = FireFlies.mFF[0].Alpha;
		boolean blinked = false, flapped = false;
		// 600 frames, about 20 seconds, give time for at least one blink and one flap.
		for (int i = 0; i < 600; i++) {
			frames(1);
			blinked |= body().getChild(7).isVisible();
			flapped |= Wings.mAngle > 1;
		}
		assertNotEquals(y, FireFlies.mFF[0].Y);
		assertNotEquals(alpha, FireFlies.mFF[0].Alpha);
		assertTrue(blinked);
		assertTrue(flapped);
	}

	@Test
	public void firefliesReenterAtTheOppositeEdge() {
		FireFlies.FireFly down = FireFlies.mFF[0], up = FireFlies.mFF[1];
		// Quadrant 0 moves down and 1 up: just past 800 the first re-enters at -Size, and just
		// above -Size the second re-enters at 800.
		down.startQuadrant = 0;
		down.Y = 801;
		up.startQuadrant = 1;
		up.Y = -up.Size - 1;
		frames(1);
		assertEquals(-down.Size, down.Y, 0);
		assertEquals(800, up.Y, 0);
	}

	@Test
	public void landscapeSurfaceRelayoutsTheSceneAndPortraitRestoresIt() {
		RuntimeEnvironment.setQualifiers("+land");
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
		frames(1);
		// In landscape the scene is 800 units wide, so the touch factor becomes 800 / 1920, about
		// 0.417.
		assertEquals(800, LiveWallpaper.SCREEN_WIDTH);
		assertEquals(800f / 1920, LiveWallpaper.mTouchXFactor, 1e-5);
		assertEquals(-160, LiveWallpaper.mBackgrounds.mSpriteBackground.getY(), 0);
		assertEquals(160, body().getX(), 0);
		assertEquals(47, LiveWallpaper.mBranch.mSpriteBranch[0].getX(), 0);
		RuntimeEnvironment.setQualifiers("+port");
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
		frames(1);
		assertEquals(480, LiveWallpaper.SCREEN_WIDTH);
		assertEquals(0, body().getX(), 0);
		assertEquals(-113, LiveWallpaper.mBranch.mSpriteBranch[0].getX(), 0);
	}

	@Test
	public void pettingMakesTheOwlHappyUntilTheFingerStops() throws Exception {
		// 60 frames of moves, about 2 seconds, on the body make the status 1 with the happy sound.
		pet(60);
		assertEquals(1, status.mStatus);
		assertTrue(played(R.raw.happy_owl));
		assertTrue(LiveWallpaper.mBody.mBodyDummy2.getChild(1).isVisible());
		float angle = Wings.mAngle;
		boolean flapped = false;
		for (int i = 0; i < 5; i++, pet(1)) flapped |= angle != Wings.mAngle;
		assertTrue(flapped);
		float heartY = (float) field(Hearts.mHeartClass[0], "heartY");
		assertTrue(heartY > -50 && heartY < 100);
		// 90 frames, about 3 seconds without moves, bring the status back to 0.
		frames(90);
		assertEquals(0, status.mStatus);
		assertFalse(LiveWallpaper.mBody.mBodyDummy2.getChild(1).isVisible());
	}

	@Test
	public void pettingNeedsTheBodyForAboutOneAndAHalfSeconds() {
		// 60 moves off the body count nothing and 30 on it, about a second, are still too few;
		// pet(60) above is enough.
		for (int i = 0; i < 60; i++) touch(ACTION_MOVE, 1000 + i % 2 * 10, 1800);
		assertEquals(0, status.mStatus);
		pet(30);
		assertEquals(0, status.mStatus);
	}

	@Test
	public void doubleTapMakesTheOwlAngryThenIdle() throws Exception {
		// Two taps on the body, four frames apart, give status 5.
		tap(BODY_X, BODY_Y);
		tap(BODY_X, BODY_Y);
		assertEquals(5, status.mStatus);
		assertTrue(played(R.raw.angree_owl));
		assertEquals(1f, field(LiveWallpaper.mBody.mBodyDummy2.getChild(0), "mAlpha"));
		// The body, wings included, is updated once a frame: 25 degrees a second while angry.
		float angle = Wings.mAngle;
		frames(1);
		// 25 degrees a second times 0.033 s gives about 0.825 degrees per frame.
		assertEquals(0.033f * 25, Wings.mAngle - angle, 1e-3);
		frames(9);
		assertTrue(body().getScaleX() > 1.05f);
		assertTrue(Wings.mAngle > 5);
		// 80 frames, about 2.6 seconds after the double tap, the owl is idle with scale and alpha
		// back.
		frames(70);
		assertEquals(0, status.mStatus);
		assertEquals(1f, body().getScaleX(), 1e-3);
		assertEquals(0f, field(LiveWallpaper.mBody.mBodyDummy2.getChild(0), "mAlpha"));
	}

	@Test
	public void doubleTapCountsOnlyOnTheBodyWithinHalfASecond() {
		tap(1000, 1800);
		tap(1000, 1800);
		assertEquals(0, status.mStatus);
		tap(BODY_X, BODY_Y);
		// 20 frames, about 0.66 seconds, between taps is past the half second, so no double tap
		// counts.
		frames(20);
		tap(BODY_X, BODY_Y);
		assertEquals(0, status.mStatus);
	}

	@Test
	public void eyesFollowTheFingerThenTheNearestFirefly() {
		float idleX = leftPupil().getX();
		// x 1000 lies right of the body, so the pupil moves right; x 20 moves it left.
		touch(ACTION_MOVE, 1000, BODY_Y);
		assertTrue(leftPupil().getX() > idleX);
		touch(ACTION_MOVE, 20, BODY_Y);
		assertTrue(leftPupil().getX() < idleX);
		// Fireflies are followed two seconds after the finger.
		frames(70);
		for (FireFlies.FireFly firefly : FireFlies.mFF) {
			// Every firefly is put at one point, so the nearest one, whichever it is, pulls the
			// pupil right.
			firefly.X = 280;
			firefly.Y = 300;
			firefly.Layer = 4;
		}
		frames(1);
		assertTrue(leftPupil().getX() > idleX);
	}

	@Test
	public void settingsButtonPulsesAndOpensSettings() {
		float scale = settingsButton().getScaleX();
		frames(2);
		// Two frames change the button's scale, which shows it pulses.
		assertNotEquals(scale, settingsButton().getScaleX());
		tap(BUTTON_X, BUTTON_Y);
		assertEquals(Settings.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void settingsButtonIgnoresAReleaseWithoutAPressOnIt() {
		// A press off the button followed by a release on it starts nothing.
		touch(ACTION_DOWN, 1000, 1800);
		touch(ACTION_UP, BUTTON_X, BUTTON_Y);
		assertNull(started());
	}

	@Test
	public void hintHidesOnTouchAndNewMarkerOnceSettingsWereOpened() {
		Entity hint = LiveWallpaper.mScene.getChild(5).getChild(1), marker = LiveWallpaper.mScene.getChild(4).getChild(0);
		assertTrue(hint.isVisible() && marker.isVisible());
		touch(ACTION_DOWN, 1000, 1800);
		assertFalse(hint.isVisible());
		// Building the Settings activity counts as opening settings: the next frame hides the
		// marker and the button stops pulsing.
		Robolectric.buildActivity(Settings.class).setup();
		frames(1);
		assertFalse(marker.isVisible());
		float scale = settingsButton().getScaleX();
		frames(2);
		assertEquals(scale, settingsButton().getScaleX(), 0);
	}

	@Test
	public void touchOffIgnoresTouchesAndSoundOffSilences() throws Exception {
		// commit writes at once, before restart reads the values.
		preferences().edit().putBoolean("sTouch", false).putBoolean("mSound", false).commit();
		restart();
		pet(60);
		tap(BODY_X, BODY_Y);
		tap(BODY_X, BODY_Y);
		assertEquals(0, status.mStatus);
		preferences().edit().putBoolean("sTouch", true).commit();
		restart();
		tap(BODY_X, BODY_Y);
		tap(BODY_X, BODY_Y);
		assertEquals(5, status.mStatus);
		// Touch on but sound off: the owl still gets angry, silently.
		assertFalse(played(R.raw.angree_owl));
	}

	@Test
	public void hidingPausesTheFramesAndShowingRestartsAndRelayouts() {
		engine.onVisibilityChanged(false);
		float y = FireFlies.mFF[0].Y;
		frames(30);
		// While hidden no frames run, so the firefly stays put.
		assertEquals(y, FireFlies.mFF[0].Y, 0);
		LiveWallpaper.mBackgrounds.mSpriteBackground.setPosition(0, 0);
		engine.onVisibilityChanged(true);
		// Showing again lays the background out at -160 at once, before any frame.
		assertEquals(-160, LiveWallpaper.mBackgrounds.mSpriteBackground.getX(), 0);
		frames(1);
		assertNotEquals(y, FireFlies.mFF[0].Y);
	}
}
