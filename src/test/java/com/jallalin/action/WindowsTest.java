/*
 * Robolectric tests that drive the JALLALIN SDK's window flows from end to end. Each test gets a
 * fresh AppActivity from TestGame.start, may start a local settings server, calls the SDK, and
 * then inspects the shown PageViews, dialogs, toasts and the answers that a TestGame.Answers
 * collected. TestGame.bridge plays the part of a page's script calling notify or call. After every
 * test, stop tears down the server and TestGame's queues, so each test begins with no server and
 * no pending work.
 */
package com.jallalin.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.jallalin.JALLALIN;
import com.jallalin.TestGame;
import com.jallalin.action.view.PageView;
import com.jallalin.stub.SettingsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own started
     * activity.
     */
    final AppActivity activity = TestGame.start();
    /**
     * Collects the answers to the calls a test checks; read uses its own Answers, so its answers
     * never replace this one's last().
     */
    final TestGame.Answers answers = new TestGame.Answers();
    HttpServer server;

    @After
    public void stop() {
        // This is null when the test started no server, or when
        // anUnknownGameOrNoServerEndsInTheErrorToast has already stopped and cleared it.
        if (server != null) {
            // A delay of 0 stops the server at once, which frees port 8090 for the next test's
            // startServer.
            server.stop(0);
        }
        TestGame.stopQueues();
    }

    /**
     * The port is fixed at 8090, so only one server can be bound at a time; stop must release it
     * before another test starts one.
     */
    void startServer(String dataFile) throws Exception {
        server = SettingsServer.start(8090, dataFile);
    }

    /**
     * Makes a one-argument SDK call with a fresh Answers and returns its last answer straight
     * away, so it relies on Call answering before it returns. For example, read("ReadCache",
     * "AppName") after login gives {"v":"示例游戏"}.
     */
    String read(String method, String name) {
        TestGame.Answers read = new TestGame.Answers();
        JALLALIN.Call(method, new String[] {name}, read);
        return read.last();
    }

    PageView waitForPage() throws Exception {
        // Runs queued work until some page is shown, then takes the first one; asserting right
        // after Login or Order could otherwise see no page yet.
        TestGame.idleUntil(() -> !TestGame.shownPages().isEmpty());
        return TestGame.shownPages().get(0);
    }

    @Test
    public void loginLoadsTheSettingsThenOpensTheLoginWindow() throws Exception {
        startServer("stubs/settings.properties");
        JALLALIN.Login(answers);
        // The loading dialog is already up when Login returns, before the settings have arrived.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        PageView page = waitForPage();
        // Showing the login page must also dismiss the loading dialog.
        assertFalse(loading.isShowing());
        assertEquals("file:///android_asset/default/login.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("{\"v\":\"示例游戏\"}", read("ReadCache", "AppName"));
        // Only the shape of this entry is checked: digits inside {"v":"..."}.
        assertTrue(read("ReadCache", "SettingUpdate").matches("\\{\"v\":\"\\d+\"\\}"));

        // Plays the login page's script reporting a login; the payload must reach the Login
        // caller's answers unchanged.
        TestGame.bridge(page).notify("Login", "{\"account\":\"a\"}");
        assertEquals("{\"account\":\"a\"}", answers.last());

        page.close();
        // After re-initialising, the cached template is still "default". The next Login's page is
        // read without idling, so that Login must open its page at once.
        JALLALIN.init(activity);
        assertEquals("{\"v\":\"default\"}", read("ReadCache", "Template"));
        JALLALIN.Login(answers);
        assertEquals("Login", TestGame.shownPages().get(0).getTag());
    }

    @Test
    public void anUnknownGameOrNoServerEndsInTheErrorToast() throws Exception {
        File noGames = File.createTempFile("games", ".properties");
        // An empty properties file makes the server answer code 0 for every game_id.
        startServer(noGames.getPath());
        JALLALIN.Login(answers);
        TestGame.idleUntil(() -> "游戏设置加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Second case: with the server gone, the settings request fails outright and must end in
        // the same toast.
        server.stop(0);
        server = null;
        // Clears the first toast, so the next wait cannot be satisfied by it.
        ShadowToast.reset();
        JALLALIN.Login(answers);
        TestGame.idleUntil(() -> "游戏设置加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure may leave a page open or the loading dialog showing.
        assertTrue(TestGame.shownPages().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachCacheClearEmptiesItsEntry() throws Exception {
        startServer("stubs/settings.properties");
        JALLALIN.Login(answers);
        waitForPage();
        // These are parallel arrays: each clearing action is paired with the one entry it is sent,
        // for example Remove with Template.
        String[] actions = {"CacheClear", "Remove", "CacheClearWithCallback"};
        String[] entries = {"AppName", "Template", "Setting"};
        for (int i = 0; i < actions.length; i++) {
            // Each action answers an empty object and leaves its entry reading as an empty string.
            assertEquals("{}", read(actions[i], entries[i]));
            assertEquals("{\"v\":\"\"}", read("ReadCache", entries[i]));
        }
        // The entries are still empty after init runs again, so the clearing outlasts
        // re-initialisation.
        JALLALIN.init(activity);
        for (String entry : entries) {
            assertEquals("{\"v\":\"\"}", read("ReadCache", entry));
        }
    }

    @Test
    public void orderOpensTheOrderWindowWithTheOrder() throws Exception {
        startServer("stubs/settings.properties");
        // The amount 6.0 must reach the page as the string "6.0", and the extra map must arrive as
        // the JSON text {"k":"v"} under Ext.
        JALLALIN.Order(6.0, "钻石", "60钻石", "C1", "http://notify", "s1", "p1",
                Collections.singletonMap("k", "v"), answers);
        PageView page = waitForPage();
        assertEquals("file:///android_asset/default/order.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        JSONObject order = new JSONObject(TestGame.bridge(page).getParams());
        assertEquals("6.0", order.getString("Amount"));
        assertEquals("钻石", order.getString("Name"));
        assertEquals("{\"k\":\"v\"}", order.getString("Ext"));
        TestGame.bridge(page).notify("Order", "{\"result\":\"cancel\"}");
        assertEquals("{\"result\":\"cancel\"}", answers.last());
    }

    @Test
    public void userCenterOpensItsWindowAndHearsOrders() throws Exception {
        startServer("stubs/settings.properties");
        JALLALIN.UserCenter(answers);
        PageView page = waitForPage();
        assertEquals("file:///android_asset/default/user_center.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        // UserCenter answers {} as soon as its page is up, before any notification arrives.
        assertEquals("{}", answers.last());
        TestGame.bridge(page).notify("Order", "{\"result\":\"cancel\"}");
        assertEquals("{\"result\":\"cancel\"}", answers.last());
    }

    @Test
    public void pagesOpenReloadAndCloseWindows() throws Exception {
        JALLALIN.Call("OpenWindow", new String[] {"Main", "cache://default/user_center.html", ""}, answers);
        PageView main = TestGame.shownPages().get(0);
        // A call from Main's script opens Help as Main's child. The last argument names the script
        // callback that gets the answer, as the closed({}) check below shows.
        TestGame.bridge(main).call("OpenWindow", "[\"Help\",\"cache://default/order.html\",\"{\\\"a\\\":\\\"1\\\"}\"]", "opened");
        PageView help = TestGame.shownPages().get(1);
        assertSame(main, help.getParentPage());

        // After the reload there are still two pages. The page in Help's slot keeps its tag, its
        // URL, its params parsed into a map ({"a":"1"} becomes a=1) and its parent.
        TestGame.bridge(help).call("PageReload", "[]", "reloaded");
        List<PageView> pages = TestGame.shownPages();
        assertEquals(2, pages.size());
        PageView reloaded = pages.get(1);
        assertEquals("Help", reloaded.getTag());
        assertEquals("file:///android_asset/default/order.html", reloaded.getWebView().getUrl());
        assertEquals(Collections.singletonMap("a", "1"), reloaded.getParams());
        assertSame(main, reloaded.getParentPage());

        // Closing removes only this page and passes {} to its callback, closed, in the closed
        // page's own WebView.
        TestGame.bridge(reloaded).call("CloseWindow", "[]", "closed");
        assertEquals(Collections.singletonList(main), TestGame.shownPages());
        assertEquals("closed({})", shadowOf(reloaded.getWebView()).getLastEvaluatedJavascript());
    }

    @Test
    public void aRegisteredListenerHearsThePageAlsoAfterSetData() throws Exception {
        // The listener is registered before setData, which must not drop it. The page that
        // notifies Logout was opened with another Answers, so only the registered listener can
        // record the payload.
        JALLALIN.RegisterListener("Logout", answers);
        JALLALIN.setData("k", "v");
        JALLALIN.Call("OpenWindow", new String[] {"Main", "cache://default/user_center.html", ""}, new TestGame.Answers());
        TestGame.bridge(TestGame.shownPages().get(0)).notify("Logout", "{\"account\":\"a\"}");
        assertEquals("{\"account\":\"a\"}", answers.last());
    }
}
