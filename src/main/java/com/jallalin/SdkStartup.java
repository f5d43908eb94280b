/*
 * Creating an instance makes the SDK's storage folder. It goes on external storage when that is
 * mounted and the app holds WRITE_EXTERNAL_STORAGE, and otherwise under the app's private files
 * dir.
 */
package com.jallalin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.jallalin.util.AppContext;

import java.io.File;

/**
 * sdk启动时建好 d.dat 所在的目录 (SDKCore.getStorageDir 选的那个)
 * 
 */
final class SdkStartup {
    SdkStartup() {
        // AppContext must already hold a registered entity, or getContext throws
        // NullPointerException.
        Context context = AppContext.getContext();
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        boolean hasPermission = context.getPackageManager().checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            context.getPackageName()
        ) == PackageManager.PERMISSION_GRANTED;
        File root = exist && hasPermission ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        // mkdirs returns false rather than throwing when the folder already exists, so this can
        // run on every startup.
        new File(root, SdkInfo.STORAGE_DIR).mkdirs();
    }
}
