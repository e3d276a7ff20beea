/*
 * Stand-in for the channel SDK: what a sign-in answers.
 */
package com.midedex.tall_sdk.login;

public interface LoginCallBack {
	void loginSuccess();

	void loginFail();
}
