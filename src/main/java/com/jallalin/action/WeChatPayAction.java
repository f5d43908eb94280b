/*
 * Starts a WeChat SDK payment from the "tn" parameter, a JSON string that holds the prepaid order
 * fields. If the WeChat app is installed, those fields fill a PayReq that is sent through an API
 * created without an app id and registered later. Otherwise a toast asks the user to install the
 * app. The latest action and app id are kept in static fields.
 */
package com.jallalin.action;

import android.widget.Toast;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.util.AppContext;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeChatPayAction extends BaseTask {
	/**
	 * Created with a null app id, which doExecute registers later.
	 */
	final IWXAPI sendApi = WXAPIFactory.createWXAPI(AppContext.getContext(), null);
	 public static String appId=null;	 
	 String tn;
	 PayReq payReq;
	 StringBuffer logBuffer;
	 public static WeChatPayAction instance = null;
	 private IWXAPI appApi;
	public WeChatPayAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
		instance=this;
	}

	@Override
	public final void doExecute() throws JSONException {
		tn = (String) getParamMap().get("tn");
		// A tn that is not valid JSON, or that lacks any field read below, throws JSONException
		// out of doExecute before anything is sent.
		JSONObject json = new JSONObject(tn);
		// This second API, bound to the order's appid, is used only to check that the app is
		// installed.
		appApi=WXAPIFactory.createWXAPI(AppContext.getContext(), json.getString("appid"));
		if(appApi.isWXAppInstalled()){
			payReq = new PayReq();
			logBuffer = new StringBuffer();
			appId = json.getString("appid");
			sendApi.registerApp(json.getString("appid"));
			// Keys map to PayReq fields: mch_id to partnerId, prepay_id to prepayId, package to
			// packageValue and nonce_str to nonceStr.
			payReq.appId = json.getString("appid");/* APPID */
			payReq.partnerId = json.getString("mch_id");/* 商家id */
			payReq.prepayId = json.getString("prepay_id");/* 微信生成的预支付订单 */
			payReq.packageValue = json.getString("package");
			payReq.nonceStr = json.getString("nonce_str");/* 随机串 */
			payReq.timeStamp = json.getString("timeStamp");/* 时间戳 */
			payReq.sign = json.getString("sign");
			sendApi.registerApp(appId);
			sendApi.sendReq(payReq);
		}
		else{
			Toast.makeText(AppContext.getContext(), "请安装微信再进行支付", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "tn" };
	}
}
