/*
 * Each page is a FrameLayout wrapping one JavaScript-enabled WebView, shown inside the Dialog
 * PageManager made for it. The Bridge is exposed to the page's script. Through it the script runs
 * SDK actions with this page as target, passes results to registered listeners, and reads the
 * params the page was opened with. close dismisses the container, and parentPage keeps the chain
 * of pages that opened one another.
 */
package com.jallalin.action.view;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jallalin.SDKListener;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 窗口中的网页；页面脚本通过 window.JALLALIN 调用 sdk
 */
public final class PageView extends FrameLayout {
	final SDKEntity entity;
	final Dialog container;
	/**
	 * The params given to openPage; they may be null, in which case the script sees {}.
	 */
	final Map params;
	final PageView parentPage;
	final WebView webView;

	PageView(SDKEntity entity, Dialog container, Map params, PageView parentPage) {
		super(entity.getContext());
		this.entity = entity;
		this.container = container;
		this.params = params;
		this.parentPage = parentPage;
		webView = new WebView(entity.getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new Bridge(), "JALLALIN");
		addView(webView);
	}

	public Dialog getContainer() {
		return container;
	}

	public WebView getWebView() {
		return webView;
	}

	public Map getParams() {
		return params;
	}

	public PageView getParentPage() {
		return parentPage;
	}

	public void close() {
		container.dismiss();
	}

	/**
	 * The page's script calls these; each runs on the UI thread.
	 */
	public final class Bridge {
		// Runs the sdk action method with this page as target; its result or message goes to the
		// script function callbackName.
		@JavascriptInterface
		public void call(final String method, final String paramsJsonArray, final String callbackName) throws JSONException {
			// Arguments arrive as a JSON array and are read as strings, so '["k",1]' becomes
			// {"k","1"}; malformed JSON throws JSONException back to the script before anything
			// runs.
			final JSONArray array = new JSONArray(paramsJsonArray);
			final String[] args = new String[array.length()];
			for (int i = 0; i < args.length; i++) {
				args[i] = array.getString(i);
			}
			((Activity) entity.getContext()).runOnUiThread(new Runnable() {
				public void run() {
					entity.invoke(PageView.this, method, args, new ResultCallback() {
						public void onMessage(String message) {
							onResult(new JSONObject(Collections.singletonMap("message", message)));
						}

						public void onResult(JSONObject result) {
							// The result is spliced in as a literal argument: callbackName "done"
							// with {"v":"x"} runs done({"v":"x"}).
							webView.evaluateJavascript(callbackName + "(" + result + ")", null);
						}
					});
				}
			});
		}

		// Hands the result to the listener registered under tag.
		@JavascriptInterface
		public void notify(final String tag, final String resultJson) throws JSONException {
			// Parsed before posting, so malformed JSON fails in the script's call; a tag with no
			// registered listener is ignored.
			final JSONObject result = new JSONObject(resultJson);
			((Activity) entity.getContext()).runOnUiThread(new Runnable() {
				public void run() {
					final SDKListener listener = entity.getListener(tag);
					if (listener != null) {
						listener.onComplete(result);
					}
				}
			});
		}

		@JavascriptInterface
		public String getParams() {
			return params == null ? "{}" : new JSONObject(params).toString();
		}
	}
}
