/*
 * Static lookup tables linking purchase request numbers 101 to 106, pay-code strings, and
 * three-digit item indexes "001" to "006" that key the name, reward and price text.
 * getIndexByNumber and getNumberByIndex are inverses over the six numbers. Input that matches
 * nothing gives an empty string, except in getMoneyByIndex, which gives "0". A null index throws
 * NullPointerException from equals.
 */
package com.melbedex.bubble;

public class Util {
	/**
	 * Example: 103 gives "30000893012403", and getNumberByIndex turns that back into "103"; 100 or
	 * 107 gives "".
	 */
	public static String getIndexByNumber(int number){
		String proIndex = "";
		if (number == 101) {
			proIndex = "30000893012401";
		} else if (number == 102) {
			proIndex = "30000893012402";
		} else if (number == 103) {
			proIndex = "30000893012403";
		} else if (number == 104) {
			proIndex = "30000893012404";
		} else if (number == 105) {
			proIndex = "30000893012405";
		} else if (number == 106) {
			proIndex = "30000893012406";
		}
		return proIndex;
	}
	
	public static String getNameByIndex(String index){
		String proName = "";
		if (index.equals("001")) {
			proName = "迅速补满体力";
		} else if (index.equals("002")) {
			proName = "复活继续游戏";
		} else if (index.equals("003")) {
			proName = "购买金币X1600";
		}else if (index.equals("004")) {
			proName = "无限体力礼包";
		}else if (index.equals("005")) {
			proName = "解锁全部关卡";
		}else if (index.equals("006")) {
			proName = "逆天礼包";
		}
		return proName;
	}
	
	public static String getRewardByIndex(String index){
		String reward = "";
		if (index.equals("001")) {
			reward = "购买成功将补满体力";
		} else if (index.equals("002")) {
			reward = "购买成功将复活游戏，并获得钢球X2";
		}else if (index.equals("003")) {
			reward = "购买成功将赠送金币X1600";
		}else if (index.equals("004")) {
			reward = "购买成功将赠送无限体力礼包";
		}else if (index.equals("005")) {
			reward = "购买成功将激活全部关卡";
		}else if (index.equals("006")) {
			reward = "购买成功将赠送逆天礼包";
		}
		return reward;
	}
	
	public static String getNumberByIndex(String index){
		String number = "";
		if (index.equals("30000893012401")) {
			number = "101";
		} else if (index.equals("30000893012402")) {
			number = "102";
		} else if (index.equals("30000893012403")) {
			number = "103";
		}else if (index.equals("30000893012404")) {
			number = "104";
		}else if (index.equals("30000893012405")) {
			number = "105";
		}else if (index.equals("30000893012406")) {
			number = "106";
		}
		return number;
	}
	
	/**
	 * Prices are decimal strings in yuan, as the HelloLua dialog shows them; "004" is "0.01", so
	 * the result cannot be parsed as an integer.
	 */
	public static String getMoneyByIndex(String index){
		String money = "0";
		if (index.equals("001")) {
			money = "2";
		} else if (index.equals("002")) {
			money = "4";
			}else if (index.equals("003")) {
				money = "6";
				}else if (index.equals("004")) {
					money = "0.01";
				}else if (index.equals("005")) {
					money = "8";
				}else if (index.equals("006")) {
					money = "10";
				}
				return money;
	}
	/**
	 * Same prices as getMoneyByIndex but keyed by request number; an unknown number gives ""
	 * rather than "0", and 104 gives "0.01".
	 */
	public static String getMoneyByNumber(int number){
		String money = "";
			if (number == 101) {
				money = "2";
			} else if (number == 102) {
				money = "4";
			} else if (number == 103) {
				money = "6";
			} else if (number == 104) {
				money = "0.01";
			} else if (number == 105) {
				money = "8";
			} else if (number == 106) {
				money = "10";
			}
			return money;
	}
	
	public static final String VERSION = "4.0";//版本号
	public static final boolean TWOFLAG = true;
}
