/*
 * Checks that TextureMapFile.ReadFile turns a named file into indexed entries of X, Y, Width and
 * Height, one per line with '=', in file order, and that a missing file leaves the map empty
 * instead of throwing.
 */
package com.brimero.littleowllite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextureMapFileTest {

	private final TextureMapFile map = new TextureMapFile();

	@Test
	public void readsOneEntryPerLineInFileOrderSkippingLinesWithoutEquals() {
		// owl.txt starts with a title line that has no '='.
		map.ReadFile(RuntimeEnvironment.getApplication(), "owl.txt");
		// 20 entries, the same count the wallpaper's atlas gets in WallpaperTest.
		assertEquals(20, map.GetSize());
		TextureMapFile.Map first = map.GetValue(0), last = map.GetValue(19);
		assertEquals("0 0 64 64", first.X + " " + first.Y + " " + first.Width + " " + first.Height);
		assertEquals("872 504 32 32", last.X + " " + last.Y + " " + last.Width + " " + last.Height);
	}

	@Test
	public void missingFileGivesNoEntries() {
		map.ReadFile(RuntimeEnvironment.getApplication(), "missing.txt");
		assertEquals(0, map.GetSize());
	}
}
