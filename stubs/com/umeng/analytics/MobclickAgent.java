// Stand-in for the Umeng analytics service (its servers can't be reached here): it logs each
// event with its attributes.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "onEvent " + eventId + " " + label);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
		Log.d(TAG, "onEventValue " + eventId + " " + attributes + " " + value);
	}
}
