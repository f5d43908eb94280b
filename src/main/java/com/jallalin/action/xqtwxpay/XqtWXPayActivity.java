/*
 * Reads the order fields from its Intent and calls XqtPay.pay with them on creation, then passes
 * the returned answer to XqtWXPayAction.instance. It finishes at once either way; a JSONException
 * from that chain is only printed.
 */
package com.jallalin.action.xqtwxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallalin.action.XqtWXPayAction;
import com.xqt.pay.XqtPay;

import org.json.JSONException;

/**
 * Xqt 微信支付：把订单交给 Xqt 支付服务，其答复以 JSON 交给 XqtWXPayAction
 */
public final class XqtWXPayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		try {
			XqtWXPayAction.instance.onPayResult(XqtPay.pay(this, intent.getStringExtra("order_no"),
					intent.getStringExtra("amount"), intent.getStringExtra("item_name"),
					intent.getStringExtra("description")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		finish();
	}
}
