/*
 * Stand-in for the channel SDK's billing: there is no payment service here,
 * so every payment answers unpaid (payFail) unless a test has called setPaid.
 * Each call is logged under tag tall_sdk.
 */
package com.midedex.tall_sdk.pay;

import android.app.Activity;
import android.util.Log;

public class SdkPay {
	private static boolean paid;

	// only tests call this
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void toPay(Activity activity, PayCallBack callBack, String payCode) {
		Log.d("tall_sdk", "toPay " + activity.getClass().getSimpleName() + " " + payCode);
		if (paid) {
			callBack.paySuccess(payCode);
		} else {
			callBack.payFail(payCode);
		}
	}
}
