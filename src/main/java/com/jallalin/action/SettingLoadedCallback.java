/*
 * Implemented by LoginTemplateCallback, which opens the login page when this fires.
 */
package com.jallalin.action;

/**
 * Called once the game's settings are loaded and cached.
 */
interface SettingLoadedCallback {
	void onLoaded();
}
