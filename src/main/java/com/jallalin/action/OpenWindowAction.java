/*
 * Opens a page in a new window through the PageManager held by the ActionDispatcher singleton. It
 * uses the "name", "url" and "params" parameters, and params arrives as a JSON string that
 * JsonUtil turns into a Map.
 */
package com.jallalin.action;

import com.jallalin.action.view.PageManager;
import com.jallalin.action.view.PageView;
import com.jallalin.core.ActionDispatcher;
import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.util.JsonUtil;

import java.util.Map;

/**
 * 在不同的窗口打开目标网页。
 */
public final class OpenWindowAction extends BaseTask {
	public OpenWindowAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		final String name = (String) getParamMap().get("name");
		final String url  = (String) getParamMap().get("url");
		final Map params = JsonUtil.toMap((String) getParamMap().get("params"));
		// When the action is invoked from a PageView, that page becomes the parent of the new
		// page. Otherwise the parent is null.
		final PageView parentPage = PageView.class.isInstance(getTarget()) ? (PageView) getTarget() : null;
		
		final PageManager pageManager = ActionDispatcher.getInstance().getPageManager();
		// No result is sent to the callback here.
		pageManager.openPage(name, url, params, parentPage);
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "name", "url", "params" };
	}
}
