/*
 * Stand-in for UnionPay's payment SDK, which no registry serves. It is billing: no payment is made.
 * startPay opens the stand-in's PayActivity for a result, and that answers "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public final class UPPayAssistEx {
	public static final int REQUEST_CODE = 10;

	/**
	 * Ignores mode, which UnionPay's SDK uses to choose between its test and production servers.
	 */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra("tn", orderInfo);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
