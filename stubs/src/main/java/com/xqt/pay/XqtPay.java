/*
 * Stand-in for the Xqt WeChat pay service, which no registry serves. It is billing: it pays
 * nothing and answers each order "cancel", as JSON text.
 */
package com.xqt.pay;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public final class XqtPay {
	public static String pay(Activity activity, String orderNo, String amount, String itemName, String description)
			throws JSONException {
		JSONObject answer = new JSONObject();
		answer.put("order_no", orderNo);
		answer.put("amount", amount);
		answer.put("result", "cancel");
		return answer.toString();
	}
}
