/*
 * Stand-in for the channel SDK: what its init answers.
 */
package com.midedex.tall_sdk.activitylifecycle;

public interface SdkInitCallBack {
	void initSuccess();

	void initFail();
}
