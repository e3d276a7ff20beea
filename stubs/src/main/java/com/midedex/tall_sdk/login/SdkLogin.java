/*
 * Stand-in for the channel SDK's sign-in: there is no account service here,
 * so it answers loginFail. The call is logged under tag tall_sdk.
 */
package com.midedex.tall_sdk.login;

import android.app.Activity;
import android.util.Log;

public class SdkLogin {

	public void toLogin(Activity activity, LoginCallBack callBack) {
		Log.d("tall_sdk", "toLogin " + activity.getClass().getSimpleName());
		callBack.loginFail();
	}
}
