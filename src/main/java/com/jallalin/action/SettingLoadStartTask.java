/*
 * Shows an indeterminate progress dialog and keeps it in a static field, where SettingLoadEndTask
 * finds and dismisses it; ProgressDialog.show needs an Activity context.
 */
package com.jallalin.action;

import android.app.ProgressDialog;

import com.jallalin.util.AppContext;

/**
 * Shows the loading dialog while the game's settings load.
 */
final class SettingLoadStartTask implements Runnable {
	static ProgressDialog loading = null;
	final BaseLoginAction owner;

	SettingLoadStartTask(BaseLoginAction owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		loading = ProgressDialog.show(AppContext.getContext(), null, "加载中...");
	}
}
