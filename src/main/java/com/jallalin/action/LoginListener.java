/*
 * Links an SDKListener result back to its owning BaseLoginAction, whose callback receives the JSON
 * exactly as it arrived.
 */
package com.jallalin.action;

import com.jallalin.SDKListener;

import org.json.JSONObject;

final class LoginListener implements SDKListener {
	final BaseLoginAction owner;
	
	LoginListener(BaseLoginAction owner) {
		this.owner = owner;
	}
	
	/**
	 * Forwards each "Login" result unchanged to the login action's callback.
	 */
	@Override
	public void onComplete(JSONObject result) {
		owner.getCallback().onResult(result);
	}
}
