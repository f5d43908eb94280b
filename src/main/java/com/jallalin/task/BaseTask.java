/*
 * Base for dispatched tasks. It stores the owner entity, the raw string params, the result
 * callback and the target, and execute runs the subclass's doExecute, passing any exception to the
 * callback. getParamMap pairs params with getParamNames by position and caches the result.
 */
package com.jallalin.task;

import com.jallalin.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * task基类 
 * 
 */
abstract public class BaseTask implements Task {
    
    protected SDKEntity owner = null;
    protected String[] params = null;
    protected Map paramMap = null; 
    protected ResultCallback callback = null;
    protected Object target = null;
    
    public BaseTask(SDKEntity owner, String[] params, ResultCallback callback, Object target){
        this.params = params;
        this.owner = owner;
        this.callback = callback;
        this.target = target;
    }
    
    /**
     * Any exception from doExecute goes to callback.onMessage with its message, so callback is used
     * here.
     */
    public void execute(){
        try{
            this.doExecute();
        }catch(Exception e){
            e.printStackTrace();
            this.callback.onMessage(e.getMessage());
        }
    }
    
    /**
     * Built once. With names {a,b} and params {1,2} the map is {a=1,b=2}. An empty params array
     * skips the name check and gives an empty map, while a count mismatch throws with the expected
     * names.
     */
    public final Map getParamMap() {
        try {
            if (paramMap == null) {
                paramMap = new HashMap();
                if (params.length > 0) {
                    if (getParamNames().length != params.length) {
                        throw new Exception(
                                "参数不对，正确参数是 " + StringUtil.join(",", getParamNames()));
                    }
                    for (int i = 0; i < getParamNames().length; i++) {
                        String key = getParamNames()[i];
                        String val = params[i];
                        paramMap.put(key, val);
                    }
                }
            }
            return paramMap;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged without declaring it, including the
            // checked Exception above.
            throw BaseTask.<RuntimeException>sneakyThrow(thrown);
        }
    }
    
    public final SDKEntity getOwner() {
        return owner;
    }
    
    public final ResultCallback getCallback(){
        return callback;
    }
    
    public final Object getTarget(){
        return target;
    }
    
    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw,
        // and the erased cast lets any Throwable through.
        throw (T) thrown;
    }
}
