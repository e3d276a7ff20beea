/*
 * Stand-in for the channel SDK's lifecycle hooks: each call is logged under
 * tag tall_sdk, and init answers initSuccess.
 */
package com.midedex.tall_sdk.activitylifecycle;

import android.app.Activity;
import android.util.Log;

public class ActivityLifeCycleSdk {

	public void activityLifeCycle_onCreate(Activity activity, SdkInitCallBack callBack) {
		Log.d("tall_sdk", "activityLifeCycle_onCreate " + activity.getClass().getSimpleName());
		callBack.initSuccess();
	}

	public void activityLifeCycle_onStart() {
		Log.d("tall_sdk", "activityLifeCycle_onStart");
	}

	public void activityLifeCycle_onResume() {
		Log.d("tall_sdk", "activityLifeCycle_onResume");
	}

	public void activityLifeCycle_onPause() {
		Log.d("tall_sdk", "activityLifeCycle_onPause");
	}

	public void activityLifeCycle_onStop() {
		Log.d("tall_sdk", "activityLifeCycle_onStop");
	}

	public void activityLifeCycle_onDestp() {
		Log.d("tall_sdk", "activityLifeCycle_onDestp");
	}
}
