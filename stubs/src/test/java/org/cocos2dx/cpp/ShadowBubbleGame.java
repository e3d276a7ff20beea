/*
 * Stand-in for the game's C++ half (libcocos2dcpp), which can't load under
 * Robolectric: the four natives that BubbleGame calls log their name and
 * arguments under tag cocos2dcpp.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.quadarex.BubbleGame.BubbleGame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(BubbleGame.class)
public class ShadowBubbleGame extends ShadowActivity {

	@Implementation
	protected static void getOperatorCallback(String operator) {
		Log.d("cocos2dcpp", "getOperatorCallback " + operator);
	}

	@Implementation
	protected static void buyResultCallback(String payID, String result) {
		Log.d("cocos2dcpp", "buyResultCallback " + payID + " " + result);
	}

	@Implementation
	protected static void closeAllSoundCallback(boolean closeed) {
		Log.d("cocos2dcpp", "closeAllSoundCallback " + closeed);
	}

	@Implementation
	protected static void buyGoldSucess(int goldCount) {
		Log.d("cocos2dcpp", "buyGoldSucess " + goldCount);
	}
}
