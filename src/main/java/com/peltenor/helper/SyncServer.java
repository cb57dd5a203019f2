/*
 * Static shortcut that checks connectivity through a new TrungstormsixHelper built on the given
 * activity.
 */
package com.peltenor.helper;

import android.app.Activity;

public class SyncServer {

	public static boolean isInternetConnected(Activity a) {
		return new TrungstormsixHelper(a).isInternetConnected();
	}
}
