/*
 * Maps an SDK method name to a new Task for that call; nothing runs until the caller executes the
 * returned Task. Every action receives the same entity, the call's params and callback, and the
 * target object, which is the PageView when the call comes from a page's bridge. Building a
 * dispatcher records it as the one getInstance returns and creates the PageManager it hands out
 * through getPageManager.
 */
package com.jallalin.core;

import com.jallalin.action.BaseLoginAction;
import com.jallalin.action.CacheClearAction;
import com.jallalin.action.CacheClearWithCallbackAction;
import com.jallalin.action.CloseWindowAction;
import com.jallalin.action.ExitAction;
import com.jallalin.action.OpenWindowAction;
import com.jallalin.action.OrderAction;
import com.jallalin.action.PageReloadAction;
import com.jallalin.action.ReadCacheAction;
import com.jallalin.action.ReadStorageAction;
import com.jallalin.action.UnionPayAction;
import com.jallalin.action.UserCenterAction;
import com.jallalin.action.WeChatPayAction;
import com.jallalin.action.XqtWXPayAction;
import com.jallalin.action.view.PageManager;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.task.Task;

/**
 * 按方法名建出对应的 action
 * 
 */
public final class ActionDispatcher {
    /**
     * The last dispatcher constructed; null until one is made, and replaced whenever another is
     * built.
     */
    private static ActionDispatcher instance = null;

    private final SDKEntity entity;
    private final PageManager pageManager;

    public ActionDispatcher(SDKEntity entity) {
        this.entity = entity;
        this.pageManager = new PageManager(entity);
        instance = this;
    }

    public static ActionDispatcher getInstance() {
        return instance;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    // 方法名是 action 的类名去掉 Action (BaseLoginAction 是 Login)，Remove 是 CacheClearAction；未知的返回 null
    public Task dispatch(Object target, String method, String[] params, ResultCallback callback) {
        // Matching is exact and case-sensitive, so "login" falls to default; a null method throws
        // NullPointerException from the switch.
        switch (method) {
            case "Login": return new BaseLoginAction(entity, params, callback, target);
            case "CacheClear":
            // Both names build the same action; the core test calls Remove to clear the AppName
            // entry.
            case "Remove": return new CacheClearAction(entity, params, callback, target);
            case "CacheClearWithCallback": return new CacheClearWithCallbackAction(entity, params, callback, target);
            case "CloseWindow": return new CloseWindowAction(entity, params, callback, target);
            case "Exit": return new ExitAction(entity, params, callback, target);
            case "OpenWindow": return new OpenWindowAction(entity, params, callback, target);
            case "Order": return new OrderAction(entity, params, callback, target);
            case "PageReload": return new PageReloadAction(entity, params, callback, target);
            case "ReadCache": return new ReadCacheAction(entity, params, callback, target);
            case "ReadStorage": return new ReadStorageAction(entity, params, callback, target);
            case "UnionPay": return new UnionPayAction(entity, params, callback, target);
            case "UserCenter": return new UserCenterAction(entity, params, callback, target);
            case "WeChatPay": return new WeChatPayAction(entity, params, callback, target);
            case "XqtWXPay": return new XqtWXPayAction(entity, params, callback, target);
            default: return null;
        }
    }
}
