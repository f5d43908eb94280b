/*
 * Helpers the Robolectric tests share: they start the launcher activity, record SDK answers, wait
 * for Volley replies on the main looper, find the pages currently shown and their script bridges,
 * and stop the request queue.
 */
package com.jallalin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.jallalin.action.view.PageView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game as its launcher does, and records what the SDK answers it. */
public final class TestGame {
    public static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    public static final class Answers implements SDKListener {
        public final List<JSONObject> got = new ArrayList<JSONObject>();

        public void onComplete(JSONObject result) {
            got.add(result);
        }

        public String last() {
            // Returns null when nothing has arrived, so tests can tell no answer from an empty
            // one.
            return got.isEmpty() ? null : got.get(got.size() - 1).toString();
        }
    }

    /** Runs the main looper until done, as Volley's answers arrive there. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds with a 10 ms sleep each, so a wait gives up after roughly ten seconds
        // plus the idling time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The pages whose windows show now, oldest first. */
    public static List<PageView> shownPages() {
        List<PageView> pages = new ArrayList<PageView>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            // getShownDialogs also keeps dismissed dialogs, so isShowing filters out pages that
            // are already closed.
            if (dialog.isShowing() && content.getChildAt(0) instanceof PageView) {
                pages.add((PageView) content.getChildAt(0));
            }
        }
        return pages;
    }

    public static PageView.Bridge bridge(PageView page) {
        // Fetches the object PageView registered under "JALLALIN", the same one page scripts call.
        return (PageView.Bridge) shadowOf(page.getWebView()).getJavascriptInterface("JALLALIN");
    }

    public static void stopQueues() {
        JALLALIN.entity.getRequestQueue().stop();
    }
}
