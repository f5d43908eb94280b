/*
 * Connects an SDK payment call to the UnionPay client. On creation it starts payment for the "tn"
 * extra; when that screen returns, it reports pay_result as JSON to UnionPayAction.instance and
 * closes.
 */
package com.jallalin.action.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallalin.action.UnionPayAction;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联支付：为 extra "tn" 启动银联支付，结果 (pay_result) 以 JSON 交给 UnionPayAction
 */
public final class UPPayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UPPayAssistEx.startPay(this, null, null, getIntent().getStringExtra("tn"), "00");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		JSONObject result = new JSONObject();
		try {
			// A null result Intent is reported as "cancel". Otherwise pay_result is copied as
			// sent, and if it is null, put leaves the key out of the object.
			result.put("pay_result", data == null ? "cancel" : data.getStringExtra("pay_result"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UnionPayAction.instance.onPayResult(result.toString());
		finish();
	}
}
