/*
 * Handlers receive the app instance plus Lua's fun, arg and key, and return a string.
 */
package org.cocos2dx.lua;

/**
 * Lua 调用 Java 的处理器，按名字注册在 AppInterface 中
 */
interface IHandler
{
	String handle(AppInterface app, String fun, String arg, String key) throws Exception;
}
