/*
 * Closes the page this action was invoked from. When the target is a PageView, it dismisses the
 * page's container and closes the page, then always replies with an empty JSON object.
 */
package com.jallalin.action;

import com.jallalin.action.view.PageView;
import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;

import org.json.JSONObject;

/**
 * 关闭当前窗口。
 */
public final class CloseWindowAction extends BaseTask {
	public CloseWindowAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		// Any other target, including null, skips the close but still gets the empty reply.
		if (PageView.class.isInstance(getTarget())) {
			final PageView page = (PageView) getTarget();

			page.getContainer().dismiss();
			page.close();
		}

		getCallback().onResult(new JSONObject());
	}

	@Override
	public final String[] getParamNames() {
		return new String[] {};
	}
}
