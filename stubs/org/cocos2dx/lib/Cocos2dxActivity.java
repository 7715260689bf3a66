// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it keeps the
// package name that the engine would use to find the game's assets.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	private static String packageName;

	protected void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
		Log.d("Cocos2dxActivity", "packageName=" + packageName);
	}
}
