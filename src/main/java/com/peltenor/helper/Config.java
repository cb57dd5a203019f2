/*
 * Constants for server hosts, ad placement IDs and ad timing that the helpers read.
 */
package com.peltenor.helper;

public final class Config {
	private Config() {

	}

	public static final String BASE_HOST = "http://edu-host.example";
	public static final String KEY_ADMOD_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static final String KEY_ADMOD_POPUP = "YOUR_ADMOB_POPUP_UNIT_ID";
	public static final String SERVER = "http://api.edu-host.example/audio/estory/";
	public static final String SERVER_LINK = BASE_HOST + "/apiest";
	/**
	 * Milliseconds the user must stay out of the app after an ad click before AdHelper.onAdClosed
	 * uses the longer hide delay.
	 */
	public static final Long TIME_AD = 4000l;
	/**
	 * Multiplied by 70 seconds in AdHelper.onAdClosed.
	 */
	public static final Long HIDE_AD = 3l;

	public static String KEY_FACE_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static String KEY_FACE_POPUP = "YOUR_FACEBOOK_POPUP_PLACEMENT_ID";
	/**
	 * When true, TrungstormsixHelper.isShowAd and isShowPopup always return false.
	 */
	public static final Boolean isPro = false;
	public static String server = "http://stories.solutions-host.example/andorid_e.php";
	public static String KEY_APP_NEXT = "YOUR_APPNEXT_PLACEMENT_ID";
}
