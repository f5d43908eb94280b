/*
 * Starts UPPayActivity with the "tn" parameter as an extra, and the outcome arrives later through
 * onPayResult. The constructor stores each new action in the static instance, so the newest action
 * is the one a caller reaching it through that field gets.
 */
package com.jallalin.action;

import android.content.Intent;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.action.uppay.UPPayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnionPayAction extends BaseTask {
	public static UnionPayAction instance = null;

	public UnionPayAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
		// A newer UnionPayAction overwrites this reference.
		instance=this;
	}

	@Override
	public final void doExecute() {
		Intent intent =new Intent(this.getOwner().getContext(), UPPayActivity.class);
		intent.putExtra("tn", (String) getParamMap().get("tn"));
		this.getOwner().getContext().startActivity(intent);
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "tn" };
	}

	/**
	 * The result string must be a JSON object. If it is not, the error is printed and the callback
	 * never hears back, and a null callback drops the result.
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
