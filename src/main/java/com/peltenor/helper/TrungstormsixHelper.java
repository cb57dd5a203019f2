/*
 * Wraps an Activity to show custom toasts, open store pages or other apps, check the network, and
 * read and write SharedPreferences. Long and int values live in a preference file named after the
 * package, while strings go to the "ielts" file that CommonHelper also uses. The static pref and
 * editor fields are reassigned on every call and are shared by all instances. isShowPopup reads
 * the same "lastclickad" key that AdHelper writes, so both classes gate popups on one stored time.
 */
package com.peltenor.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltenor.audiostory.R;

public class TrungstormsixHelper {
	private static SharedPreferences pref;
	private static SharedPreferences.Editor editor;
	/**
	 * Every method needs this to be set, either by the constructor or by setActivity.
	 */
	private Activity tsActivity;

	public TrungstormsixHelper(Activity a) {
		super();
		tsActivity = a;
	}

	public void setActivity(Activity a) {
		this.tsActivity = a;
	}

	public void toast(String msg) {
		// Inflates R.layout.toast, passing the view found by R.id.toast_layout_root as its parent,
		// and puts the message into its R.id.text view.
		LayoutInflater inflater = tsActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,
				tsActivity.findViewById(R.id.toast_layout_root));
		TextView text = layout.findViewById(R.id.text);
		text.setText(msg);
		Toast toast = new Toast(tsActivity.getApplicationContext());
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
	
	public void shortToast(String msg) {
		LayoutInflater inflater = tsActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,
				tsActivity.findViewById(R.id.toast_layout_root));
		TextView text = layout.findViewById(R.id.text);
		text.setText(msg);
		Toast toast = new Toast(tsActivity.getApplicationContext());
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * The integer is used as a string resource ID, because setText(int) looks the text up in
	 * resources rather than printing the number.
	 */
	public void toast(Integer msg) {
		LayoutInflater inflater = tsActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,
				tsActivity.findViewById(R.id.toast_layout_root));
		TextView text = layout.findViewById(R.id.text);
		text.setText(msg.intValue());
		Toast toast = new Toast(tsActivity.getApplicationContext());
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	public void otherApps() {
		// The market scheme needs a store app to handle it; if none does, the catch opens the web
		// page instead.
		try {
			tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Studio")));
		} catch (android.content.ActivityNotFoundException anfe) {
			tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
		}
	}

	@SuppressLint("DefaultLocale")
	public int getIconResource(int res)	{
		int icon = 0;
		switch (res) {
			case 0:
				icon = R.drawable.ic_newtips;
				break;
		}
		return icon;
	}

