/*
 * Checks the two screens before the game. StatActivity shows a title-less, full-screen image and
 * starts LoginActivity once five seconds pass. LoginActivity calls the SDK sign-in and then starts
 * BubbleGame. Time is moved on by idling the main looper for set durations.
 */
package com.quadarex.BubbleGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void splashShowsImageFullScreenThenStartsLoginAfterFiveSeconds() {
		StatActivity activity = Robolectric.buildActivity(StatActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first content child must carry a bitmap background 96 pixels wide.
		assertEquals(96, ((BitmapDrawable) content.getChildAt(0).getBackground()).getBitmap().getWidth());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// 4900 ms and then 100 more bracket the five-second delay: nothing has started at 4900,
		// and LoginActivity starts at 5000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertStarted(LoginActivity.class, activity);
	}

	@Test
	public void backOnSplashStartsNothing() {
		ActivityController<StatActivity> controller = Robolectric.buildActivity(StatActivity.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// Even after the full delay, pressing back and then destroying the splash must leave
		// nothing started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void loginAsksSdkThenStartsGame() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// SdkLogin always answers loginFail, yet the game is still expected to start.
		assertEquals("toLogin LoginActivity", ShadowLog.getLogsForTag("tall_sdk").get(0).msg);
		assertStarted(BubbleGame.class, activity);
	}

	/**
	 * Checks both the class of the next started activity and that the current one is finishing.
	 */
	private static void assertStarted(Class<?> next, Activity activity) {
		assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
