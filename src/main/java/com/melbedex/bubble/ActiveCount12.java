/*
 * Sends one Umeng "active" event labelled with Util.VERSION, through the context given at
 * construction.
 */
package com.melbedex.bubble;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts an activation of this version.
 */
public class ActiveCount12 {
	private Context context;

	public ActiveCount12(Context context) {
		this.context = context;
	}

	public void activeCountData() {
		MobclickAgent.onEvent(context, "active", Util.VERSION);
	}
}
