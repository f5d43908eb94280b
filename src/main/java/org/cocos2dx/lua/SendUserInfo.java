/*
 * Handles a call carrying user and server info as a JSON string: parsing is posted to the
 * activity's UI thread and an empty string returns at once.
 */
package org.cocos2dx.lua;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

	class SendUserInfo implements IHandler
	{
		@Override
		public String handle(final AppInterface app, final String fun, final String arg, final String key) throws Exception 
		{	
			Log.e("ah4","SendUserInfo");
			app._activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
		
					try { 
									JSONObject json_obj = new JSONObject(arg);
									Log.e("json_obj_SendUserInfo==",json_obj.toString());
									
									// The fields are only read here, their values are not passed on
									String serverName = json_obj.getString("serverName");
									String serverId = json_obj.getString("serverId");
									String thisAccountname = json_obj.getString("Accountname");
									// level is read as a string then converted; a missing key
									// makes getString throw JSONException, caught below.
									int level = Integer.parseInt(json_obj.getString("level"));									
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
				}
			});
			return "";
		}
	}
