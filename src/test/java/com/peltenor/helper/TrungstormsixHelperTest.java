/*
 * Robolectric tests of TrungstormsixHelper on a started MainActivity. They cover toasts, the
 * rating dialog, store links, stored preferences and their defaults, small string and icon
 * helpers, and network checks, including through SyncServer.
 */
package com.peltenor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.peltenor.audiostory.MainActivity;
import com.peltenor.audiostory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrungstormsixHelperTest {

	private MainActivity activity;
	private TrungstormsixHelper helper;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		helper = new TrungstormsixHelper(activity);
	}

	private void assertToast(String text, int duration) {
		Toast toast = ShadowToast.getLatestToast();
		// The text is read from the toast's view by R.id.text, so the helper's toasts must contain
		// a TextView with that id.
		assertEquals(text, ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
		assertEquals(duration, toast.getDuration());
	}

	private String nextStarted() {
		// Each call takes the next intent the activity started, so the checks must follow the
		// order of the launches.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void toastsShowTheirMessage() {
		helper.toast("Saved");
		// toast uses the long duration and shortToast the short one. A string resource id is
		// resolved to its text, here the app name.
		assertToast("Saved", Toast.LENGTH_LONG);
		helper.shortToast("Hi");
		assertToast("Hi", Toast.LENGTH_SHORT);
		helper.toast(R.string.app_name);
		assertToast("Audio Story", Toast.LENGTH_LONG);
	}

	@Test
	public void rateDialogOkOpensThisAppsStorePage() {
		helper.rateUsFinish(activity.getPackageName());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.rate_5_stars_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.rate_5_stars_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Pressing the positive button opens the store page for the package passed in, and the
		// activity is not finished.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.peltenor.audiostory", nextStarted());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void storeLinksOpenTheMarketOrTheInstalledApp() {
		// rateUs and gotoApp build the same market details link for another package; otherApps
		// opens a developer page.
		helper.rateUs("com.other.app");
		assertEquals("market://details?id=com.other.app", nextStarted());
		helper.otherApps();
		assertEquals("market://developer?id=Sample+Studio", nextStarted());
		helper.gotoApp("com.other.app");
		assertEquals("market://details?id=com.other.app", nextStarted());
		// For this app's own package, gotoApp starts MainActivity instead of a market link.
		helper.gotoApp(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsAreSavedAndCleared() {
		helper.setLongPref("time", 42L);
		helper.setIntPref("level", 3);
		helper.setPrefString("name", "Ann");
		// Stored values come back as written. An unknown string key gives null, or the default
		// when one is passed.
		assertEquals(42L, (long) helper.getLongPref("time"));
		assertEquals(3, helper.getIntPref("level"));
		assertEquals("Ann", helper.getprefString("name"));
		assertNull(helper.getprefString("other"));
		assertEquals("none", helper.getprefString("other", "none"));
		// After clearPreference, a long key reads 0 and an int key gives the passed default of 9.
		helper.clearPreference();
		assertEquals(0L, (long) helper.getLongPref("time"));
		assertEquals(9, helper.getIntPref("level", 9));
		// firstUpperCase upper-cases only the first letter and returns an empty string unchanged.
		// Icon index 0 maps to ic_newtips.
		assertEquals("Word", TrungstormsixHelper.firstUpperCase("word"));
		assertEquals("", TrungstormsixHelper.firstUpperCase(""));
		assertEquals(R.drawable.ic_newtips, helper.getIconResource(0));
	}

	@Test
	public void connectivityFollowsTheNetwork() {
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// A connected Wi-Fi network makes both connectivity checks and isWifi true.
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(helper.isInternetConnected());
		assertTrue(SyncServer.isInternetConnected(activity));
		assertTrue(helper.isWifi());
		// Clearing both the active network and the Wi-Fi entry turns all three checks false.
		connectivity.setActiveNetworkInfo(null);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(helper.isInternetConnected());
		assertFalse(SyncServer.isInternetConnected(activity));
		assertFalse(helper.isWifi());
	}
}
