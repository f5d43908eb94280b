/*
 * Runs the game's launch activity under Robolectric and drives the SDK through its static JALLALIN
 * entry points, checking the answers TestGame.Answers records. Each test starts a fresh activity,
 * and the request queue is stopped afterward so Volley threads do not outlive the test.
 */
package com.jallalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    final AppActivity activity = TestGame.start();
    final TestGame.Answers answers = new TestGame.Answers();

    @After
    public void stop() {
        TestGame.stopQueues();
    }

    @Test
    public void initAnswersSuccessAndIdsComeFromTheConfig() {
        JALLALIN.init(activity, answers);
        // Init has already answered when it returns, so the answer is recorded; the ids come from
        // the test's config asset.
        assertEquals("{\"message\":\"success\"}", answers.last());
        assertEquals("1001", JALLALIN.AppID());
        assertEquals("1", JALLALIN.ChannelID());
        assertEquals(SdkInfo.VERSION, JALLALIN.Version());
    }

    @Test
    public void storedDataIsReadBackAlsoByANewCore() {
        JALLALIN.setData("k", "v");
        JALLALIN.Call("ReadStorage", new String[] {"k"}, answers);
        assertEquals("{\"v\":\"v\"}", answers.last());
        // Re-initializing without a listener builds a new core, which must read the saved value
        // back.
        JALLALIN.init(activity);
        JALLALIN.Call("ReadStorage", new String[] {"k"}, answers);
        assertEquals("{\"v\":\"v\"}", answers.last());
        JALLALIN.Call("ReadStorage", new String[] {"unset"}, answers);
        // A name that was never set reads back as an empty string, not as a missing key.
        assertEquals("{\"v\":\"\"}", answers.last());
    }

    @Test
    public void wrongParamCountNamesTheRightOnes() {
        JALLALIN.Call("ReadStorage", new String[] {"a", "b"}, answers);
        // The message lists the parameter names ReadStorage expects, here just name.
        assertEquals("{\"message\":\"参数不对，正确参数是 name\"}", answers.last());
    }

    @Test
    public void withoutNetworkOnlyRemoveRunsAndTheDialogOffersSettingsOrExit() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, calls other than Remove are held back: no answer arrives and a
        // dialog appears instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        JALLALIN.Call("ReadStorage", new String[] {"k"}, answers);
        assertEquals(0, answers.got.size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        JALLALIN.Call("Remove", new String[] {"AppName"}, answers);
        assertEquals("{}", answers.last());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's handler run before the started Intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
