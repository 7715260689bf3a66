/*
 * Runs the Cocos2d-x game and passes its purchase and tracking requests to Android code. onCreate
 * lays a text field under the GL view, creates the static message handler, and sets up the
 * purchase SDK with an IAPListener that reports results to the native side. Callers post integer
 * ids through the static buttonClick methods, and ids 100 to 199 reach wiPayIapBuy. Any
 * buttonClick call must come after onCreate has created the handler.
 */
package com.melbedex.bubble;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.diwublog.AnalyticX.AnalyticXBridge;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class HelloLua extends Cocos2dxActivity {

    private static String TAG = "HelloLua.Cocos2dxActivity";
    static {
		// Runs once when the class loads, before onCreate, so the native game library is loaded
		// before the renderer starts calling into it.
		System.loadLibrary("hellolua");
	}

    /**
     * Holds the number from the latest wiPayIapBuy call; IAPListener sends it to native code as
     * the failed item when billing does not succeed.
     */
    public static int failIndex;
    
    private Purchase purchase;
    private Context context;
    private static final String APPID = "YOUR_APP_ID";// 应用ID
    private static final String APPKEY = "YOUR_APP_KEY";// 应用的APPkey
    private IAPListener mListener;
    public static Activity mActivity;
    /**
     * Static so that buttonClick can post without an instance; it stays null until onCreate
     * reaches the OpenGL ES 2.0 branch, and an earlier buttonClick throws NullPointerException.
     */
    private static Handler mHandler;
    
    LuaGLSurfaceView mGLView;

    private ProgressDialog mProgressDialog;
    static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
    static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
    String head,id,name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        AnalyticXBridge.sessionContext = getApplicationContext();

        // Without OpenGL ES 2.0 the activity finishes at once, and the handler, GL view and
        // purchase SDK are never set up.
        if (detectOpenGLES20()) {
           
        	String packageName = getApplication().getPackageName();
            super.setPackageName(packageName);

            // 竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            
            // FrameLayout
            ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout framelayout = new FrameLayout(this);
            framelayout.setLayoutParams(framelayout_params);

            // Cocos2dxEditText layout
            ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Cocos2dxEditText edittext = new Cocos2dxEditText(this);
            edittext.setLayoutParams(edittext_layout_params);

            // ...add to FrameLayout
            framelayout.addView(edittext);

            // The handler is created on the main thread, so messages posted from any thread are
            // handled there, where toasts and SDK calls can run.
            mHandler = new Handler() {

    			@Override
    			public void handleMessage(Message msg) {
    				int msgId = msg.what;
    				Log.d(TAG, "--msgId="+msgId);

    				// The cast does not depend on msg.what, and only case -1 uses the value;
    				// messages from the one-argument buttonClick carry null here.
    				final String umengID = (String) msg.obj;
    				switch (msgId) {
    				case 1:
    					break;

    				case 2:
    					break;

    				case 3:
    					break;
    				case -1://友盟
    					umentEventLast(umengID);
    					break;
    				case 555:
    					Log.d("-----------------------active,", "msgId,"+msgId);
    					ActiveCount12 ac12 =new ActiveCount12(HelloLua.this);
    					ac12.activeCountData();
    					break;
    				// Example: id 104 matches no case, falls in 100..199 and goes to feeRoad(104);
    				// an id such as 250 is only logged.
    				default:
    					// 100~199 为计费请求
    					if (msgId >= 100 && msgId < 200) {
    						Log.d("-----------------------buyWiPay,", "msgId,"+msgId);
    						feeRoad(msgId);
    					}
    					break;
    				}
    			}
    		};
    		
            mGLView = new LuaGLSurfaceView(this);
            // ...add to FrameLayout
            framelayout.addView(mGLView);
            // GLSurfaceView requires the client version to be set before a renderer is attached,
            // so this call must stay above setCocos2dxRenderer.
            mGLView.setEGLContextClientVersion(2);
            mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
            mGLView.setTextField(edittext);
            
            mActivity = this;
    		
    		IAPHandler1 iapHandler = new IAPHandler1(this);
    		// 计费代码第一步----初始化
    		mListener = new IAPListener(this,mGLView, iapHandler);
    		purchase = Purchase.getInstance();
    		try {
    			// 设置计费appId appkey
    			purchase.setAppInfo(APPID, APPKEY);
    		} catch (Exception e1) {
    			e1.printStackTrace();
    		}
    		try {
    			// 初始化计费
    			purchase.init(context, mListener);
    		} catch (Exception e) {
    			e.printStackTrace();
    			return;
    		}
            
            setContentView(framelayout);
        } else {
        	Log.d("activity","don't support gles2.0" );
            finish();
        }
    }

    private void feeRoad(int msgId){
    	Log.d("-----------------------feeRoad,", "msgId,"+msgId);
    	wiPayIapBuy(msgId);
    }
    
    /**
     * Asks the user to confirm an item's price, name and reward text from Util. Only the positive
     * button leads to wiPayIapBuy; cancel just dismisses the dialog.
     */
    private void dialog(final int msgId) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(HelloLua.this);
    	String index = Util.getIndexByNumber(msgId);
    	String money = Util.getMoneyByIndex(index);
    	String content = Util.getNameByIndex(index);
    	String reward = Util.getRewardByIndex(index);
    	builder.setMessage("你确认要花 "+money+" 元来 "+content+" 吗？"+ reward);
    	builder.setTitle("温馨提示");
    	builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			dialog.dismiss();
    			wiPayIapBuy(msgId);
    		}
    	});
    	builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			dialog.dismiss();
    		}
    	});
    	builder.create().show();
    }
    
    //wipay接口
	private void initWiPayIap(){
		context = this;
	}

	/**
	 * Stores the number in failIndex first so that a failure callback can report it. Number 104 is
	 * refused once the saved flag is set, which IAPListener does after a successful 104 payment;
	 * the refusal shows a toast and reports the failure to native code. Any other number is mapped
	 * through Util.getIndexByNumber and ordered once through the SDK with mListener. Exceptions
	 * are only logged.
	 */
	private void wiPayIapBuy(int number){
		try {
			Log.d("-----------------------wiPayIapBuy,", "msgId,"+number);
			failIndex = number;
			String money = Util.getMoneyByNumber(number);
			String index = Util.getIndexByNumber(number);
			String proName = Util.getNameByIndex(index);
			try {
				if (DataInfo.getInstance().getSendMsmBoolean(HelloLua.this) && number == 104) {
					Toast.makeText(context, "支付失败,改商品不可重复购买", 1000).show();
					// Native game calls are queued on the GL thread and not made from the main
					// thread.
					mGLView.queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxRenderer.nativeWiPayFail("104");
						}
					});
				} else {
					Log.d("-----------------------purchase.order,", "msgId,"+number);
					purchase.order(HelloLua.this, index, 1, "0", true, mListener);
				}
			} catch (Exception e) {
				Log.d("-----------------------Exception,", "msgId,"+e.getMessage());
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Can be called from any thread, because the message is handled on the thread where mHandler
     * was created.
     */
    public static void buttonClick(int id) {
    	Message msg = new Message();
		msg.what = id;
		mHandler.sendMessage(msg);
	}
	public static void buttonClick(int id, String str) {
    	Message msg = new Message();
		msg.what = id;
		msg.obj = str;
		mHandler.sendMessage(msg);
	}
	
    public void umentEventLast(String str) {
    	FeeClickSure fcs = new FeeClickSure(HelloLua.this);
    	fcs.sureCountData(str);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }
    

    /**
     * Does nothing when mProgressDialog is null or is not showing.
     */
    public void dismissProgressDialog() {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
    	
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Covers the path where onCreate finished early without creating the view.
        if (mGLView != null) {
            mGLView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGLView != null) {
            mGLView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroying helper.");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * reqGlEsVersion keeps the major version in the upper 16 bits and the minor version in the
     * lower 16 bits, so 0x20000 means 2.0 and every later version compares greater.
     */
    private boolean detectOpenGLES20() {
        ActivityManager am =
            (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return (info.reqGlEsVersion >= 0x20000);
    }

}
