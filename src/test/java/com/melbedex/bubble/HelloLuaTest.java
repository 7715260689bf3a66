/*
 * Robolectric tests that launch HelloLua with a chosen OpenGL ES version, drive it through the
 * static buttonClick entry or key events, and check the toasts and the messages logged under each
 * tag. Each test waits for the main looper and the GL thread to drain before asserting. Purchase's
 * paid switch is static, so it is reset after every test.
 */
package com.melbedex.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloLuaTest {

	/**
	 * Without this reset, a paid answer set by one test would carry into the next test's orders.
	 */
	@After
	public void unpaid() {
		Purchase.setPaid(false);
	}

	/**
	 * reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 is 2.0 and 0x10000 is
	 * 1.0. It is set before setup() so that activity creation already sees it.
	 */
	private ActivityController<HelloLua> launch(int glEsVersion) {
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = glEsVersion;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		return Robolectric.buildActivity(HelloLua.class).setup();
	}

	private HelloLua start(int glEsVersion) {
		return launch(glEsVersion).get();
	}

	/** Runs the main looper, then waits until the GL thread has run all that was queued. */
	private void settle(HelloLua activity) throws InterruptedException {
		ShadowLooper.idleMainLooper();
		final CountDownLatch latch = new CountDownLatch(1);
		activity.mGLView.queueEvent(new Runnable() {
			@Override
			public void run() {
				latch.countDown();
			}
		});
		assertTrue(latch.await(10, TimeUnit.SECONDS));
	}

	/**
	 * Messages come back in the order they were logged.
	 */
	private List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private List<String> gameCalls() {
		return logs("Cocos2dxRenderer");
	}

	/**
	 * The text field must be the frame's first child and the GL view its second. Billing init is
	 * logged once, starting with INIT_OK (100). A full lifecycle ending in destroy must log the
	 * helper shutdown exactly once.
	 */
	@Test
	public void startsOnGles2Device() throws InterruptedException {
		ActivityController<HelloLua> controller = launch(0x20000);
		HelloLua activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		FrameLayout frame = (FrameLayout) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(frame.getChildAt(1) == activity.mGLView);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(List.of("packageName=com.melbedex.bubble"), logs("Cocos2dxActivity"));
		assertEquals(List.of(Purchase.INIT_OK + "...code........"), logs("m_strSMSAddress"));
		settle(activity);
		controller.pause().resume().pause().stop().destroy();
		assertEquals(List.of("Destroying helper."), logs("HelloLua.Cocos2dxActivity"));
	}

	/**
	 * With only 1.0 available, the activity finishes and adds no views.
	 */
	@Test
	public void finishesWithoutGles2() {
		HelloLua activity = start(0x10000);
		assertTrue(activity.isFinishing());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(0, content.getChildCount());
	}

	/**
	 * Billing answers UNPAID unless setPaid(true) was called, so this order fails.
	 */
	@Test
	public void unpaidOrderReportsTheLastNumberAsFailed() throws InterruptedException {
		HelloLua activity = start(0x20000);
		HelloLua.buttonClick(103);
		settle(activity);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeWiPayFail 103"), gameCalls());
	}

	/**
	 * A paid answer carries the paycode, and the game is told the number, 102. The one-time flag
	 * stays false because only item 104 sets it.
	 */
	@Test
	public void paidOrderReportsTheNumberOfItsPaycode() throws InterruptedException {
		HelloLua activity = start(0x20000);
		Purchase.setPaid(true);
		HelloLua.buttonClick(102);
		settle(activity);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeWiPaySuc 102"), gameCalls());
		assertFalse(DataInfo.getInstance().getSendMsmBoolean(activity));
	}

	/**
	 * The paid switch is still on for the second click, so the refusal comes from the stored flag
	 * and not from billing. Two toasts are shown in all: the success toast and the refusal toast.
	 */
	@Test
	public void paidItem104IsRefusedLaterEvenAfterRestart() throws InterruptedException {
		HelloLua activity = start(0x20000);
		Purchase.setPaid(true);
		HelloLua.buttonClick(104);
		settle(activity);
		assertTrue(DataInfo.getInstance().getSendMsmBoolean(activity));

		activity = start(0x20000);
		HelloLua.buttonClick(104);
		settle(activity);
		assertEquals("支付失败,改商品不可重复购买", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(List.of("nativeWiPaySuc 104", "nativeWiPayFail 104"), gameCalls());
	}

	/**
	 * A first argument of -1 sends the second argument as the event id, unchanged.
	 */
	@Test
	public void umengEventSendsItsId() throws InterruptedException {
		HelloLua activity = start(0x20000);
		HelloLua.buttonClick(-1, "level_5");
		settle(activity);
		assertEquals(List.of("onEvent level_5"), logs("MobclickAgent"));
	}

	@Test
	public void activationSendsOneActiveEvent() throws InterruptedException {
		HelloLua activity = start(0x20000);
		HelloLua.buttonClick(555);
		settle(activity);
		assertEquals(List.of("onEvent active " + Util.VERSION), logs("MobclickAgent"));
	}

	/**
	 * None of these ids shows a toast, reaches the game or sends an event.
	 */
	@Test
	public void idsOutsideThePurchaseRangeDoNothing() throws InterruptedException {
		HelloLua activity = start(0x20000);
		for (int id : new int[] {1, 2, 3, 99, 200}) {
			HelloLua.buttonClick(id);
		}
		settle(activity);
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(List.of(), gameCalls());
		assertEquals(List.of(), logs("MobclickAgent"));
	}

	/**
	 * MENU reaches nothing; only BACK produces a game call.
	 */
	@Test
	public void backKeyReachesTheGame() throws InterruptedException {
		HelloLua activity = start(0x20000);
		activity.mGLView.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		activity.mGLView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle(activity);
		assertEquals(List.of("nativeBackPressed"), gameCalls());
	}

	/**
	 * WiPayBack maps "001" to number 104 with value 2, while "009" has no number and is reported
	 * with an empty number and value 0.
	 */
	@Test
	public void wiPayBackReportsAndRecordsWithItsOwnTable() throws InterruptedException {
		HelloLua activity = start(0x20000);
		WiPayBack back = new WiPayBack(activity);
		back.onBuyProductOK("001");
		back.onBuyProductFailed("009");
		settle(activity);
		assertEquals(List.of("nativeWiPaySuc 104", "nativeWiPayFail "), gameCalls());
		assertEquals(List.of("onEventValue suc {number=104, channel=melbedex, index=001} 2",
				"onEventValue fail {number=, channel=melbedex, index=009} 0"), logs("MobclickAgent"));
	}
}
