package com.jallalin.action;

import android.app.Activity;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.util.ApiClient;
import com.jallalin.util.AppContext;
import com.jallalin.util.ConfigInfo;
import com.jallalin.util.ContextHelper;

import java.util.HashMap;
import java.util.Map;

public class BaseLoginAction extends BaseTask {
	final ContextHelper helper = new ContextHelper(AppContext.getContext());
	
	public BaseLoginAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public void doExecute() {
		getOwner().registerListener("Login", new LoginListener(this));

		final String template = getOwner().getData("Template");
		// An absent or empty Template means no settings are stored yet. The callback goes to
		// GameSettingListener, which calls onLoaded only after a code "1" reply stores Template.
		if (template == null || template.isEmpty()) {
			loadSettings(new LoginTemplateCallback(this));
		} else {
			final String url = String.format("cache://%s/login.html", template);
			openWindow("Login", url, "");
			// With a template already cached, the page opens first and settings are still
			// refreshed, with no callback.
			loadSettings(null);
		}
	}
	
	protected final void loadSettings(final SettingLoadedCallback callback) {
        final Map params = new HashMap<String, String>();
        params.put("game_id", ConfigInfo.getConfig().get("appid"));
        params.put("package_id", ConfigInfo.getConfig().get("channel_id"));  
		
		// The cast assumes the app context is an Activity. The start task is posted to the UI
		// thread before the request is sent.
		Activity activity =   (Activity)AppContext.getContext();
         activity.runOnUiThread(new SettingLoadStartTask(this));
		ApiClient.request("game/setting", params, new GameSettingListener(this, callback));
	}
	
	@Override
	public String[] getParamNames() {
		return new String[] {};
	}
	
	protected final void openWindow(final String name, final String url, final String params) {
		// OpenWindow's own reply is discarded through NoOpCallback.
		getOwner().invoke(this, "OpenWindow", new String[] { name, url, params} , new NoOpCallback(this));
	}
}
