/*
 * Stand-in for WeChat's SDK, which no registry serves (see WXAPIFactory): receives WeChat's answer.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	/**
	 * There is no onReq here, unlike WeChat's handler, which also receives requests.
	 */
	void onResp(BaseResp resp);
}
