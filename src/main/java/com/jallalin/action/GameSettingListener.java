package com.jallalin.action;

import android.app.Activity;

import com.jallalin.SDKListener;
import com.jallalin.util.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

final class GameSettingListener implements SDKListener {
	final BaseLoginAction owner;
	final SettingLoadedCallback callback;
	
	GameSettingListener(BaseLoginAction owner, SettingLoadedCallback callback) {
		this.owner    = owner;
		this.callback = callback;
	}
	
	@Override
	public void onComplete(JSONObject result) {
		  // The end task is posted before parsing, so loading ends on every response. Only code
		  // "1" updates the cache and calls back. Another code or a malformed body posts the error task.
		  // SettingUpdate stores milliseconds.
		  Activity activity =   (Activity)AppContext.getContext();
           activity.runOnUiThread(new SettingLoadEndTask(this));
		try {
			final String code = result.getString("code");
			if (code.equals("1")) {
				final JSONObject gameSetting = result.getJSONObject("result");
				owner.getOwner().putData("AppName", gameSetting.getJSONObject("game").getString("name"));
				owner.getOwner().putData("Template", gameSetting.getString("template"));
				owner.getOwner().putData("Setting",  gameSetting.getJSONObject("setting").toString());
				owner.getOwner().putData("SettingUpdate", "" + System.currentTimeMillis());
				owner.getOwner().saveData();
				
				if (callback != null) {
					callback.onLoaded();
				}
			} else {
				activity.runOnUiThread(new SettingLoadErrorTask(this));
			}
		} catch (JSONException e) {
			 activity.runOnUiThread(new SettingLoadErrorTask(this));
			e.printStackTrace();
		}
	}
}
