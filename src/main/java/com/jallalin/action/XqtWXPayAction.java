/*
 * Reads a JSON "result" parameter and starts XqtWXPayActivity with its order_no, amount, item_name
 * and description as string extras. The outcome arrives later through onPayResult, and each new
 * action replaces the static instance.
 */
package com.jallalin.action;

import android.content.Intent;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.action.xqtwxpay.XqtWXPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class XqtWXPayAction extends BaseTask {
	public static XqtWXPayAction instance=null;

	public XqtWXPayAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
		instance=this;
	}

	@Override
	public final void doExecute() throws JSONException {
		// Non-JSON input or any missing field throws JSONException before the activity starts.
		JSONObject param =new JSONObject((String) getParamMap().get("result"));
		Intent intent =new Intent();
		intent.putExtra("order_no", param.getString("order_no"));
		intent.putExtra("amount", param.getString("amount"));
		intent.putExtra("item_name", param.getString("item_name"));
		intent.putExtra("description", param.getString("description"));
		intent.setClass(getOwner().getContext(), XqtWXPayActivity.class);
		getOwner().getContext().startActivity(intent);
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "result" };
	}
	
    /**
     * The result string is parsed as a JSON object. A parse error is printed and the callback is
     * not called, and a null callback drops the result.
     */
    public void onPayResult(String result){
    	if (getCallback() != null) {
    		try {
    			getCallback().onResult(new JSONObject(result));
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    	}
	}
}
