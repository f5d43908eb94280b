package com.jallalin;

import android.app.Activity;

import com.jallalin.action.SuccessNotifier;
import com.jallalin.util.AppContext;
import com.jallalin.util.ConfigInfo;
import com.jallalin.task.SDKEntity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK统一入口，所有方法都是静态的，
 * 使用方式如下 JALLALIN.XXX()
 * 
 */
public class JALLALIN {
    
    /**
     * Set by init, or by setData when there is none; every other call goes through it, so init must
     * run first.
     */
    static SDKEntity entity = null;
    
    // 初始化sdk
    public static void init(Activity activity) {
        entity = new SDKCore(activity);
    }

    // 初始化sdk
    public static void init(Activity activity, SDKListener listener) {
        // Each init builds a new SDKCore, and so sends another startup log.
        entity = new SDKCore(activity);
        SuccessNotifier.create(activity);
        // SuccessNotifier is created on the same activity before the init result is reported
        // through it.
        SuccessNotifier.notifySuccess(new InitListener(listener));
    }

    // 登录
    public static void Login(SDKListener listener) {
        entity.invoke(null, "Login", null, new LoginListener(listener));
    }

    // 订单
    public static void Order(
            double Amount, 
            String Name, 
            String Description, 
            String Code,
            String NotifyUrl,
            String Server,
            String Player,
            Map Ext,            // 自定义信息
            SDKListener listener
        ) {
        JSONObject object = new JSONObject();
        try{
            // Amount is sent as text through string concatenation, so 6.0 becomes "6.0".
            object.put("Amount", ""+Amount);
            object.put("Name", Name);
            object.put("Description", Description);
            object.put("Code", Code);
            object.put("NotifyUrl", NotifyUrl);
            object.put("Server", Server);
            object.put("Player", Player);
            // Ext goes in as a nested JSON string, not an object; with no Ext the literal text
            // "null" is sent.
            if(Ext != null)
                object.put("Ext", new JSONObject(Ext).toString());
            else
                object.put("Ext", "null");
        }catch(JSONException e){e.printStackTrace();}
        // The whole order travels as one JSON string in a one-element params array.
        entity.invoke(null, "Order", new String[]{object.toString()}, new OrderListener(listener));
    }

    // 用户中心
    public static void UserCenter(SDKListener listener) {
        entity.invoke(null, "UserCenter", null, new UserCenterListener(listener));
    }

    // 退出
    public static void Exit(SDKListener listener) {
        entity.invoke(null, "Exit", null, new ExitListener(listener));
    }
    
    // 调用sdk接口
    public static void Call(String method, String[] params, SDKListener listener) {
        entity.invoke(null, method, params, new CallListener(listener));
    }
    
    // 获取渠道ID
    public static String ChannelID() {
    	// Channel and app IDs are read from ConfigInfo's config and returned as text.
    	return ConfigInfo.getConfig().get("channel_id").toString();
    }
    
    // 获取版本号
    public static String Version() {
    	return SdkInfo.VERSION;
    }
    
    // 获取应用ID
    public static String AppID() {
    	return ConfigInfo.getConfig().get("appid").toString();
    }
    public static void RegisterListener(String tag, SDKListener listener) {
    	entity.registerListener(tag, listener);
    }
    
    /**
     * Writes the pair into the current entity's saved init parameters right away; a new SDKCore on
     * the application context is built only when there is no entity yet.
     */
    public static void setData(String key, String value) {
        if(entity == null){
            entity = new SDKCore(AppContext.getContext());
        }
        entity.putParam(key, value);
        entity.saveParams();
    }
}
