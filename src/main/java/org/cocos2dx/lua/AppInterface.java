/*
 * The handler table is filled once in a static block; call looks up fun and runs its handler with
 * the most recently created AppInterface.
 */
package org.cocos2dx.lua;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Lua 与 Java 之间的接口：Lua 调用静态的 call，它运行按 fun 注册的处理器
 */
public class AppInterface
{
	static AppInterface instance = null;
	static final Map<String, IHandler> handlers = new HashMap<String, IHandler>();
	static
	{
		handlers.put("SendUserInfo", new SendUserInfo());
	}

	final Activity _activity;

	public AppInterface(Activity activity)
	{
		_activity = activity;
		// Each new instance replaces the shared one, so handlers see the latest activity.
		instance = this;
	}

	// 未注册的 fun 或处理器出错时返回 ""，错误只打印
	public static String call(String fun, String arg, String key)
	{
		IHandler handler = handlers.get(fun);
		if (handler == null)
		{
			return "";
		}
		try
		{
			return handler.handle(instance, fun, arg, key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
}
