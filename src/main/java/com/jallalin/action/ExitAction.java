/*
 * Shows an ExitDialog and straight away reports {message: "exit", bounced: "true"} to the caller,
 * without waiting on the dialog.
 */
package com.jallalin.action;

import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.util.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExitAction extends BaseLoginAction {
	public ExitAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		
	   new ExitDialog(AppContext.getContext()).show();
	   JSONObject json=new JSONObject();
	   try {
		json.put("message", "exit");
		// bounced is stored as the string "true", not a boolean. If a put throws, the callback is
		// skipped.
		json.put("bounced", "true");
		getCallback().onResult(json);
	  } catch (JSONException e) {
		e.printStackTrace();
	  }
	}

	@Override
	public final String[] getParamNames() {
		return new String[] {};
	}
}
