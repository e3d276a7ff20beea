/*
 * Stand-in for the channel SDK: what a payment answers.
 */
package com.midedex.tall_sdk.pay;

public interface PayCallBack {
	void paySuccess(String payId);

	void payFail(String payId);
}
