/*
 * Robolectric tests of how AdHelper's listener callbacks hold back popup ads by storing a future
 * time in the "lastclickad" preference. They also check that every ad check is off when there is
 * no network. Durations are checked against the real clock.
 */
package com.peltenor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.peltenor.audiostory.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

	private MainActivity activity;
	private TrungstormsixHelper helper;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		helper = new TrungstormsixHelper(activity);
	}

	// The ad SDK stands in here: the test calls the listener as it would, on the real clock
	private void assertHeldFor(long millis) {
		// The stored value is a future moment; its distance from now must equal millis within one
		// second.
		assertEquals(millis, helper.getLongPref("lastclickad") - System.currentTimeMillis(), 1000);
	}

	@Test
	public void popupLoadHoldsPopupsBackAndBannerLoadDoesNot() {
		AdHelper popup = new AdHelper(activity, false);
		assertTrue(popup.isShowAd());
		// A load on the helper built with true leaves popups allowed. A load on the one built with
		// false holds them back 15 seconds: popups are off, while the helper's isShowAd stays
		// true.
		new AdHelper(activity, true).onAdLoaded();
		assertTrue(helper.isShowPopup());
		popup.onAdLoaded();
		assertHeldFor(15000L);
		assertFalse(popup.isShowAd());
		assertFalse(helper.isShowPopup());
		assertTrue(helper.isShowAd());
	}

	@Test
	public void closingHoldsPopupsBackLongerAfterTheUserLeftThroughTheAd() throws InterruptedException {
		// Closing without leaving the app holds popups back 35 seconds. After onAdLeftApplication
		// and a wait longer than Config.TIME_AD, closing holds them back 70 times Config.HIDE_AD
		// seconds.
		AdHelper popup = new AdHelper(activity, false);
		popup.onAdClosed();
		assertHeldFor(35000L);
		popup.onAdLeftApplication();
		// The wait runs 100 ms past Config.TIME_AD, so the second close comes after that period
		// has passed.
		Thread.sleep(Config.TIME_AD + 100L);
		popup.onAdClosed();
		assertHeldFor(70L * Config.HIDE_AD * 1000L);
	}

	@Test
	public void noAdsWithoutNetwork() {
		// With no active network, the AdHelper check and both helper checks report false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(new AdHelper(activity, false).isShowAd());
		assertFalse(helper.isShowAd());
		assertFalse(helper.isShowPopup());
	}
}
