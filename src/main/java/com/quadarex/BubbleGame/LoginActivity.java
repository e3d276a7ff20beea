/*
 * Runs the SDK login once on creation, then replaces itself with the game activity whether the
 * login succeeds or fails.
 */
package com.quadarex.BubbleGame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.midedex.tall_sdk.login.LoginCallBack;
import com.midedex.tall_sdk.login.SdkLogin;

/**
 * 在第一个界面之后，是这个界面，在这个界面加上登录的sdk
 */
public class LoginActivity extends Activity {
	SdkLogin mSdkLogin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mSdkLogin = new SdkLogin();
		mSdkLogin.toLogin(this, new LoginCallBack() {
			@Override
			public void loginSuccess() {
				startGame();
			}
			@Override
			public void loginFail() {
				startGame();
			}
		});
		
	}
	void startGame() {
		// Finishes first so this screen leaves the back stack when the game opens.
		finish();
		startActivity(new Intent(this, BubbleGame.class));
	}
}
