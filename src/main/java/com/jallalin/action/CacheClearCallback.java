/*
 * Links an SDKListener result back to the CacheClearWithCallbackAction that created it, whose
 * callback receives the JSON exactly as it arrived.
 */
package com.jallalin.action;

import com.jallalin.SDKListener;

import org.json.JSONObject;

final class CacheClearCallback implements SDKListener {
	final CacheClearWithCallbackAction owner;
	
	CacheClearCallback(CacheClearWithCallbackAction owner) {
		this.owner = owner;
	}
	
	/**
	 * Forwards the cleared cache's result to the action's callback.
	 */
	@Override
	public void onComplete(JSONObject result) {
		owner.getCallback().onResult(result);
	}
}
