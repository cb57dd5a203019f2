/*
 * Reads and writes the "ielts" SharedPreferences file through a Context, the same file that
 * TrungstormsixHelper's string methods use, and provides two capitalization helpers. The static
 * pref and editor fields are replaced on each call.
 */
package com.peltenor.ieltsvocabularies.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonHelper {
	private Context at;
	private static SharedPreferences pref;
	private static SharedPreferences.Editor editor;
	public CommonHelper(Context at) {
		this.at = at;
	}
	
	/**
	 * Uppercases only the first character; null or empty input returns "".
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
	 * The flag is false while the next letter should be uppercased. Whitespace, '.' and an
	 * apostrophe reset it, so "hello world" becomes "Hello World" and "it's" becomes "It'S".
	 * Digits and other symbols do not reset it. A null argument throws from toCharArray.
	 */
	public static String capitalize(String str)
	{    
	    char[] arr = str.toCharArray();
	    boolean capitalizeNext = false;

	    for (int i = 0; i < arr.length; i++) 
	    {
	        if (capitalizeNext == false && Character.isLetter(arr[i]))
	        {
	            arr[i] = Character.toUpperCase(arr[i]);
	            capitalizeNext = true;
	        }
	        else if (Character.isWhitespace(arr[i]) || arr[i] == '.' || arr[i] == '\'')
	            capitalizeNext = false;
	    }      
	    
	    return String.valueOf(arr);
	}
	
	public int getPrefInt(String key){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return (pref.getInt(key, 0));
	}
	
	public void setPrefInt(String key, int val){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		
		editor = pref.edit();		
		editor.putInt(key, val);
		editor.commit();	
	}
	
	public void setPrefLong(String key, Long val){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		
		editor = pref.edit();		
		editor.putLong(key, val);
		editor.commit();	
	}
	
	public String getprefString(String key){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		return (pref.getString(key, null));
	}

	public String getprefString(String key, String defValue){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		return (pref.getString(key, defValue));
	}

	public void setPrefString(String key, String str){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		
		editor = pref.edit();
		editor.putString(key, str);
		editor.commit();
	}

	public Long getPrefLong(String key){
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return (pref.getLong(key, 0l));
	}
	
	/**
	 * Removes every key in "ielts", including strings written by
	 * TrungstormsixHelper.setPrefString.
	 */
	public void clearPref()
	{
		pref = at.getSharedPreferences("ielts",
				Context.MODE_PRIVATE);
		
		editor = pref.edit();
		editor.clear();
		editor.commit();
	}
}
