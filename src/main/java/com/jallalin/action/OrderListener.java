/*
 * Passes any result arriving on the "Order" listener straight to the OrderAction's callback,
 * unchanged.
 */
package com.jallalin.action;

import com.jallalin.SDKListener;

import org.json.JSONObject;

final class OrderListener implements SDKListener {
	final OrderAction owner;
	
	OrderListener(OrderAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onComplete(JSONObject result) {
		owner.getCallback().onResult(result);
	}
}
