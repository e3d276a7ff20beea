/*
 * Drives BubbleGame under Robolectric and checks what it reports through log tags. Calls into the
 * SDK classes log under tall_sdk, and the game's native methods, implemented by ShadowBubbleGame,
 * log under cocos2dcpp. setUp clears the paid flag and builds a fresh activity for each test. Most
 * tests then call a static BubbleGame entry point, drain the main looper with idle so posted work
 * runs, and read the resulting messages or the latest AlertDialog.
 */
package com.quadarex.BubbleGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.midedex.tall_sdk.pay.SdkPay;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BubbleGameTest {
	// what the native side gets at start
	static final List<String> START = List.of("getOperatorCallback 1", "closeAllSoundCallback false");

	ActivityController<BubbleGame> controller;
	BubbleGame game;

	@Before
	public void setUp() {
		// The paid flag is static in SdkPay, so it is reset before each build; a true left by an
		// earlier test would turn the unpaid cases into payments.
		SdkPay.setPaid(false);
		controller = Robolectric.buildActivity(BubbleGame.class).setup();
		game = controller.get();
	}

	@Test
	public void gameShowsEngineViewAndReportsToNativeAndSdk() {
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(START, logs("cocos2dcpp"));
		// The expected list fixes the exact order of the six lifecycle messages, including the
		// onDestp name as ActivityLifeCycleSdk logs it.
		controller.pause().stop().destroy();
		assertEquals(List.of("activityLifeCycle_onCreate BubbleGame", "activityLifeCycle_onStart",
				"activityLifeCycle_onResume", "activityLifeCycle_onPause", "activityLifeCycle_onStop",
				"activityLifeCycle_onDestp"), logs("tall_sdk"));
	}

	@Test
	public void buyGoldPaysPickedRowAndGivesItsGold() {
		SdkPay.setPaid(true);
		AlertDialog dialog = buy(BubbleGame.SHOW_BUYGOLDS_DIALOG);
		assertEquals(6, dialog.getListView().getCount());
		// Row index 2 of six; picking it and pressing the negative button pays it, and the
		// assertions trace that row to pay code 3 and 2200 gold.
		assertEquals("4元购买  2200金币", dialog.getListView().getItemAtPosition(2));
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs anything the click posted to the main looper before the logs are read.
		idle();
		assertTrue(logs("tall_sdk").contains("toPay BubbleGame 3"));
		assertTrue(logs("cocos2dcpp").contains("buyGoldSucess 2200"));
	}

	@Test
	public void goldDialogShowsOnTheNewGameAfterARestart() {
		buy(BubbleGame.SHOW_BUYGOLDS_DIALOG).dismiss();
		controller.pause().stop().destroy();
		game = Robolectric.buildActivity(BubbleGame.class).setup().get();
		// The dialog's context wraps an activity; comparing its base context with the new game
		// checks that the dialog is built on the activity made after the restart, not on the
		// destroyed one.
		assertSame(game, ((ContextWrapper) buy(BubbleGame.SHOW_BUYGOLDS_DIALOG).getContext()).getBaseContext());
	}

	@Test
	public void unpaidGoldGivesNothing() {
		AlertDialog dialog = buy(BubbleGame.SHOW_BUYGOLDS_DIALOG);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// With no row picked, the payment goes out with code 1, and since SdkPay answers payFail,
		// cocos2dcpp holds nothing beyond START.
		assertTrue(logs("tall_sdk").contains("toPay BubbleGame 1"));
		assertEquals(START, logs("cocos2dcpp"));
	}

	@Test
	public void buyItemPaysItsCodeAndTellsTheGame() {
		SdkPay.setPaid(true);
		buy(BubbleGame.SHOW_BUY_MENGKAOLA);
		assertTrue(logs("tall_sdk").contains("toPay BubbleGame 9"));
		// Pay code 9 belongs to SHOW_BUY_MENGKAOLA, and success reaches the native side as id 1021
		// with result 0.
		assertTrue(logs("cocos2dcpp").contains("buyResultCallback 1021 0"));
	}

	@Test
	public void emptyPayCodeShowsAndPaysNothing() {
		SdkPay.setPaid(true);
		// An empty code opens no dialog, so getLatestAlertDialog returns null.
		assertNull(buy(""));
		// Searching the joined list text catches any toPay message, whatever its code.
		assertFalse(logs("tall_sdk").toString().contains("toPay"));
		assertEquals(START, logs("cocos2dcpp"));
	}

	@Test
	public void eventIsLogged() {
		BubbleGame.ExtrasEvents("level", "3");
		idle();
		// logs filters by exact tag, so the event line is logged with the tag "eventId = ".
		assertEquals(List.of("eventId = level eventParam = 3"), logs("eventId = "));
	}

	@Test
	public void toastShowsText() {
		BubbleGame.makeToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitGoesThroughSdkAndFinishes() {
		BubbleGame.ExitGame();
		assertTrue(logs("tall_sdk").contains("exitGame BubbleGame"));
		// SdkGame.exitGame calls finish on the activity, which is what makes isFinishing true.
		assertTrue(game.isFinishing());
	}

	@Test
	public void vibrateRunsTheVibrator() {
		BubbleGame.Vibrate();
		idle();
		assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	/**
	 * Calls BubbleGame.BuyAction, drains the main looper, then returns the most recent
	 * AlertDialog, or null if none has been shown.
	 */
	private static AlertDialog buy(String payCode) {
		BubbleGame.BuyAction(payCode);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps just the message text of each entry for that exact tag, in logging order, so tests can
	 * compare plain string lists.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
