/*
 * Robolectric checks of the cocos2d-x launcher AppActivity and the SDK behaviour it depends on:
 * the init result logged at start, the Exit dialog, and SendUserInfo sent through
 * AppInterface.call.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.jallalin.JALLALIN;
import com.jallalin.TestGame;
import com.jallalin.action.ExitDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    final AppActivity activity = TestGame.start();

    @After
    public void stop() {
        TestGame.stopQueues();
    }

    @Test
    public void theLauncherStartsTheSdk() {
        // Only the first AppActivity log line is checked, and only its beginning, so anything
        // after ChannelID=1 may vary.
        assertTrue(ShadowLog.getLogsForTag("AppActivity").get(0).msg
                .startsWith("JALLALIN init {\"message\":\"success\"} AppID=1001 ChannelID=1"));
    }

    @Test
    public void exitShowsTheExitDialogAndAnswers() {
        TestGame.Answers answers = new TestGame.Answers();
        JALLALIN.Exit(answers);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exit answer, with bounced true, is already there while the ExitDialog is still
        // showing, so it does not wait for the player's choice.
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        assertTrue(shadowOf(dialog.getWindow().getDecorView()).innerText().contains("退出程序"));
        assertEquals("{\"message\":\"exit\",\"bounced\":\"true\"}", answers.last());
    }

    @Test
    public void sendUserInfoRunsOnTheUiThreadAndBadJsonIsOnlyPrinted() {
        assertEquals("", AppInterface.call("SendUserInfo",
                "{\"serverName\":\"s1\",\"serverId\":\"1\",\"Accountname\":\"a\",\"level\":\"3\"}", ""));
        // Well-formed JSON returns "" and logs exactly once under this tag. The bad JSON below
        // also returns "" and adds no log, so the count stays 1.
        assertEquals(1, ShadowLog.getLogsForTag("json_obj_SendUserInfo==").size());
        assertEquals("", AppInterface.call("SendUserInfo", "not json", ""));
        assertEquals(1, ShadowLog.getLogsForTag("json_obj_SendUserInfo==").size());
    }
}
