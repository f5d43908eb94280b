/*
 * Dialog button handler that finishes the core's context. That context must be an Activity, or the
 * cast throws ClassCastException.
 */
package com.jallalin;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 退出：结束当前 activity
 * 
 */
final class NetworkCancelListener implements DialogInterface.OnClickListener {
    final SDKCore core;

    NetworkCancelListener(SDKCore core) {
        this.core = core;
    }

    public void onClick(DialogInterface dialog, int which) {
        ((Activity) core.getContext()).finish();
    }
}
