/*
 * Each openPage call stacks a new full-screen Dialog holding a fresh PageView, so pages layer over
 * one another and each keeps the page that opened it as parent.
 */
package com.jallalin.action.view;

import android.app.Dialog;

import com.jallalin.task.SDKEntity;

import java.util.Map;

/**
 * 在全屏窗口中打开网页
 */
public final class PageManager {
	final SDKEntity entity;

	public PageManager(SDKEntity entity) {
		this.entity = entity;
	}

	/**
	 * Shows a full-screen window on the activity holding a new page tagged name; cache:// is read
	 * as the app's assets.
	 */
	public void openPage(final String name, final String url, final Map params, final PageView parent) {
		final Dialog container = new Dialog(entity.getContext(), android.R.style.Theme_NoTitleBar_Fullscreen);
		final PageView page = new PageView(entity, container, params, parent);
		page.setTag(name);
		container.setContentView(page);
		container.show();
		page.getWebView().loadUrl(url.replaceFirst("^cache://", "file:///android_asset/"));
	}
}
