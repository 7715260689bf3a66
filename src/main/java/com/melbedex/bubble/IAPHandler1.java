package com.melbedex.bubble;

import android.app.Activity;
import android.os.Handler;

/**
 * Billing handler, bound to the activity's main looper.
 */
public class IAPHandler1 extends Handler {

	public IAPHandler1(Activity context) {
		super(context.getMainLooper());
	}
}
