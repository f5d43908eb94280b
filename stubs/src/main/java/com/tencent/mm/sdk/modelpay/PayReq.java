/*
 * Stand-in for WeChat's SDK, which no registry serves (see openapi.WXAPIFactory): a pay request.
 */
package com.tencent.mm.sdk.modelpay;

/**
 * Extends nothing here, whereas WeChat's PayReq extends BaseReq.
 */
public final class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
