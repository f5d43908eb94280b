/*
 * Launches AppActivity through setup (create, start, resume) and echoes its AppActivity log lines
 * to standard output; it asserts nothing, so it fails only if startup throws.
 */
package org.cocos2dx.lua;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (see README): launches AppActivity, the manifest's launcher, under Robolectric
 * and prints what the SDK answered it. Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
            System.out.println(item.msg);
        }
    }
}
