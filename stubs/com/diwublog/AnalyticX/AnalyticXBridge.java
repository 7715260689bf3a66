// Stand-in for the AnalyticX analytics bridge: it keeps the session's context.
package com.diwublog.AnalyticX;

import android.content.Context;

public class AnalyticXBridge {
	public static Context sessionContext;
}
