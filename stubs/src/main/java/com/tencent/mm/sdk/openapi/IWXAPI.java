/*
 * Stand-in for WeChat's SDK, which no registry serves (see WXAPIFactory).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	boolean isWXAppInstalled();
	boolean registerApp(String appId);
	/**
	 * Accepts only a PayReq here, whereas WeChat's sendReq takes any BaseReq.
	 */
	boolean sendReq(PayReq req);
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
