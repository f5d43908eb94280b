/*
 * Launch activity: it first creates the AppInterface that Lua calls reach, then initializes the
 * SDK with this activity. The init result is only logged, together with the app id, channel id and
 * version read back from the SDK.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.jallalin.JALLALIN;
import com.jallalin.SDKListener;

import org.json.JSONObject;

/**
 * 游戏的启动 activity：建立 AppInterface 并初始化 sdk
 */
public class AppActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		new AppInterface(this);
		JALLALIN.init(this, new SDKListener() {
			@Override
			public void onComplete(JSONObject result) {
				Log.i("AppActivity", "JALLALIN init " + result + " AppID=" + JALLALIN.AppID()
						+ " ChannelID=" + JALLALIN.ChannelID() + " Version=" + JALLALIN.Version());
			}
		});
	}
}
