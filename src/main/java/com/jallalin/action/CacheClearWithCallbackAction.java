/*
 * Takes a "name" parameter and clears that cache with CacheManager.clear. It then calls
 * clearAndNotify for the same name, leaving the reply to a CacheClearCallback built around this
 * action.
 */
package com.jallalin.action;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.util.CacheManager;

public final class CacheClearWithCallbackAction extends BaseTask {
	public CacheClearWithCallbackAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		final String cacheName = (String) getParamMap().get("name");
		CacheManager.clear(cacheName);

		// No onResult is called here, so any reply to the caller comes through CacheClearCallback.
		CacheManager.clearAndNotify(cacheName, new CacheClearCallback(this));
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "name" };
	}
}
