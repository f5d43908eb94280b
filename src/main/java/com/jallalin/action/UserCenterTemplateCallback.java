package com.jallalin.action;

import org.json.JSONObject;

final class UserCenterTemplateCallback implements SettingLoadedCallback {
	final UserCenterAction owner;

	UserCenterTemplateCallback(UserCenterAction owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded() {
		// Runs after the settings load has stored "Template", so the URL uses the freshly cached
		// value.
		final String url = String.format("cache://%s/user_center.html", owner.getOwner().getData("Template"));
		owner.openWindow("UserCenter", url, "");
		owner.getCallback().onResult(new JSONObject());
	}
}
