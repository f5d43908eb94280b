/*
 * Closes the dialog kept in SettingLoadStartTask's static field and clears the field, so running
 * it twice or before any start does nothing.
 */
package com.jallalin.action;

/**
 * Dismisses the loading dialog.
 */
final class SettingLoadEndTask implements Runnable {
	final GameSettingListener owner;

	SettingLoadEndTask(GameSettingListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (SettingLoadStartTask.loading != null) {
			SettingLoadStartTask.loading.dismiss();
			SettingLoadStartTask.loading = null;
		}
	}
}
