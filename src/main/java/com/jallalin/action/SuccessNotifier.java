/*
 * Builds a {message: "success"} object and hands it to an SDKListener's onComplete. The static
 * create method replaces the stored instance and activity on each call.
 */
package com.jallalin.action;

import android.app.Activity;

import com.jallalin.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuccessNotifier {
	private static SuccessNotifier instance = null;
	/**
	 * The activity is static, so every caller shares the one from the latest create call.
	 */
	static Activity activity; 
	private SuccessNotifier(Activity activity) {
		this.activity = activity;
	}
	
	public static SuccessNotifier create(Activity activity) {
		instance = new SuccessNotifier(activity);
		return instance;
	}
	
	public static void notifySuccess(SDKListener listener) {
		JSONObject json = new JSONObject();
		try {
			json.put("message", "success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listener.onComplete(json);
	}
}
