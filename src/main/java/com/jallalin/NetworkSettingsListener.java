/*
 * Dialog button handler that starts the system wireless settings screen through the core's
 * context; the test presses the positive button and expects ACTION_WIRELESS_SETTINGS.
 */
package com.jallalin;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统的网络设置
 * 
 */
final class NetworkSettingsListener implements DialogInterface.OnClickListener {
    final SDKCore core;

    NetworkSettingsListener(SDKCore core) {
        this.core = core;
    }

    public void onClick(DialogInterface dialog, int which) {
        core.getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
