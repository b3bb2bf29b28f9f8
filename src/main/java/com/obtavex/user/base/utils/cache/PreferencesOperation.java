/*
 * Keeps one process-wide wrapper around the private SharedPreferences file named MAIN, with string
 * and boolean reads and writes. Missing keys read as an empty string or false, and each write is
 * committed synchronously before returning.
 */
package com.obtavex.user.base.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesOperation {

	private static PreferencesOperation instance = null;

	private Context context = null;

	private String preferencesName = null;

	private SharedPreferences preferences = null;

	private PreferencesOperation(Context context) {

		this.context = context;

		preferencesName = "MAIN";

		preferences = context.getSharedPreferences(preferencesName,
				Context.MODE_PRIVATE);
	}

	/**
	 * The first caller's Context is kept for the life of the singleton; later Context arguments
	 * are ignored.
	 */
	public static synchronized PreferencesOperation getInstance(Context context) {
		if (instance == null) {
			instance = new PreferencesOperation(context);
		}

		return instance;
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void setString(String key, String value) {

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public boolean getBoolean(String key){
		return preferences.getBoolean(key, false);
	}
	
	public void setBoolean(String key, boolean value){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