	/**
	 * Returns false when there is no active network, or when the lookup throws; the error is only
	 * logged.
	 */
	public boolean isInternetConnected()
	{
		boolean result = false;
		try {
			ConnectivityManager connMgr = (ConnectivityManager) tsActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected())
				result = true;
		} catch (Exception e) {
			Log.v("error", e.toString());
		}
		return result;
	}

	/**
	 * commit writes synchronously, so a getLongPref call right after this sees the new value.
	 */
	public void setLongPref(String key, Long value){
		pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(),
				Context.MODE_PRIVATE);

		editor = pref.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Returns 0 for a missing key, which makes a never-set next-show time count as already passed.
	 */
	public Long getLongPref(String key){
		pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(),
				Context.MODE_PRIVATE);
		return (pref.getLong(key, 0));
	}

	public void setIntPref(String key, int val){
		pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(),
				Context.MODE_PRIVATE);

		editor = pref.edit();
		editor.putInt(key, val);
		editor.commit();
	}

	public int getIntPref(String key){
		pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(),
				Context.MODE_PRIVATE);
		return (pref.getInt(key, 0));
	}

	public int getIntPref(String key, int defaultValue){
		pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(),
				Context.MODE_PRIVATE);
		return (pref.getInt(key, defaultValue));
	}

	/**
	 * Strings use the "ielts" file, not the package-named file that the long and int methods use.
	 */
	public void setPrefString(String key, String str){
		pref = tsActivity.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);

		editor = pref.edit();
		editor.putString(key, str);
		editor.commit();
	}

	public String getprefString(String key){
		pref = tsActivity.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		return (pref.getString(key, null));
	}

	public String getprefString(String key, String default_val){
		pref = tsActivity.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		return (pref.getString(key, default_val));
	}

	/**
	 * Clears only the package-named file, so strings saved in "ielts" are kept.
	 */
	public void clearPreference()
	{
		pref = tsActivity.getSharedPreferences(
				tsActivity.getPackageName(), Context.MODE_PRIVATE);

		editor = pref.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * For "cat" it returns "Cat". For null, or for an empty string where charAt(0) throws, the
	 * exception is caught and "" is returned.
	 */
	public static String firstUpperCase(String word){	
		String returnString = "";
		try {
			StringBuilder wordSb = new StringBuilder(word);
			wordSb.setCharAt(0, Character.toUpperCase(wordSb.charAt(0)));
			returnString = wordSb.toString();
		} catch (NullPointerException e) {
		} catch (Exception e){
		}
		return returnString;
	}	

	/**
	 * Opens the app if it has a launch intent; otherwise opens its store listing, with the same
	 * web fallback as rateUs.
	 */
	public void gotoApp(String appID) {
		if (!isAppInstalled(appID)){
			try {
				tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
			} catch (android.content.ActivityNotFoundException anfe) {
				tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
			}
		}else{
			Intent launchIntent = tsActivity.getPackageManager().getLaunchIntentForPackage(appID);
			tsActivity.startActivity(launchIntent);
		}
	}

	public void rateUs(String appID)
	{
		try {
			tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
		} catch (android.content.ActivityNotFoundException anfe) {
			tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
		}
	}

	/**
	 * Treats a package as installed only if it has a launchable activity.
	 */
	public boolean isAppInstalled(String uri) {
		Intent mIntent = tsActivity.getPackageManager().getLaunchIntentForPackage(uri);
		if (mIntent != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike isShowPopup, this ignores the stored next-show time.
	 */
	public boolean isShowAd()
	{
		return isInternetConnected()  == true && Config.isPro == false;
	}

	public boolean isShowPopup()
	{
		boolean result = false;
		if (isInternetConnected() == true && Config.isPro == false) {
			Long now = System.currentTimeMillis();
			Long dateShowAd = getLongPref("lastclickad");
			if (now >= dateShowAd)
				result = true;
		}
		return result;
	}
	public void setisShowAd(Long nextShow)
	{
			setLongPref("lastclickad", nextShow);
	}

	/**
	 * Returns false when Wi-Fi is not connected, or when the lookup throws, for example when the
	 * network info is null.
	 */
	public boolean isWifi()
	{
		boolean result = true;
		try {
			ConnectivityManager connManager = (ConnectivityManager) tsActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			if (wifi.isConnected()) 
				return result;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * The positive button opens this app's store page through rate; the negative button finishes
	 * the Activity.
	 */
	public void rateUsFinish(final String appID)
	{
		new AlertDialog.Builder(tsActivity, AlertDialog.THEME_HOLO_LIGHT)
		.setTitle(R.string.rate_5_stars_title)
		.setIcon(R.mipmap.ic_launcher)
		.setMessage(R.string.rate_5_stars_content)
		.setPositiveButton(R.string.rate_5_stars_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				rate();
			}
		})
		.setNegativeButton(R.string.rate_5_stars_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				tsActivity.finish();
			}
		})
		.show();
	}

	/**
	 * Uses this app's own package name, unlike rateUs, which takes an ID.
	 */
	public void rate()
	{
		try {
			tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tsActivity.getPackageName())));
		} catch (android.content.ActivityNotFoundException anfe) {
			tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + tsActivity.getPackageName())));
		}
	}
}
