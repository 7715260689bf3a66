/*
 * Sends a Umeng event whose id is the string passed in, with no label or value.
 */
package com.melbedex.bubble;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the game's Umeng events.
 */
public class FeeClickSure {
	private Context context;

	public FeeClickSure(Context context) {
		this.context = context;
	}

	public void sureCountData(String id) {
		MobclickAgent.onEvent(context, id);
	}
}
