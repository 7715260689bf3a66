// Stand-in for the billing SDK (the billing service is not rebuilt here). It answers every order
// unpaid; only a test's own call of setPaid makes it answer paid, with the paycode in the map.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int UNPAID = 401;
	private static final Purchase instance = new Purchase();
	private static boolean paid;

	public static Purchase getInstance() {
		return instance;
	}

	public static void setPaid(boolean paid) {
		Purchase.paid = paid;
	}

	public static String getReason(int code) {
		return code == ORDER_OK ? "paid" : code == UNPAID ? "unpaid" : "code " + code;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String userData, boolean needInput,
			OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		if (paid) {
			result.put("Paycode", paycode);
		}
		listener.onBillingFinish(paid ? ORDER_OK : UNPAID, result);
	}
}
