/*
 * Receives callbacks from the purchase SDK and passes billing results to the native game on the GL
 * thread. onBillingFinish treats codes 102, 104 and 1001 as success and reads the pay code from
 * the result map. It reports every other code as a failure of HelloLua.failIndex. The other
 * callbacks do nothing or only log.
 */
package com.melbedex.bubble;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private IAPHandler1 iapHandler;

	private Context context;
	private LuaGLSurfaceView mGLView;
	
	/**
	 * The context must be a HelloLua, or the cast throws ClassCastException.
	 */
	public IAPListener(Context context, IAPHandler1 iapHandler) {
		this.context = (HelloLua) context;
		this.iapHandler = iapHandler;
	}
	
	public IAPListener(Context context, LuaGLSurfaceView mGLView, IAPHandler1 iapHandler) {
		this.context = context;
		this.mGLView = mGLView;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
		if (code == 102 || code == 104 || code == 1001) {
			// 取出返回的计费指令代码
			final String index = (String) result.get("Paycode");
			Toast.makeText(context, "支付成功", 1000).show();
			
			// Example: the pay code that Util maps to "104" contains "4", so the one-time flag is
			// saved and wiPayIapBuy later refuses 104; none of 101 to 103, 105 or 106 contains
			// "4".
			if (Util.getNumberByIndex(index).contains("4")) {
				DataInfo.getInstance().saveSendMsmBoolean(context);
			}
			
			mGLView.queueEvent(new Runnable() {
				@Override
				public void run() {
					Cocos2dxRenderer.nativeWiPaySuc(Util.getNumberByIndex(index));
				}
			});
		} else {
			String strMsg = "订购结果：" + Purchase.getReason(code);
			Toast.makeText(context, "支付失败", 1000).show();
			
			mGLView.queueEvent(new Runnable() {
				@Override
				public void run() {
					// The result map is not read on failure, so the reported number is whatever
					// HelloLua ordered last.
					Cocos2dxRenderer.nativeWiPayFail(HelloLua.failIndex+"");
				}
			});
		}
	}

	@Override
	public void onInitFinish(int code) {
		Log.v("m_strSMSAddress", code + "...code........");
	}

	@Override
	public void onQueryFinish(int code, HashMap result) {
	}

	@Override
	public void onUnsubscribeFinish(int code) {
	}

}
