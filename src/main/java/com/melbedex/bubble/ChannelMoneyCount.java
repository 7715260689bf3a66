/*
 * Reports a payment result as a Umeng value event: the result string is the event id, money is the
 * value, and number, index and the manifest's channel are the attributes.
 */
package com.melbedex.bubble;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Records a payment result with the channel named by the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelMoneyCount {
	private Context context;

	public ChannelMoneyCount(Context context) {
		this.context = context;
	}

	public void getmetaData(String result, String number, String index, int money) {
		// Stays empty if the package lookup throws, so the event is still sent, with an empty
		// channel.
		String channel = "";
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			channel = info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("number", number);
		map.put("index", index);
		map.put("channel", channel);
		// For example, result "suc", number "104", index "001" and money 2 give event "suc" with
		// value 2.
		MobclickAgent.onEventValue(context, result, map, money);
	}
}
