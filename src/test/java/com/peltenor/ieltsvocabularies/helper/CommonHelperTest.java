/*
 * Robolectric tests of CommonHelper's preference storage and its string helpers, built on a
 * started MainActivity.
 */
package com.peltenor.ieltsvocabularies.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.peltenor.audiostory.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperTest {

	@Test
	public void settingsAreSavedAndCleared() {
		CommonHelper common = new CommonHelper(Robolectric.setupActivity(MainActivity.class));
		common.setPrefInt("level", 3);
		common.setPrefLong("time", 42L);
		common.setPrefString("name", "Ann");
		assertEquals(3, common.getPrefInt("level"));
		assertEquals(42L, (long) common.getPrefLong("time"));
		assertEquals("Ann", common.getprefString("name"));
		// After clearPref, an int key reads 0 and a string key reads null unless a default is
		// given.
		common.clearPref();
		assertEquals(0, common.getPrefInt("level"));
		assertNull(common.getprefString("name"));
		assertEquals("none", common.getprefString("name", "none"));
	}

	@Test
	public void wordsAreCapitalized() {
		assertEquals("Word", CommonHelper.firstUpperCase("word"));
		// firstUpperCase turns null into an empty string. capitalize upper-cases the first letter
		// after a space or a period, as the dotted example shows.
		assertEquals("", CommonHelper.firstUpperCase(null));
		assertEquals("Hello World.Again", CommonHelper.capitalize("hello world.again"));
	}
}
