/*
 * ResultCallback that ignores both messages and results. openWindow passes it so the OpenWindow
 * reply is dropped.
 */
package com.jallalin.action;

import com.jallalin.task.ResultCallback;

import org.json.JSONObject;

final class NoOpCallback implements ResultCallback {
	final BaseLoginAction owner;
	
	NoOpCallback(BaseLoginAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onMessage(String message) { /* Do nothing */ }

	@Override
	public void onResult(JSONObject result) { /* Do nothing */ }

}
