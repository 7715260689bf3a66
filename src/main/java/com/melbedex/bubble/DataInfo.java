package com.melbedex.bubble;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's SharedPreferences, so they outlive the activity.
 */
public class DataInfo {
	private static final String PREFS_NAME = "DataInfo";
	private static final String SEND_MSM = "sendMsm";
	private static DataInfo instance;

	public static synchronized DataInfo getInstance() {
		if (instance == null) {
			instance = new DataInfo();
		}
		return instance;
	}

	/**
	 * True once the one-time item 104 has been paid for.
	 */
	public boolean getSendMsmBoolean(Context context) {
		return prefs(context).getBoolean(SEND_MSM, false);
	}

	public void saveSendMsmBoolean(Context context) {
		prefs(context).edit().putBoolean(SEND_MSM, true).commit();
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
