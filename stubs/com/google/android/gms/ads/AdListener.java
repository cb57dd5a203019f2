/*
 * Stand-in for the Google Mobile Ads SDK's AdListener, which no registry here serves.
 * The ad service is not rebuilt: the SDK would call these when an ad loads, opens, is clicked or closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
