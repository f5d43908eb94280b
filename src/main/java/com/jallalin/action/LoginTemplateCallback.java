/*
 * When settings finish loading, opens the Login window on the login page of the template stored in
 * the SDK cache.
 */
package com.jallalin.action;

final class LoginTemplateCallback implements SettingLoadedCallback {
	final BaseLoginAction owner;

	LoginTemplateCallback(BaseLoginAction owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded() {
		final String url = String.format("cache://%s/login.html", owner.getOwner().getData("Template"));
		owner.openWindow("Login", url, "");
	}
}
