/*
 * Shows a short toast on the context AppContext holds; Toast.makeText needs a thread with a
 * Looper, so this runs on the main thread.
 */
package com.jallalin.action;

import android.widget.Toast;

import com.jallalin.util.AppContext;

/**
 * Tells the player that the game's settings failed to load.
 */
final class SettingLoadErrorTask implements Runnable {
	final GameSettingListener owner;

	SettingLoadErrorTask(GameSettingListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(AppContext.getContext(), "游戏设置加载失败", Toast.LENGTH_SHORT).show();
	}
}
