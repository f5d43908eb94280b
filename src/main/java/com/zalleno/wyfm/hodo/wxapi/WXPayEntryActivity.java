/*
 * Receives the WeChat client's pay response. onCreate passes its Intent to the WeChat API, which
 * calls onResp when the Intent carries a response, and the activity then finishes at once. onResp
 * turns errCode and errStr into JSON for WeChatPayAction's callback; a cancel gives
 * {"errCode":-2,"errStr":"cancelled"} in the test.
 */
package com.zalleno.wyfm.hodo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jallalin.action.WeChatPayAction;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付的答复，交给 WeChatPayAction 的回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, WeChatPayAction.appId).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		JSONObject result = new JSONObject();
		try {
			result.put("errCode", resp.errCode);
			result.put("errStr", resp.errStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WeChatPayAction.instance.getCallback().onResult(result);
	}
}
