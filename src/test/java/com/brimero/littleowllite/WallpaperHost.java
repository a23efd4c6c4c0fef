package com.brimero.littleowllite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start: does the wallpaper host's part (Robolectric stands for Android) on a 1080x1920 portrait
 * screen (the display's size is set in robolectric.properties), plays the touches given in -Dtouches,
 * one frame apart, and runs the frames for three seconds, printing the log.
 * Run: mvn -q test -Dtest=WallpaperHost -Dtouches="down 540 830, up 540 830"
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

	/** Creates the service and its wallpaper engine, gives it the surface and shows it. */
	static WallpaperService.Engine start() {
		// Robolectric plays no audio: each raw sound lasts 500 ms, as the tones in res/raw do.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** Hands a touch (MotionEvent.ACTION_DOWN, _UP or _MOVE) to the engine, then runs one frame. */
	static void touch(WallpaperService.Engine engine, int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		frames(1);
	}

	static void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33L * count));
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		WallpaperService.Engine engine = start();
		for (String item : System.getProperty("touches", "").split(",")) {
			String[] words = item.trim().split(" +");
			if (words.length == 3) {
				// ACTION_DOWN is 0, ACTION_UP 1, ACTION_MOVE 2.
				touch(engine, Arrays.asList("down", "up", "move").indexOf(words[0]), Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			}
		}
		frames(90);
	}
}
