/*
 * Core engine behind the static SDK entry point. Constructing it registers it with AppContext,
 * posts an encoded startup log through Volley, and creates the ActionDispatcher that invoke uses
 * to turn a method name into a Task. Calls other than Remove run only while a network connection
 * is active; otherwise a dialog offers settings or exit. It keeps three lazily loaded stores:
 * named listeners in memory, a key-value map saved encoded to d.dat under the storage directory,
 * and init parameters saved as JSON in Prefs. Changes to the last two stay in memory until
 * saveData or saveParams writes them back.
 */
package com.jallalin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jallalin.codec.Codec;
import com.jallalin.core.ActionDispatcher;
import com.jallalin.util.AppContext;
import com.jallalin.util.ConfigInfo;
import com.jallalin.util.JsonUtil;
import com.jallalin.util.Prefs;
import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;
import com.jallalin.task.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk引擎核心层，处理具体功能，内部使用 
 * 
 */
final public class SDKCore implements SDKEntity{

    /**
     * Points at the most recently constructed core; it is assigned only as the constructor's last
     * step.
     */
    private static SDKEntity instance = null;
    
    private Context context = null;
    /**
     * Map from tag to SDKListener, created on first use by getListeners; registering an existing
     * tag replaces the earlier listener.
     */
    private HashMap listeners = null;
    private ActionDispatcher dispatcher = null;
    /**
     * Decoded contents of d.dat, read once on first access and then served from memory.
     */
    private Map fileData = null;
    /**
     * Init parameters cached from the INIT_PARAMS preference, read once by getParams.
     */
    private Map initParams = null;
    /**
     * Shared Volley queue for getRequestQueue, separate from the one-off queue the constructor
     * builds for its startup log.
     */
    private RequestQueue requestQueue = null;

    public SDKCore(Context context) {
        this.context = context;
        // Registration comes before the startup log, whose queue is built from
        // AppContext.getContext().
        AppContext.register(this);  
        JSONObject logJson = new JSONObject();
        JSONObject logsJson = new JSONObject();
        JSONObject startEntryJson = new JSONObject();
        JSONObject startParamsJson = new JSONObject();        
        try{
            // The startup event sends every field as the string 0 except issue_shop, which is 1;
            // the payload nests as LOGS, then key 1, then Name and Params, beside BASEINFO.
            startParamsJson.put("pNum", "0");
            startParamsJson.put("money", "0");
            startParamsJson.put("num", "0");
            startParamsJson.put("area", "0");            
            startParamsJson.put("type", "0");              
            startParamsJson.put("kind", "0");            
            startParamsJson.put("cKind", "0");              
            startParamsJson.put("roleid", "0");             
            startParamsJson.put("rolename", "0");                  
            startParamsJson.put("rolelevel", "0");            
            startParamsJson.put("career", "0");                 
            startParamsJson.put("issue_shop", "1");            
            startEntryJson.put("Name", "启动");
            startEntryJson.put("Params", startParamsJson);
            logsJson.put("1", startEntryJson);
            logJson.put("LOGS", logsJson);    
            logJson.put("BASEINFO", ConfigInfo.getBaseInfo());    
            String logStr = logJson.toString();
            JSONObject payloadO = new JSONObject();
            // The server receives a single field, s, holding the encoded text of the whole log
            // JSON.
            payloadO.put("s",  Codec.encode(logStr));
            new SdkStartup();
            // A new queue is made on each construction; the request is only queued here, and its
            // response goes to the log listeners.
            RequestQueue mQueue = Volley.newRequestQueue(AppContext.getContext());
            String addr = "https://api.logs.example/index.php?r=log/log_treatment";
            LogRequest jsonRequest = new LogRequest(addr, payloadO, new LogResponseListener(), new LogErrorListener());
            mQueue.add(jsonRequest);
        }catch(JSONException e){
            e.printStackTrace();
        }catch(Exception e){}
        dispatcher = new ActionDispatcher(this);
        instance = this;
    }
    
    private HashMap getListeners(){
        if(listeners == null){
            listeners = new HashMap();
        }
        return listeners;
    }
    
    private Map getFileData(){
        if(fileData == null){
            File file = new File(getStorageDir()+"/d.dat");
            BufferedReader reader = null;
            String v = "";
            try {
                // Lines are joined with no separator; a missing or unreadable file leaves the text
                // gathered so far, and that text is still decoded below.
                reader = new BufferedReader(new FileReader(file));
                String tempString = reader.readLine();
                while(tempString != null){
                    v = v + tempString;
                    tempString = reader.readLine();
                }
                reader.close();
            }catch(FileNotFoundException e){
            }catch(IOException e){}
            v = Codec.decode(v);
            fileData = JsonUtil.toMap(v);
            // When the decoded text does not turn into a map, an empty map is used, so putData and
            // getData always have a store.
            if(fileData == null){
                fileData = new HashMap();
            }
        }
        return fileData;
    }
        
