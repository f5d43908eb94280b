/*
 * Stand-in for WeChat's SDK, which no registry serves (see openapi.WXAPIFactory): WeChat's answer.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	/**
	 * Here the constant is a field of BaseResp itself, whereas WeChat's SDK keeps it in the nested
	 * BaseResp.ErrCode.
	 */
	public static final int ERR_USER_CANCEL = -2;

	public int errCode;
	public String errStr;
}
