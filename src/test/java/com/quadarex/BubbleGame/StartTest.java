/*
 * Follows the launch path as Android would. It takes the package's launch intent, builds each
 * activity from the intent it receives, idles five seconds, and moves on to whatever intent that
 * activity started, stopping when none is started. The tall_sdk and cocos2dcpp logs are printed
 * for reading, and the visited screens must be exactly StatActivity, LoginActivity and BubbleGame.
 */
package com.quadarex.BubbleGame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app as Android does and follows each screen it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		List<String> screens = new ArrayList<String>();
		while (intent != null) {
			// The class comes from the intent's component, so the manifest's launcher entry
			// decides the first screen; asSubclass throws if the class is not an Activity.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			screens.add(screen.getSimpleName());
			System.out.println("screen: " + screen.getSimpleName());
			// Five seconds covers the splash delay of 5000 ms; a shorter idle would end the loop
			// at StatActivity.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			intent = shadowOf(activity).getNextStartedActivity();
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("tall_sdk") || item.tag.equals("cocos2dcpp")) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
		assertEquals(List.of("StatActivity", "LoginActivity", "BubbleGame"), screens);
	}
}
