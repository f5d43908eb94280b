/*
 * Clears the cache named by the "name" parameter through CacheManager, then replies to the caller
 * with an empty JSON object.
 */
package com.jallalin.action;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.util.CacheManager;

import org.json.JSONObject;

public final class CacheClearAction extends BaseTask {
	public CacheClearAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		final String cacheName = (String) getParamMap().get("name");
		CacheManager.clear(cacheName);

		// The reply is empty and only tells the caller that the clear ran.
		getCallback().onResult(new JSONObject());
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "name" };
	}
}
