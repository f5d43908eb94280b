/*
 * Relays results from the "Order" listener registered by UserCenterAction to that action's
 * callback, unchanged.
 */
package com.jallalin.action;

import com.jallalin.SDKListener;

import org.json.JSONObject;

final class UserCenterOrderListener implements SDKListener {
	final UserCenterAction owner;

	UserCenterOrderListener(UserCenterAction owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(JSONObject result) {
		owner.getCallback().onResult(result);
	}
}
