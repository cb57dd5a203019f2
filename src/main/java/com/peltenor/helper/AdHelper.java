/*
 * Decides when the next popup ad may appear by storing a next-show time in milliseconds under the
 * preference key "lastclickad" through TrungstormsixHelper. The ad SDK calls the listener methods:
 * onAdLeftApplication records when the user left the app, and onAdLoaded and onAdClosed push the
 * next-show time forward. isShowAd then compares the current time against that stored value.
 */
package com.peltenor.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

public class AdHelper extends AdListener{

	private Activity adActivity;
	/**
	 * Time the user left the app through an ad; 0 means no such exit has been seen by this
	 * listener.
	 */
	private Long timeClikAd = 0l;
	private TrungstormsixHelper helper;
	private String nextShow = "lastclickad";
	private Boolean isBanner = false;

	public AdHelper(Activity a, boolean isBanner) {
		this.adActivity = a;
		this.helper = new TrungstormsixHelper(adActivity);
		this.isBanner = isBanner;
	}

	public boolean isInternetConnected() {
		return SyncServer.isInternetConnected(adActivity);
	}

	/**
	 * True only when online and the stored next-show time has passed; an unset key reads as 0, so
	 * it passes at once.
	 */
	public boolean isShowAd() {
		boolean result = false;
		if (this.isInternetConnected()) {
			Long now = System.currentTimeMillis();
			Long dateShowAd = helper.getLongPref(nextShow);
			if (now >= dateShowAd) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLeftApplication() {
		timeClikAd = System.currentTimeMillis();
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Banners skip this, so only popups delay the next popup, here by 15 seconds.
		if (isBanner == false){
			Long cur = System.currentTimeMillis();
			helper.setLongPref(nextShow, cur + 15000L);
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdClosed() {
		try {
			Long cur = System.currentTimeMillis();
			// The user left the app through the ad for long enough: hide popups for a longer time
			if (timeClikAd != 0 && (cur - timeClikAd) > Config.TIME_AD) {
				// With HIDE_AD at 3, the delay is 70 * 3 * 1000 = 210000 ms, which is 210 seconds.
				helper.setLongPref(nextShow, cur + 70L * Config.HIDE_AD * 1000L);
			} else {
				Long nextShowTime = System.currentTimeMillis() + 35000L;
				// Writes the same "lastclickad" key as the branch above, so the two branches only
				// differ in delay.
				helper.setisShowAd(nextShowTime);
			}
		}catch (Exception e){}
		super.onAdClosed();
	}
}