    /**
     * The external storage root is used only when media is mounted and WRITE_EXTERNAL_STORAGE is
     * granted (checkPermission returns PERMISSION_GRANTED). Otherwise getStoragePath() is used.
     */
    private String getStorageDir(){
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        boolean hasPermission = context.getPackageManager().checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, 
            context.getPackageName()
        )==PackageManager.PERMISSION_GRANTED;
        String dir;
        if(exist && hasPermission){
            dir = Environment.getExternalStorageDirectory().getPath();
            // For example, a root of /sdcard yields /sdcard/ followed by SdkInfo.STORAGE_DIR and a
            // trailing slash.
            dir = String.format("%s/%s/", dir, SdkInfo.STORAGE_DIR);
        }else{
            dir = getStoragePath();
        }
        return dir;
    }    
    
    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public SDKListener getListener(String name) {
        return (SDKListener)getListeners().get(name);
    }
    
    @Override
    public void invoke(Object object, final String method, final String[] params, final ResultCallback callback) {
        // Remove is dispatched even with no network; every other method needs an active network
        // that is connected.
        if(method.equals("Remove")){
            Task action = dispatcher.dispatch(object, method, params, callback);
            // A null Task from the dispatcher means nothing runs and the callback is not called.
            if(action != null){
                 action.execute();
            }
        }else{
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            boolean hasNet = ni != null && ni.getState() == NetworkInfo.State.CONNECTED;
            if(hasNet){
                Task action = dispatcher.dispatch(object, method, params, callback);
                if(action != null){
                     action.execute();
                }
            }else{
                // With no network the call is dropped, not queued; the dialog's button listeners
                // receive this core.
                AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.getContext());
                builder.setMessage("网络未连接,请设置网络");
                builder.setPositiveButton("设置", new NetworkSettingsListener(this)); 
                builder.setNegativeButton("退出", new NetworkCancelListener(this));
                builder.show();
            }
        }
    }

    @Override
    public void registerListener(String tag, SDKListener listener) {
        getListeners().put(tag, listener);
    }

    @Override
    public void putData(String key, String value) {
        // Changes only the in-memory map; saveData must run before the value reaches d.dat.
        getFileData().put(key, value);
    }

    @Override
    public String getData(String key) {
        return (String)getFileData().get(key);
    }

    @Override
    public void saveData() {
        // The whole map is written again each time, encoded with Codec, and replaces the previous
        // file contents.
        Map map = getFileData();
        JSONObject j = new JSONObject(map);
        String jsonData = j.toString();
        String dir = this.getStorageDir();
        File file = new File(dir+"/d.dat");
        BufferedWriter writer = null;
        // Write errors are ignored, so callers get no signal, and the in-memory map keeps its
        // values.
        try {
            jsonData = Codec.encode(jsonData);
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(jsonData);
            writer.flush();
            writer.close();
        }catch(IOException e){}
    }

    @Override
    public void putParam(String key, String value) {
        // Affects only the cached map until saveParams stores it, as JALLALIN.setData does right
        // after.
        getParams().put(key, value);  
    }

    @Override
    public String getParam(String key) {
        return (String)getParams().get(key);
    }

    @Override
    public Map getParams() {
        if(initParams == null){
            String paramStr;
            JSONObject paramsJsonObject;
            try {
                // A missing preference falls back to an empty JSON object; malformed JSON is
                // caught and also ends in an empty map.
                paramStr = Prefs.getString("INIT_PARAMS", "{}", "SDK_");
                paramsJsonObject = new JSONObject(paramStr);
                initParams = JsonUtil.toMap(paramsJsonObject);
            }catch (JSONException e){}
            if(initParams == null){
                initParams = new HashMap();
            }
        }
        return initParams;
    }
    
    @Override
    public void saveParams(){
        // Serializes the full cached map, so every parameter is written back, not just the changed
        // ones.
        JSONObject paramsJsonObject = new JSONObject(getParams());
        Prefs.putString("INIT_PARAMS", paramsJsonObject.toString(), "SDK_");
    }

    @Override
    public RequestQueue getRequestQueue() {
        if(requestQueue == null){
            // Created once on the stored context and reused for every later request.
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    @Override
    public String getStoragePath(){
        // Makes the same checks as getStorageDir but picks app-specific directories: the external
        // files dir when mounted and permitted, the internal files dir otherwise, each with
        // STORAGE_DIR and a trailing slash added.
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        boolean hasPermission = context.getPackageManager().checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, 
            context.getPackageName()
        )==PackageManager.PERMISSION_GRANTED;
        String dir;
        if(exist && hasPermission){
            dir = context.getExternalFilesDir(null).getPath();
            dir = String.format("%s/%s/", dir, SdkInfo.STORAGE_DIR);
        }else{
            dir = context.getFilesDir().getPath();
            dir = String.format("%s/%s/", dir, SdkInfo.STORAGE_DIR);
        }
        return dir;
    }
}
