/*
 * Reloads the page this action was invoked from. For a PageView target it closes the page and
 * captures its tag, current URL, params and parent. It then reloads the WebView and asks the
 * PageManager to open a page with those captured values.
 */
package com.jallalin.action;

import com.jallalin.action.view.PageManager;
import com.jallalin.action.view.PageView;
import com.jallalin.core.ActionDispatcher;
import com.jallalin.task.BaseTask;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;

import java.util.Map;

/**
 * 重新加载指定窗口中的页面。
 */
public final class PageReloadAction extends BaseTask {
	public PageReloadAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		if (PageView.class.isInstance(getTarget())) {
			final PageManager pageManager = ActionDispatcher.getInstance().getPageManager();

			final PageView page = (PageView) getTarget();
			page.close();
			// The tag becomes the page name passed to openPage.
			final String currentTag = page.getTag().toString();
			final String currentUrl = page.getWebView().getUrl();
			final Map currentParams = page.getParams();
			final PageView currentParentPage = page.getParentPage();

			page.getWebView().reload();
			// No callback result is sent. Targets that are not PageViews do nothing at all.
			pageManager.openPage(currentTag, currentUrl, currentParams, currentParentPage);
		}
	}

	@Override
	public final String[] getParamNames() {
		return new String[] {};
	}
}
