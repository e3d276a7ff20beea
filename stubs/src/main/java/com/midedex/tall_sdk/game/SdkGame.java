/*
 * Stand-in for the channel SDK's exit: it finishes the activity.
 * The call is logged under tag tall_sdk.
 */
package com.midedex.tall_sdk.game;

import android.app.Activity;
import android.util.Log;

public class SdkGame {

	public void exitGame(Activity activity) {
		Log.d("tall_sdk", "exitGame " + activity.getClass().getSimpleName());
		activity.finish();
	}
}
