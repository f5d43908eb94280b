/*
 * Stand-in for WeChat's SDK, which no registry serves. WeChat is billing and is not rebuilt: it
 * counts as not installed unless a test's own call says so, and when asked to pay it pays nothing
 * and answers "cancelled" the way WeChat does, by starting the app's
 * <package>.wxapi.WXPayEntryActivity with the answer, which handleIntent reads.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {
	private static boolean installed = false;

	// For tests only: pretend WeChat is installed.
	public static void setWXAppInstalled(boolean isInstalled) {
		installed = isInstalled;
	}

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			String registered = appId;

			public boolean isWXAppInstalled() {
				return installed;
			}

			public boolean registerApp(String id) {
				registered = id;
				return installed;
			}

			// The request's fields are never read, unlike in WeChat's SDK, which passes the
			// request on to the WeChat app.
			public boolean sendReq(PayReq req) {
				if (!installed) {
					return false;
				}
				Intent answer = new Intent();
				answer.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				answer.putExtra("wx_app_id", registered);
				answer.putExtra("wx_err_code", BaseResp.ERR_USER_CANCEL);
				answer.putExtra("wx_err_str", "cancelled");
				context.startActivity(answer);
				return true;
			}

			// Reads an answer sent to the app that this api was made for.
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (registered == null || !registered.equals(intent.getStringExtra("wx_app_id"))) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("wx_err_code", 0);
				resp.errStr = intent.getStringExtra("wx_err_str");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
