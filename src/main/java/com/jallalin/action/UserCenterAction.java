/*
 * Opens the user-center page from the cached template, or after settings load through
 * UserCenterTemplateCallback. It replies with an empty object once the window is requested.
 */
package com.jallalin.action;

import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;

import org.json.JSONObject;

/**
 * 用户中心
 */
public final class UserCenterAction extends BaseLoginAction {
	public UserCenterAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		// Listens under the "Order" name, the same name OrderAction uses, and relays those results
		// to this action's callback.
		getOwner().registerListener("Order", new UserCenterOrderListener(this));

		final String template = getOwner().getData("Template");
		if (template == null || template.isEmpty()) {
			loadSettings(new UserCenterTemplateCallback(this));
		} else {
			final String url = String.format("cache://%s/user_center.html", template);
			openWindow("UserCenter", url, "");
			// The empty reply goes out right after the window is requested, before the page
			// finishes.
			getCallback().onResult(new JSONObject());
		}
	}
}
