/*
 * Looks up the "name" parameter in the owner's stored data through getData. It replies {v: value},
 * or an empty string when nothing is stored.
 */
package com.jallalin.action;

import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReadCacheAction extends BaseTask {
	public ReadCacheAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() throws JSONException {
		final String name = (String) getParamMap().get("name");

		final String value = getOwner().getData(name);
		// JSONObject.quote escapes the value, so a stored abc"d becomes {v:"abc\"d"}. The unquoted
		// key is accepted by org.json's lenient parser.
		final String json = value == null ? "{v:''}" : String.format("{v:%s}", JSONObject.quote(value));
		final JSONObject result = new JSONObject(json);
		getCallback().onResult(result);
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "name" };
	}
}
