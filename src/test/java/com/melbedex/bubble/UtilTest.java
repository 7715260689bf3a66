/*
 * Checks Util's lookup tables: numbers 101 to 106 map to paycodes and back, price, name and reward
 * lookups, and the empty or zero results for unknown keys.
 */
package com.melbedex.bubble;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilTest {

	@Test
	public void numbersAndPaycodesMapBothWays() {
		// The round trip over 101 to 106 shows that no two numbers share a paycode.
		for (int number = 101; number <= 106; number++) {
			String paycode = Util.getIndexByNumber(number);
			assertEquals(String.valueOf(number), Util.getNumberByIndex(paycode));
		}
		assertEquals("30000893012404", Util.getIndexByNumber(104));
		assertEquals("0.01", Util.getMoneyByNumber(104));
		// The short index "006" and the number 106 must give the same price.
		assertEquals(Util.getMoneyByIndex("006"), Util.getMoneyByNumber(106));
		assertEquals("无限体力礼包", Util.getNameByIndex("004"));
		assertEquals("购买成功将激活全部关卡", Util.getRewardByIndex("005"));
	}

	@Test
	public void unknownKeysGiveEmptyOrZero() {
		assertEquals("", Util.getIndexByNumber(107));
		assertEquals("", Util.getNumberByIndex("001"));
		assertEquals("", Util.getNameByIndex("30000893012401"));
		assertEquals("", Util.getRewardByIndex("007"));
		assertEquals("", Util.getMoneyByNumber(100));
		assertEquals("0", Util.getMoneyByIndex("007"));
	}
}
