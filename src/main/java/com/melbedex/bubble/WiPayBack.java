/*
 * Reports a purchase result, identified by a three-digit item index, to the native game and to
 * ChannelMoneyCount. Each callback queues its work on the HelloLua GL view, so the native call and
 * the record both run on the GL thread. Its tables cover only "001", "002", "004" and "005", and
 * they map differently from Util's.
 */
package com.melbedex.bubble;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class WiPayBack {
	private HelloLua context;

	public WiPayBack(Context context) {
		// The callbacks read mGLView from HelloLua, so any other context throws ClassCastException
		// here.
		this.context = (HelloLua) context;
	}

	/**
	 * Example: index "002" sends "103" to nativeWiPaySuc and records "suc", "103", "002" and 6.
	 */
	public void onBuyProductOK(final String index) {
		context.mGLView.queueEvent(new Runnable() {
			@Override
			public void run() {
				Cocos2dxRenderer.nativeWiPaySuc(getNumberByIndex(index));
				ChannelMoneyCount channelMoneyCount = new ChannelMoneyCount(context) ;
				channelMoneyCount.getmetaData("suc", getNumberByIndex(index), index, getMoneyByIndex(index));
			}
		});
	}
	
	public void onBuyProductFailed(final String index) {
		context.mGLView.queueEvent(new Runnable() {
			@Override
			public void run() {
				Cocos2dxRenderer.nativeWiPayFail(getNumberByIndex(index));
				ChannelMoneyCount channelMoneyCount = new ChannelMoneyCount(context) ;
				channelMoneyCount.getmetaData("fail", getNumberByIndex(index), index, getMoneyByIndex(index));
			}
		});
	}

	/**
	 * Only 101, 103, 104 and 105 are mapped; 102, 106 and every other number return "".
	 */
	public String getIndexByNumber(int number){
		String proIndex = "";
			if (number == 101) {
				proIndex = "004";
			} else if (number == 103) {
				proIndex = "002";
			} else if (number == 104) {
				proIndex = "001";
			} else if (number == 105) {
				proIndex = "005";
			} 
			return proIndex;
	}
	
	public String getNameByIndex(String index){
		String proName = "";
			if (index.equals("001")) {
				proName = "钢球X4";
			} else if (index.equals("002")) {
				proName = "金币X960";
			}else if (index.equals("004")) {
				proName = "激活全部关卡";
			}else if (index.equals("005")) {
				proName = "复活继续游戏";
		}
		return proName;
	}
	
	/**
	 * Reverses getIndexByNumber over its four entries; an unknown index gives "", which is then
	 * passed to native code as it is.
	 */
	public String getNumberByIndex(String index){
		String number = "";
			if (index.equals("001")) {
				number = "104";
			} else if (index.equals("002")) {
				number = "103";
				}else if (index.equals("004")) {
					number = "101";
			}else if (index.equals("005")) {
				number = "105";
		}
		return number;
}
	
	/**
	 * Returns the price as an int, and 0 for an unknown index.
	 */
	public int getMoneyByIndex(String index){
		int money = 0;
			if (index.equals("001")) {
				money = 2;
			} else if (index.equals("002")) {
				money = 6;
			}else if (index.equals("004")) {
				money = 4;
			}else if (index.equals("005")) {
				money = 2;
		}
		return money;
	}

}
